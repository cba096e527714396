package com.jalvitia.googlePlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.Store;
import com.android.billingclient.api.c;
import com.android.billingclient.api.g;
import com.android.billingclient.api.j;
import com.android.billingclient.api.n;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingClientManager2Test {

    @Before
    public void start() {
        // Reset must come first, because c's lists and paid flag are static and would otherwise
        // carry over from the previous test.
        Store.reset();
        c.products.add(new n("coins_100", "inapp", "$0.99"));
        c.products.add(new n("coins_500", "inapp", "$3.99"));
        c.products.add(new n("vip_month", "subs", "$4.99"));
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJS")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /**
     * Returns the first owned "inapp" purchase, which is the new one only if nothing was owned
     * before.
     */
    private static j buyPaid(String goodsId) {
        Store.pay();
        BillingClientManager2.requestGooglePay(goodsId);
        return BillingClientManager2.queryPurchases("inapp").get(0);
    }

    /**
     * The unpaid store ends the flow with code 1, which shows as pay status 1, and nothing is
     * owned.
     */
    @Test
    public void unpaidPurchaseIsCanceled() {
        BillingClientManager2.requestGooglePay("coins_100");

        assertEquals(1, BillingClientManager2.getPayStatus());
        assertTrue(c.owned.isEmpty());
    }

    /**
     * Success gives status 0 and a parameter JSON that mirrors the purchase, with purchaseTime and
     * purchaseState as strings; setPayStatus puts the status back to -1, its value after start.
     */
    @Test
    public void paidPurchaseIsRecordedAndResettable() throws Exception {
        j purchase = buyPaid("coins_100");

        assertEquals(0, BillingClientManager2.getPayStatus());
        JSONObject param = new JSONObject(BillingClientManager2.getPaySuccessParam());
        assertEquals(1, param.getInt("bSuccess"));
        assertEquals(purchase.a(), param.getString("orderId"));
        assertEquals("com.heart.LudoMatePro", param.getString("packageName"));
        assertEquals(String.valueOf(purchase.c()), param.getString("purchaseTime"));
        assertEquals("1", param.getString("purchaseState"));
        assertEquals(purchase.d(), param.getString("purchaseToken"));
        assertEquals(purchase.i(), param.getString("signature"));
        assertEquals(purchase.h(), param.getString("originalJson"));

        BillingClientManager2.setPayStatus(-1);
        assertEquals(-1, BillingClientManager2.getPayStatus());
    }

    @Test
    public void paidSubscriptionIsRecorded() {
        Store.pay();
        BillingClientManager2.buySubscribeGoods("vip_month");

        assertEquals(0, BillingClientManager2.getPayStatus());
        assertEquals("vip_month", BillingClientManager2.queryPurchases("subs").get(0).f());
    }

    /**
     * Each id is asked for under the other type, so both lookups fail: each sends onPayResult(2),
     * and the status stays -1.
     */
    @Test
    public void unknownGoodsAreNotFound() {
        BillingClientManager2.requestGooglePay("vip_month");
        BillingClientManager2.buySubscribeGoods("coins_100");

        assertEquals("goods not found.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("PlatForm.onPayResult(2)", "PlatForm.onPayResult(2)"), scripts());
        assertEquals(-1, BillingClientManager2.getPayStatus());
    }

    /**
     * Feeds results to the purchases listener directly: code 1 gives status 1 and code 6 gives 2,
     * while code 0 with no purchases leaves the 2 in place.
     */
    @Test
    public void payStateFollowsFlowResult() throws Exception {
        Store.endFlow(1);
        assertEquals(1, BillingClientManager2.getPayStatus());
        Store.endFlow(6);
        assertEquals(2, BillingClientManager2.getPayStatus());
        Store.endFlow(0);
        assertEquals(2, BillingClientManager2.getPayStatus());
    }

    /**
     * getPriceByGoodsID searches only in-app products, so the subscription id gets "unknow", while
     * getSubPriceByID finds it.
     */
    @Test
    public void singlePricesOrUnknow() {
        BillingClientManager2.getPriceByGoodsID("coins_100");
        BillingClientManager2.getPriceByGoodsID("vip_month");
        BillingClientManager2.getSubPriceByID("vip_month");

        assertEquals(List.of("PlatForm.onNofityGoodsPrice('$0.99','coins_100')",
                "PlatForm.onNofityGoodsPrice('unknow','vip_month')",
                "PlatForm.onNofityGoodsPrice('$4.99','vip_month')"), scripts());
    }

    /**
     * Ids the store lacks are left out of the map, and input that is not a JSON array sends
     * nothing.
     */
    @Test
    public void allPricesOfTheAskedIds() {
        BillingClientManager2.getAllGoodsProduct("[\"coins_100\",\"coins_500\",\"nope\"]");
        BillingClientManager2.getAllSubGoodsProduct("[\"vip_month\"]");
        BillingClientManager2.getAllGoodsProduct("not json");

        assertEquals(List.of("PlatForm.onNofityAllGoodsPrice('{\"coins_100\":\"$0.99\",\"coins_500\":\"$3.99\"}')",
                "PlatForm.onNofityAllSubGoodsPrice('{\"vip_month\":\"$4.99\"}')"), scripts());
    }

    /**
     * The purchase is reported until it is acknowledged; the second acknowledge of the same
     * purchase never calls back, so only one answer, 0, is recorded.
     */
    @Test
    public void lastPurchaseIsReportedUntilAcknowledged() {
        j purchase = buyPaid("coins_100");
        BillingClientManager2.queryLastPurchase();
        assertEquals(List.of("PlatForm.onNotifyServerPurchaseInfo('" + purchase.h() + "','" + purchase.i() + "');"), scripts());

        List<Integer> answers = new ArrayList<>();
        BillingClientManager2.acknowledgePurchase(purchase, (g result) -> answers.add(result.a()));
        BillingClientManager2.acknowledgePurchase(purchase, (g result) -> answers.add(result.a()));
        BillingClientManager2.queryLastPurchase();

        assertEquals(List.of(0), answers);
        assertEquals(1, scripts().size());
    }

    /**
     * The store stays paid after buyPaid, so the subscription buy succeeds too; a consumed
     * purchase leaves the owned list but stays in the history.
     */
    @Test
    public void finishingOrdersConsumesAndAcknowledges() {
        j coins = buyPaid("coins_100");
        assertEquals(0, BillingClientManager2.resumeGoods(coins.d(), "coins_100"));
        assertTrue(BillingClientManager2.queryPurchases("inapp").isEmpty());

        BillingClientManager2.buySubscribeGoods("vip_month");
        j vip = BillingClientManager2.queryPurchases("subs").get(0);
        BillingClientManager2.acknowledgeForSubscribe(vip.d(), "vip_month");
        assertTrue(vip.g());

        List<String> history = new ArrayList<>();
        BillingClientManager2.queryPurchaseHistoryAsync("inapp", (result, purchases) -> history.add(purchases.get(0).f()));
        assertEquals(List.of("coins_100"), history);
    }

    /**
     * Once the second purchase is acknowledged, consumeAsync skips it without calling back, so it
     * stays owned.
     */
    @Test
    public void consumeAsyncOnlyForUnacknowledged() {
        j first = buyPaid("coins_100");
        BillingClientManager2.requestGooglePay("coins_500");
        j second = BillingClientManager2.queryPurchases("inapp").get(1);
        BillingClientManager2.acknowledgeForSubscribe(second.d(), "coins_500");

        List<String> consumed = new ArrayList<>();
        BillingClientManager2.consumeAsync(first, (result, token) -> consumed.add(result.a() + " " + token));
        BillingClientManager2.consumeAsync(second, (result, token) -> consumed.add(result.a() + " " + token));

        assertEquals(List.of("0 " + first.d()), consumed);
        assertEquals(List.of(second), BillingClientManager2.queryPurchases("inapp"));
    }

    @Test
    public void featureSupportComesFromTheStore() {
        assertTrue(BillingClientManager2.isFeatureSupported("subscriptions"));
        assertFalse(BillingClientManager2.isFeatureSupported("bogus"));
    }
}
