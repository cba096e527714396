// Stand-in for Play Billing's consume parameters (short name h): the purchase token.
package com.android.billingclient.api;

public class h {

    final String token;

    h(String token) {
        this.token = token;
    }

    public static a_3 b() {
        return new a_3();
    }

    public static class a_3 {

        private String token;

        public a_3 a(String token) {
            this.token = token;
            return this;
        }

        public h a() {
            return new h(token);
        }
    }
}
