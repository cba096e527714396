// Stand-in for the Facebook SDK's photo share content (short name u).
package com.facebook.share.b;

public class u {

    private final t photo;

    u(t photo) {
        this.photo = photo;
    }

    @Override
    public String toString() {
        return "photo " + photo.bitmap.getWidth() + "x" + photo.bitmap.getHeight();
    }

    public static class a_2 {

        private t photo;

        public a_2 a(t photo) {
            this.photo = photo;
            return this;
        }

        public u a() {
            return new u(photo);
        }
    }
}
