// Stand-in for Play Billing's consume listener (short name i): the result and the token.
package com.android.billingclient.api;

public interface i {
    void a(g billingResult, String purchaseToken);
}
