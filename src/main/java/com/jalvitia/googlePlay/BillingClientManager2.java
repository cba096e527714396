/*
 * Wraps a billing client in static state so a Cocos2d-x JavaScript layer can look up product
 * prices, start one-time and subscription purchases, and settle orders that were left open. init
 * stores the activity, resets the pay status, builds billingClient with a purchase-update listener
 * and then calls connectionService; the other entry points depend on that, and several throw
 * IllegalArgumentException if it has not run. Purchase outcomes are written to the static
 * payStatus and payResultStr fields, which callers read through getPayStatus and
 * getPaySuccessParam. Price lookups and pending-order checks instead format PlatForm.* script
 * calls, escape their arguments with escapeJs, and evaluate them on the GL thread. Store calls are
 * asynchronous, so most results arrive later on listener callbacks rather than as return values.
 */
package com.jalvitia.googlePlay;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static, so the process has one shared billing connection, one activity reference
 * and one pay status.
 */
public class BillingClientManager2 {

    // 记录Log的开关
    private static boolean LOG_SWITCH;
    private static final String TAG = BillingClientManager2.class.getName();

    /**
     * Stays null until init assigns it; the guards in the other methods test this field for null.
     */
    private static c billingClient;
    /**
     * Becomes true only when the setup callback reports result 0, and the disconnect callback
     * clears it. Methods that find it false call connectionService but then carry on at once
     * without waiting for the new connection.
     */
    private static boolean mIsServiceConnected;
    /**
     * Set by init. It is used to launch the billing flow, to show toasts on the UI thread and to
     * post scripts to the GL thread, so callbacks that fire before init would fail on it.
     */
    public static AppActivity mActivity;
    /**
     * Used for most Log.i output and for LudoLog; TAG, the class name, is used only by the
     * purchase-update debug line and the isFeatureSupported error line.
     */
    private static String LogTAG = "GooglePay";


    /**
     * LOG_SWITCH starts as false, the static boolean default, so these messages are dropped unless
     * something sets it to true.
     */
    private static void LudoLog(String message) {
        if (LOG_SWITCH) {
            Log.i(LogTAG, message);
        }
    }

    // 转义后可安全放入单引号包裹的JS字符串
    private static String escapeJs(String value) {
        // A null value passes through unchanged, and String.format then prints it as the text null
        // inside the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled a second time. For example, O'Neil becomes O\'Neil, and a raw line break
        // becomes the two characters \n, which keeps the script on one line.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    // 原生支付成功回调的内容
    private static String payResultStr = "";
    // 充值回调的状态
    private static int payStatus = -1;

    /**
     * payStatus is -1 after init or a reset. It is 0 once handlePurchase has handled a purchase in
     * state 1, 1 when the update listener receives result 1 (logged as a cancellation), and 2 for
     * any other listener outcome.
     */
    public static int getPayStatus() {
        return payStatus;
    }

    /**
     * Unlike LudoLog, this Log.i line is written whether or not LOG_SWITCH is set.
     */
    public static void setPayStatus(int status) {
        Log.i(LogTAG, "重置支付状态：" + status);
        payStatus = status;
    }

    /**
     * Returns the JSON built by the last handled purchase, or the empty string after init. A later
     * failure does not clear it, so it should be read together with getPayStatus.
     */
    public static String getPaySuccessParam() {
        return payResultStr;
    }

    public static void init(AppActivity activity){
        mActivity = activity;
        payStatus = -1;
        payResultStr = "";

        // The anonymous m given to the builder is the single listener for purchase updates from
        // every flow started later through launchBillingFlow.
        billingClient = c.a(activity)
                .a(new m(){
                    @Override
                    public void a(g billingResult, List<j> purchases) {
                        Log.d(TAG, "onPurchasesUpdated: ");
                        // Result 0 with a non-null list sends each purchase to handlePurchase.
                        // Result 0 with a null list fails this test, is not 1, and so reaches the
                        // last branch: a(0, null) sets payStatus to 2.
                        if (billingResult.a()== 0
                                && purchases != null){
                            for (j purchase:purchases){
                                handlePurchase(purchase);
                            }
                        }else if (billingResult.a() == 1){
                            Log.i(LogTAG,"购买取消");
                            payStatus = 1;
                        }else {
                            payStatus = 2;
                        }
                    }
                }).a().b();

        // The connection starts here, so queries sent right after init may reach the client before
        // setup has finished.
        connectionService();
    }

    /**
     * Starts the connection and returns before either callback runs, so callers that have just
     * called it cannot rely on mIsServiceConnected yet.
     */
    public static void connectionService(){
        Log.i(LogTAG,"开始连接");
        if (billingClient == null){
            throw new IllegalArgumentException("Please call init(); first!");
        }
        billingClient.a(new e(){
            @Override
            public void a(g billingResult) {
                if (billingResult.a() == 0) {
                    mIsServiceConnected = true;
                    Log.i(LogTAG, "链接服务成功");
                } else {
                    // On a setup failure the flag keeps its earlier value; only the debug message
                    // and the code are logged.
                    Log.i(LogTAG,"onBillingSetupFinished--error=="+billingResult.b()+"===="+billingResult.a());
                }
            }

            @Override
            public void a() {
                // Clearing the flag on disconnect makes the next guarded call start a new
                // connection.
                mIsServiceConnected = false;
                Log.i(LogTAG,"鏈接服務失敗");
            }
        });

    }

    /**
     * Returns the empty string at once. The real outcome comes later, through payStatus or through
     * PlatForm.onPayResult(2) sent by queryProducts.
     */
    public static String requestGooglePay(String goodsId) {
        queryProducts(goodsId);
        return "";
    }

    /**
     * Only purchases in state 1 change anything. Any other state leaves payStatus and payResultStr
     * as they were, so the caller keeps seeing the earlier status.
     */
    private static void handlePurchase(j purchase) {
        // 1: 已购买状态
        if (purchase.e() == 1){

            String orderId = purchase.a();
            String packageName = purchase.b();
            String purchaseTime = String.valueOf(purchase.c());
            String purchaseState = String.valueOf(purchase.e());
            String purchaseToken = purchase.d();

            String signature =purchase.i();
            purchase.f();
            String originalJson = purchase.h();


            // If building the JSON throws, payResultStr keeps its previous text, but payStatus is
            // still set to 0 below.
            try {
                JSONObject json = new JSONObject();
                json.put("bSuccess", 1);
                json.put("orderId", orderId);
                json.put("packageName", packageName);
                json.put("purchaseTime", purchaseTime);
                json.put("purchaseState", purchaseState);
                json.put("purchaseToken", purchaseToken);
                json.put("signature", signature);
                json.put("originalJson", originalJson);

                payResultStr = json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            payStatus = 0;
        }
    }

    /**
     * The acknowledgement is sent only for purchases in state 1 whose g() is false. In every other
     * case nothing is sent and the listener is never called.
     */
    public static void acknowledgePurchase(j purchase, b_2 acknowledgePurchaseResponseListener){
        if (billingClient == null){
            throw new IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!");
        }
        if (!mIsServiceConnected){
            connectionService();
        }
        if (purchase.e() == 1){
            if(!purchase.g()){
                //确认购买
                a_2 acknowledgePurchaseParams = a_2.b()
                        .a(purchase.d())
                        .a();
                billingClient.a(acknowledgePurchaseParams,acknowledgePurchaseResponseListener);
            }
        }
    }

    /**
     *
     * @param skuType: SkuType.INAPP ("inapp")：一次性购买商品的类别
     *          SkuType.SUBS ("subs")：自动续期的商品类别
     * @param queryPurchaseHistoryResponseListener
     */
    public static void queryPurchaseHistoryAsync(String skuType, l queryPurchaseHistoryResponseListener){
        // The query result goes only to the given listener; nothing in this class's state changes.
        if (billingClient == null){
            throw new IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!");
        }

        billingClient.a(skuType,queryPurchaseHistoryResponseListener);


    }

    /**
     * 查询购买信息
     * @param skuType
     */
    public static List<j> queryPurchases(String skuType){
        if (billingClient == null){
            throw new IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!");
        }
        // This is a synchronous query. It returns the list only when purchasesResult.b() is 0 and
        // null for any other code, so callers must check for null.
        j.a_2 purchasesResult = billingClient.b(skuType);

        if (purchasesResult.b() == 0){
            return purchasesResult.c();
        }else{
            return null;
        }
    }

    /**
     * 异步查询商品的返回值
     * @param skuType : SkuType.INAPP ("inapp")：一次性购买商品的类别
     *          SkuType.SUBS ("subs")：自动续期的商品类别
     * @param skuDetailsResponseListener
     */
    public static void querySkuDetailsAsync(String skuType, p skuDetailsResponseListener, List<String> skuList){
        // All price lookups and purchase starts in this class go through here; the skuType string
        // and the id list become the query, and the listener runs later.
        Log.i(LogTAG,"开始异步查询start");

        if (billingClient == null){
            throw new IllegalArgumentException("querySkuDetailsAsync(); error . Please call init(); first!");
        }

        if (!mIsServiceConnected){
            connectionService();
        }

        //构建查询参数对象
        o params = o.d()
                .a(skuType)
                .a(skuList)
                .a();

        //异步查询方法
        billingClient.a(params,skuDetailsResponseListener);
        Log.i(LogTAG,"开始异步查询end");
    }

    /**
     * 判断设备是否支持指定的功能
     * @param featureType : 功能类型
     */
    public static boolean isFeatureSupported(String featureType){
        // Returns true only when the check reports 0; any other code logs the debug message and
        // returns false.
        if (billingClient == null){
            throw new IllegalArgumentException("isFeatureSupported(); error . Please call init(); first!");
        }

        if (!mIsServiceConnected){
            connectionService();
        }

        g billingResult = billingClient.a(featureType);
        if (billingResult.a() == 0){
            return true;
        }else {
            Log.e(TAG,"isFeatureSupported: isFeatureSupported = false , errorMsg : "+billingResult.b());
            return false;
        }
    }

    /**
     * 发起购买流程
     * @param skuDetails : 发起购买的商品sku实例
     */
    public static g launchBillingFlow(n skuDetails){
        // mActivity is checked as well as billingClient because the flow is launched from that
        // activity. The returned value is the immediate result of the launch; the purchase itself
        // is reported later to the listener set in init.
        if (mActivity == null || billingClient == null){
            throw new IllegalArgumentException("launchBillingFlow(); error . Please call init(); first!");
        }

        if (!mIsServiceConnected){
            connectionService();
        }

        //构建购买流程参数
        Log.i(LogTAG,"执行launchBillingFlow");
        f params = f.j()
                .a(skuDetails)

                .a();

        //发起流程方法
        return billingClient.a(mActivity,params);
    }

    /**
     * Follows the same rule as acknowledgePurchase: only purchases in state 1 with g() false are
     * consumed, and for any other purchase the listener is never called.
     */
    public static void consumeAsync(j purchase, i consumeResponseListener){
        if (billingClient == null){
            throw new IllegalArgumentException("consumeAsync(); error . Please call init(); first!");
        }

        if (!mIsServiceConnected){
            connectionService();
        }
        if (purchase.e() == 1){
            if(!purchase.g()){
                //消耗商品
                h consumeParams = h.b()
                        .a(purchase.d())
                        .a();
                billingClient.a(consumeParams,consumeResponseListener);
            }
        }
    }

    //-------------------------------------魔改-----------------------------

    /**
     * 查询上次没有完成的订单
     */
    public static void queryLastPurchase() {

        // The whole body is inside one try, so any exception, including the one thrown when
        // billingClient is still null before init, is logged instead of reaching the caller.
        try {
            //查询消耗品
            j.a_2 purchasesQuery = billingClient.b("inapp");
            // The result code is only logged; the list is read whatever the code is.
            Log.i(LogTAG, "resultCode =" + purchasesQuery.b());

            List<j> purchasesList = new ArrayList<>();

            List<j> list = purchasesQuery.c();
            // A null or empty list ends the scan, and nothing is sent to JavaScript.
            if (list == null || list.size() == 0) {
                Log.i(LogTAG, "list is null or list.size = 0");
                return;
            }

            for (j purchase : list){
                String orderId = purchase.a();
                String packageName = purchase.b();
                String purchaseTime = String.valueOf(purchase.c());
                String purchaseState = String.valueOf(purchase.e());
                String purchaseToken = purchase.d();
                String signature =purchase.i();
                purchase.f();
                String originalJson = purchase.h();
                final boolean isAcknowledged =purchase.g();
                // Only purchases whose g() is false are reported, one onNotifyServerPurchaseInfo
                // call each, so two such purchases produce two separate scripts.
                if(!isAcknowledged){

                    try {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("bSuccess", 1);
                        jsonObj.put("orderId", orderId);
                        jsonObj.put("packageName", packageName);
                        jsonObj.put("purchaseTime", purchaseTime);
                        jsonObj.put("purchaseState", purchaseState);
                        jsonObj.put("purchaseToken", purchaseToken);
                        jsonObj.put("signature", signature);
                        jsonObj.put("originalJson", originalJson);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Both arguments sit inside single quotes, so escapeJs is needed: a quote or
                    // backslash in originalJson would otherwise end the string early and break the
                    // script.
                    final String script = String.format("PlatForm.onNotifyServerPurchaseInfo('%s','%s');",escapeJs(originalJson),escapeJs(signature));
                    // evalString is posted with runOnGLThread so that the script is evaluated on
                    // the GL thread, where Cocos2d-x runs its JavaScript engine.
                    mActivity.runOnGLThread(new Runnable(){
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(script);
                        }
                    });

                }
            }

        } catch (Exception e) {
            Log.i(LogTAG, "查询未完成订单Exception:"+e.getMessage());
            e.printStackTrace();
        }

    }


    /**
     * 对内购的商品进行补单服务
     */
    public static int resumeGoods(String token, String id) {
        // Unlike consumeAsync, this takes a bare token and checks neither the purchase state nor
        // the connection flag before sending the consume request.
        try {
            h consumeParams = h.b()
                    .a(token)
                    .a();
            billingClient.a(consumeParams, new i() {
                @Override
                public void a(g billingResult, String s) {
                    Log.i(LogTAG,"消耗code:"+billingResult.a());
                    Log.i(LogTAG,"debugCode:"+billingResult.b());
                    // The outcome is only logged; nothing is reported back to JavaScript or stored
                    // in payStatus.
                    if(billingResult.a() == 0){
                        Log.i(LogTAG,"商品消耗成功:");
                    }else{
                        Log.i(LogTAG,"商品消耗失败:");
                    }
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }


        // The return happens before the consume callback runs, so the 0 says nothing about whether
        // the consume succeeded.
        return 0;
    }

    /**
     * 对订阅的商品进行补单服务
     */
    public static void acknowledgeForSubscribe(String token, String id) {

        // Returns quietly instead of throwing when init has not run.
        if (billingClient == null){
            return;
        }

        if (!mIsServiceConnected){
            connectionService();
        }
        //确认购买
        a_2 acknowledgePurchaseParams = a_2.b()
                .a(token)
                .a();
        // The result is reported only through LudoLog, so the JavaScript side gets no notice of
        // it.
        billingClient.a(acknowledgePurchaseParams, new b_2() {
            @Override
            public void a(g billingResult) {
                if (billingResult.a() == 0){
                    LudoLog("订阅确定成功");
                }else{
                    LudoLog("订阅确定失败");
                }
            }
        });
    }

    /**
     * 获取单个商品的价格
     * @param goodsID
     */
    public static void getPriceByGoodsID(final String goodsID){
        Log.i(LogTAG,"goodsID = "+goodsID);
        // A one-element array lets the anonymous listener write the price, because captured locals
        // must be effectively final.
        final String[] priceStr = {"unknow"};

        //商品名称的集合
        List<String> skuList = new ArrayList<>();
        skuList.add(goodsID);
        querySkuDetailsAsync("inapp", new p() {
            @Override
            public void a(g billingResult, List<n> skuDetailsList) {
                Log.i(LogTAG, "异步查询回调:"+billingResult.a());
                // 查询商品详细信息
                if (billingResult.a() == 0 && skuDetailsList != null){
                    // If several entries come back, each one overwrites the price, so the last
                    // entry's price is the one sent.
                    for (n skuDetails:skuDetailsList){
                        priceStr[0] = skuDetails.d();//价格
                    }
                }else{
                    priceStr[0] = "unknow";
                }

                // The callback is sent on success and on failure. A failed query, or result 0 with
                // an empty list, sends the price "unknow".
                final String script = String.format("PlatForm.onNofityGoodsPrice('%s','%s')",escapeJs(priceStr[0]),escapeJs(goodsID));
                mActivity.runOnGLThread(new Runnable(){
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(script);
                    }
                });

            }
        },skuList);
    }

    /**
     * 获取订阅商品的价格
     * @param goodsID
     */
    public static void getSubPriceByID(final String goodsID){
        // Runs the same flow as getPriceByGoodsID with skuType subs and reports through the same
        // onNofityGoodsPrice call, so the callback name alone does not show which kind was
        // queried.
        final String[] priceStr = {"unknow"};

        //商品名称的集合
        List<String> skuList = new ArrayList<>();
        skuList.add(goodsID);
        querySkuDetailsAsync("subs", new p() {
            @Override
            public void a(g billingResult, List<n> skuDetailsList) {
                Log.i(LogTAG, "异步查询回调:"+billingResult.a());
                // 查询商品详细信息
                if (billingResult.a() == 0 && skuDetailsList != null){
                    for (n skuDetails:skuDetailsList){
                        priceStr[0] = skuDetails.d();//价格
                    }
                }else{
                    priceStr[0] = "unknow";
                }

                final String script = String.format("PlatForm.onNofityGoodsPrice('%s','%s')",escapeJs(priceStr[0]),escapeJs(goodsID));
                mActivity.runOnGLThread(new Runnable(){
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(script);
                    }
                });

            }
        },skuList);
    }

    /**
     * 批量查询商品的价格
     * @param jsonArrayStr 商品id的字符串
     */
    public static void getAllGoodsProduct(String jsonArrayStr){

        // Expects a JSON array of id strings; for example ["a","b"] gives skuList [a, b]. A parse
        // error is logged through LudoLog, and no query is sent.
        try {
            JSONArray jsonArray = new JSONArray(jsonArrayStr);

            LudoLog("jsonArray = "+jsonArray.toString());

            //商品名称的集合
            List<String> skuList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                skuList.add(jsonArray.getString(i));
            }

            LudoLog("skuList="+skuList.toString());

            querySkuDetailsAsync("inapp", new p() {
                @Override
                public void a(g billingResult, List<n> skuDetailsList) {
                    Log.i(LogTAG, "异步查询回调:" + billingResult.a());
                    //创建json 存储商品价格信息
                    JSONObject priceJson = new JSONObject();
                    // 查询商品详细信息
                    if (billingResult.a() == 0 && skuDetailsList != null) {
                        for (n skuDetails : skuDetailsList) {
                            final String sku = skuDetails.a();
                            final String price = skuDetails.d();//价格

                            LudoLog("sku,price = " + sku + " - " + price);

                            try {
                                // Each sku becomes a key whose value is its price, so if a sku
                                // appears twice the later price replaces the earlier one.
                                priceJson.put(sku, price);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        //跳转到cocos
                        final String script = String.format("PlatForm.onNofityAllGoodsPrice('%s')", escapeJs(priceJson.toString()));

                        mActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString(script);
                            }
                        });
                    }
                }
            },skuList);

        }catch (Exception e){
            LudoLog("解析json数组出错");
            e.printStackTrace();
        }
    }

    /**
     * Works like getAllGoodsProduct but with skuType subs, and reports through
     * onNofityAllSubGoodsPrice.
     */
    public static void getAllSubGoodsProduct(String jsonArrayStr){

        try {
            JSONArray jsonArray = new JSONArray(jsonArrayStr);

            LudoLog("jsonArray = "+jsonArray.toString());

            //商品名称的集合
            List<String> skuList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                skuList.add(jsonArray.getString(i));
            }

            LudoLog("skuList="+skuList.toString());

            querySkuDetailsAsync("subs", new p() {
                @Override
                public void a(g billingResult, List<n> skuDetailsList) {
                    Log.i(LogTAG, "异步查询回调:" + billingResult.a());
                    //创建json 存储商品价格信息
                    JSONObject priceJson = new JSONObject();
                    // 查询商品详细信息
                    if (billingResult.a() == 0 && skuDetailsList != null) {
                        for (n skuDetails : skuDetailsList) {
                            final String sku = skuDetails.a();
                            final String price = skuDetails.d();//价格

                            LudoLog("sku,price = " + sku + " - " + price);

                            try {
                                priceJson.put(sku, price);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        //跳转到cocos
                        final String script = String.format("PlatForm.onNofityAllSubGoodsPrice('%s')", escapeJs(priceJson.toString()));

                        mActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString(script);
                            }
                        });
                    }
                }
            },skuList);

        }catch (Exception e){
            LudoLog("解析json数组出错");
            e.printStackTrace();
        }
    }

    /**
     * 查询商品，并直接调起支付
     * @param goodsId 商品id
     */
    public static void queryProducts(String goodsId){
        // Queries a single one-time product and, if it is found, starts the purchase at once; the
        // outcome then arrives through the listener set in init.
        Log.i(LogTAG,"点击了查询,商品id:"+goodsId);
        String productID = goodsId;
        //商品名称的集合
        List<String> skuList = new ArrayList<>();
        skuList.add(productID);
        querySkuDetailsAsync("inapp", new p() {
            @Override
            public void a(g billingResult, List<n> skuDetailsList) {
                Log.i(LogTAG, "异步查询回调:"+billingResult.a());
                // 查询商品详细信息
                if (billingResult.a() == 0 && skuDetailsList != null && skuDetailsList.size() > 0){
                    for (n skuDetails:skuDetailsList){
                        final String sku = skuDetails.a();
                        final String price = skuDetails.d();//价格
                        Log.i(LogTAG,"没有内购，直接购买");
                        launchBillingFlow(skuDetails);
                    }
                }else{
                    // A failure shows a toast on the UI thread and separately sends onPayResult(2)
                    // on the GL thread; these are two independent posts, so the order in which
                    // they run is not fixed.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mActivity, "goods not found.", Toast.LENGTH_SHORT).show();
                        }
                    });
                    //没有找到商品，取消购买
                    final String script = String.format("PlatForm.onPayResult(2)");
                    mActivity.runOnGLThread(new Runnable(){
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(script);
                        }
                    });
                }

            }
        },skuList);
        Log.d("点击了查询","2");
    }

    /**
     * 查询订阅类型的商品，并调起支付
     * @param goodsId
     */
    public static void buySubscribeGoods(String goodsId){
        // Does the same as queryProducts for a subscription product, but an empty result is
        // handled in its own branch.
        Log.d(LogTAG,"订阅商品,商品id:"+goodsId);
        String productID = goodsId;

        //商品名称的集合
        List<String> skuList = new ArrayList<>();
        skuList.add(productID);
        querySkuDetailsAsync("subs", new p() {
            @Override
            public void a(g billingResult, List<n> skuDetailsList) {
                Log.i(LogTAG, "异步查询回调:"+billingResult.a());
                Log.i(LogTAG, "skuDetailsList="+skuDetailsList);
                // 查询商品详细信息
                if (billingResult.a() == 0 && skuDetailsList != null){
                    Log.i(LogTAG, "billingResponseCode skuDetailsList:"+skuDetailsList.toString());
                    //当sku 查询回来没有结果的时候
                    if(skuDetailsList.size() == 0){
                        // Here, unlike the failure branch, the onPayResult(2) script is posted
                        // from inside the UI runnable, so it is queued only after the toast has
                        // been shown.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mActivity, "goods not found.", Toast.LENGTH_SHORT).show();
                                //没有找到商品，取消购买
                                final String script = String.format("PlatForm.onPayResult(2)");
                                mActivity.runOnGLThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString(script);
                                    }
                                });
                            }
                        });
                        return;
                    }

                    for (n skuDetails:skuDetailsList){
                        final String sku = skuDetails.a();
                        final String price = skuDetails.d();//价格
                        Log.i(LogTAG,sku+"/"+price);

                        //购买订阅的商品。(进入支付流程界面)
                        Log.i(LogTAG,"查询到内购，直接购买");
                        // One billing flow is started for each entry returned; since the list is
                        // not empty at this point, at least one flow starts.
                        launchBillingFlow(skuDetails);


                    }
                }else{
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mActivity, "goods not found.", Toast.LENGTH_SHORT).show();
                        }
                    });
                    //没有找到商品，取消购买
                    final String script = String.format("PlatForm.onPayResult(2)");
                    // A failed query or a null list falls through to here, so JavaScript gets
                    // onPayResult(2) just as it does in queryProducts.
                    mActivity.runOnGLThread(new Runnable(){
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(script);
                        }
                    });

                }

            }
        },skuList);
        Log.d("点击了查询","2");
    }
}
