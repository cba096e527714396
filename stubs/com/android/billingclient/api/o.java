// Stand-in for Play Billing's product query parameters (short name o): the type and the ids.
package com.android.billingclient.api;

import java.util.List;

public class o {

    final String type;
    final List<String> skus;

    o(String type, List<String> skus) {
        this.type = type;
        this.skus = skus;
    }

    public static a_3 d() {
        return new a_3();
    }

    public static class a_3 {

        private String type;
        private List<String> skus;

        public a_3 a(String type) {
            this.type = type;
            return this;
        }

        public a_3 a(List<String> skus) {
            this.skus = skus;
            return this;
        }

        public o a() {
            return new o(type, skus);
        }
    }
}
