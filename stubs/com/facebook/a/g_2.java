// Stand-in for the Facebook SDK's app events logger (short name g_2): each event is logged with
// its value.
package com.facebook.a;

import android.content.Context;
import android.util.Log;

public class g_2 {

    public static final String TAG = "AppEvents";

    public static g_2 a(Context context) {
        return new g_2();
    }

    public void a(String eventName, double valueToSum) {
        Log.i(TAG, eventName + " " + valueToSum);
    }
}
