// Stand-in for the Facebook SDK's share hashtag (short name e): the text shown with a link.
package com.facebook.share.b;

public class e {

    final String text;

    e(String text) {
        this.text = text;
    }

    public static class a_2 {

        private String text;

        public a_2 a(String text) {
            this.text = text;
            return this;
        }

        public e a() {
            return new e(text);
        }
    }
}
