// Stand-in for the Facebook SDK's link share content (short name f).
package com.facebook.share.b;

import android.net.Uri;

/**
 * Builder-made link content with a hashtag; toString throws when no hashtag was set.
 */
public class f {

    private final Uri uri;
    private final e hashtag;

    f(Uri uri, e hashtag) {
        this.uri = uri;
        this.hashtag = hashtag;
    }

    @Override
    public String toString() {
        return "link " + uri + " " + hashtag.text;
    }

    public static class a_2 {

        private Uri uri;
        private e hashtag;

        public a_2 a(Uri uri) {
            this.uri = uri;
            return this;
        }

        public a_2 a(e hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public f a() {
            return new f(uri, hashtag);
        }
    }
}
