/*
 * Checks that starting AppActivity hands the activity to both FaceBookLogin and
 * BillingClientManager2 and sets them up: share dialog and logger present, pay status -1, the
 * connection line logged under "GooglePay", and the img_erweima drawable decodable.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.heart.LudoMatePro.R;
import com.jalvitia.faceBookLoaginGame.FaceBookLogin;
import com.jalvitia.googlePlay.BillingClientManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startSetsBothClassesGoing() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(activity, FaceBookLogin.g_Activity);
        assertNotNull(FaceBookLogin._fbShareDialog);
        assertNotNull(FaceBookLogin.logger);
        assertSame(activity, BillingClientManager2.mActivity);
        assertEquals(-1, BillingClientManager2.getPayStatus());
        assertTrue(ShadowLog.getLogsForTag("GooglePay").stream().anyMatch(log -> log.msg.equals("链接服务成功")));
        assertNotNull(BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_erweima));
    }
}
