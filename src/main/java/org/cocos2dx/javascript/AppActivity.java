/*
 * Starts the Cocos2d-x activity, then hands it to FaceBookLogin and BillingClientManager2 so their
 * static calls have an activity to use.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.jalvitia.faceBookLoaginGame.FaceBookLogin;
import com.jalvitia.googlePlay.BillingClientManager2;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceBookLogin.init(this);
        BillingClientManager2.init(this);
    }
}
