// Stand-in for AndroidX core's ActivityCompat (short name a_2): requests permissions through the
// framework.
package androidx.core.app;

import android.app.Activity;

public class a_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
