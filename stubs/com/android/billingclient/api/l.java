// Stand-in for Play Billing's purchase history listener (short name l).
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void a(g billingResult, List<j> purchases);
}
