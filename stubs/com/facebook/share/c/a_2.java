// Stand-in for the Facebook SDK's share dialog (short name a_2): it can always show, logs what it
// shows and answers success at once to the callback registered on it.
package com.facebook.share.c;

import android.app.Activity;
import android.util.Log;

import com.facebook.j;
import com.facebook.l;

public class a_2 {

    public static final String TAG = "ShareDialog";

    private l<com.facebook.share.a_2.a_3> callback;

    public a_2(Activity activity) {
    }

    public void a(j callbackManager, l<com.facebook.share.a_2.a_3> callback) {
        this.callback = callback;
    }

    public static boolean a(Class<?> contentType) {
        return true;
    }

    public static void a(Activity activity, Object content) {
        new a_2(activity).a(content);
    }

    public void a(Object content) {
        Log.i(TAG, "show " + content);
        if (callback != null) {
            callback.a(new com.facebook.share.a_2.a_3());
        }
    }
}
