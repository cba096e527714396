// Stand-in for Play Billing's purchase (short name j), made only by a paid flow, and its query
// result (a_2).
package com.android.billingclient.api;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class j {

    private final String orderId = "GPA." + UUID.randomUUID();
    private final String packageName;
    private final long purchaseTime = System.currentTimeMillis();
    private final String token = UUID.randomUUID().toString();
    private final String sku;
    final String type;
    boolean acknowledged;
    private String originalJson;
    private String signature;

    j(String packageName, n details) {
        this.packageName = packageName;
        this.sku = details.a();
        this.type = details.type;
        try {
            originalJson = new JSONObject().put("orderId", orderId).put("packageName", packageName)
                    .put("productId", sku).put("purchaseTime", purchaseTime).put("purchaseState", 1)
                    .put("purchaseToken", token).toString();
            // A SHA-256 digest of the JSON, not a signature made with the Play Store's key as real
            // purchases carry.
            signature = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(originalJson.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String a() {
        return orderId;
    }

    public String b() {
        return packageName;
    }

    public long c() {
        return purchaseTime;
    }

    public String d() {
        return token;
    }

    /**
     * Fixed at 1 here, while the real purchase reports its actual state.
     */
    public int e() {
        return 1;
    }

    public String f() {
        return sku;
    }

    public boolean g() {
        return acknowledged;
    }

    public String h() {
        return originalJson;
    }

    public String i() {
        return signature;
    }

    public static class a_2 {

        private final int code;
        private final List<j> purchases;

        a_2(int code, List<j> purchases) {
            this.code = code;
            this.purchases = purchases;
        }

        public int b() {
            return code;
        }

        public List<j> c() {
            return purchases;
        }
    }
}
