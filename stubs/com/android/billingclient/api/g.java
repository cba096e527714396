// Stand-in for Play Billing's result (short name g): the response code (0 OK, 1 canceled, -2
// feature not supported, 8 item not owned) and a debug message.
package com.android.billingclient.api;

public class g {

    private final int code;
    private final String message;

    g(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
