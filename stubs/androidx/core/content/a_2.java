// Stand-in for AndroidX core's ContextCompat (short name a_2): checks a permission through the
// framework.
package androidx.core.content;

import android.content.Context;

public class a_2 {

    public static int b(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
