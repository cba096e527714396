package com.android.billingclient.api;

import com.jalvitia.googlePlay.BillingClientManager2;

import java.lang.reflect.Field;

/** Test-only access to the billing stand-in: empties its store, switches it to paid, ends a flow with a code. */
public class Store {

    public static void reset() {
        c.paid = false;
        c.products.clear();
        c.owned.clear();
        c.history.clear();
    }

    public static void pay() {
        c.paid = true;
    }

    public static void endFlow(int code) throws Exception {
        Field client = BillingClientManager2.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        ((c) client.get(null)).listener.a(new g(code, ""), null);
    }
}
