// Stand-in for Play Billing's client (short name c) and the store behind it. The store's products
// and owned purchases are plain static state, empty at first, that a test or a run fills. It
// answers unpaid: a launched flow ends canceled. Only test code, in this package, may switch it to
// paid. Callbacks run at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class c {

    public static final List<n> products = new ArrayList<>();
    public static final List<j> owned = new ArrayList<>();
    static final List<j> history = new ArrayList<>();
    static boolean paid;

    final m listener;

    c(m listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, unlike the real builder, which keeps it for the client.
     */
    public static a_3 a(Context context) {
        return new a_3();
    }

    /**
     * Reports set-up finished with code 0 at once, on the caller's thread, while the real client
     * connects to the Play Store service and answers later.
     */
    public void a(e listener) {
        listener.a(new g(0, "connected"));
    }

    public g a(String feature) {
        return Arrays.asList("subscriptions", "subscriptionsUpdate").contains(feature)
                ? new g(0, "") : new g(-2, feature + " not supported");
    }

    public void a(o params, p listener) {
        List<n> found = new ArrayList<>();
        for (n details : products) {
            if (details.type.equals(params.type) && params.skus.contains(details.a())) {
                found.add(details);
            }
        }
        listener.a(new g(0, ""), found);
    }

    /**
     * Calls the purchases listener before returning and shows no purchase screen, unlike the real
     * client.
     */
    public g a(Activity activity, f params) {
        if (!paid) {
            listener.a(new g(1, "canceled"), null);
        } else {
            j purchase = new j(activity.getPackageName(), params.skuDetails);
            owned.add(purchase);
            history.add(purchase);
            listener.a(new g(0, ""), Collections.singletonList(purchase));
        }
        return new g(0, "");
    }

    public void a(h params, i listener) {
        j purchase = find(params.token);
        owned.remove(purchase);
        listener.a(result(purchase), params.token);
    }

    public void a(a_2 params, b_2 listener) {
        j purchase = find(params.token);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        listener.a(result(purchase));
    }

    public j.a_2 b(String type) {
        return new j.a_2(0, ofType(owned, type));
    }

    public void a(String type, l listener) {
        listener.a(new g(0, ""), ofType(history, type));
    }

    private static j find(String token) {
        for (j purchase : owned) {
            if (purchase.d().equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    private static g result(j purchase) {
        return purchase != null ? new g(0, "") : new g(8, "item not owned");
    }

    private static List<j> ofType(List<j> purchases, String type) {
        List<j> found = new ArrayList<>();
        for (j purchase : purchases) {
            if (purchase.type.equals(type)) {
                found.add(purchase);
            }
        }
        return found;
    }

    public static class a_3 {

        private m listener;

        public a_3 a(m listener) {
            this.listener = listener;
            return this;
        }

        public a_3 a() {
            return this;
        }

        public c b() {
            return new c(listener);
        }
    }
}
