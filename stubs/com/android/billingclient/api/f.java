// Stand-in for Play Billing's billing flow parameters (short name f): the product to buy.
package com.android.billingclient.api;

public class f {

    final n skuDetails;

    f(n skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static a_3 j() {
        return new a_3();
    }

    public static class a_3 {

        private n skuDetails;

        public a_3 a(n skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public f a() {
            return new f(skuDetails);
        }
    }
}
