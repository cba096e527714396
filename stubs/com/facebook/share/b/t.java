// Stand-in for the Facebook SDK's share photo (short name t).
package com.facebook.share.b;

import android.graphics.Bitmap;

public class t {

    final Bitmap bitmap;

    t(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static class a_2 {

        private Bitmap bitmap;

        public a_2 a(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public t c() {
            return new t(bitmap);
        }
    }
}
