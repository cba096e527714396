// Stand-in for Play Billing's purchases-updated listener (short name m).
package com.android.billingclient.api;

import java.util.List;

public interface m {
    void a(g billingResult, List<j> purchases);
}
