// Stand-in for Play Billing's product details listener (short name p).
package com.android.billingclient.api;

import java.util.List;

public interface p {
    void a(g billingResult, List<n> skuDetailsList);
}
