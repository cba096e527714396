// Stand-in for Play Billing's product details (short name n): id, type ("inapp" or "subs") and
// price, as the store lists them.
package com.android.billingclient.api;

public class n {

    private final String sku;
    final String type;
    private final String price;

    public n(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String a() {
        return sku;
    }

    public String d() {
        return price;
    }
}
