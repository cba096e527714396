// Stand-in for the Facebook SDK's set-up (short name r): it keeps the application id and logs the
// set-up.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class r {

    private static String applicationId;

    public static void a(String id) {
        applicationId = id;
    }

    public static void a(Context context) {
        Log.i("FacebookSdk", "initialized " + applicationId + " for " + context.getPackageName());
    }
}
