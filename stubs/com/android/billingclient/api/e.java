// Stand-in for Play Billing's connection listener (short name e): set-up finished, disconnected.
package com.android.billingclient.api;

public interface e {
    void a(g billingResult);

    void a();
}
