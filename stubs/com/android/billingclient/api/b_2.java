// Stand-in for Play Billing's acknowledge listener (short name b_2).
package com.android.billingclient.api;

public interface b_2 {
    void a(g billingResult);
}
