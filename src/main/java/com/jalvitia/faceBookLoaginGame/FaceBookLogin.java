/*
 * Connects a Cocos2d-x JavaScript game to the Facebook SDK and to a few Android services, keeping
 * all of its state in static fields. init must run first: it stores the AppActivity in g_Activity
 * and creates _fbShareDialog, callbackManager and logger, which later calls rely on. The public
 * entry points move work to the UI thread with runOnUiThread to build login and share requests.
 * Results go back to the game by formatting a UmengNative script string and running it with
 * Cocos2dxJavascriptJavaBridge.evalString on the GL thread. After a successful login, the handler
 * calls getUserBaseInfo, which requests profile fields and passes the reply to notifyLoginSuccess.
 */
package com.jalvitia.faceBookLoaginGame;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.a.g_2;
import com.facebook.j;
import com.facebook.k;
import com.facebook.l;
import com.facebook.login.p;
import com.facebook.login.r;
import com.facebook.n;
import com.facebook.share.a_2;
import com.facebook.share.b.e;
import com.facebook.share.b.f;
import com.facebook.share.b.t;
import com.facebook.share.b.u;
import com.facebook.x;
import com.facebook.y;
import com.heart.LudoMatePro.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most methods use g_Activity without a null check, so calling them before init throws
 * NullPointerException; escapeJs, newBitmap, savePic, isAppInstalled and takeScreenShot are the
 * exceptions.
 */
public class FaceBookLogin {


    public static AppActivity g_Activity = null;              //AppActivity 全局变量
    public static com.facebook.share.c.a_2 _fbShareDialog;
    public static j callbackManager;
    protected volatile static String uniqueId = null;
    /**
     * Written by the getUserBaseInfo callback with the picture data url from the most recent
     * profile reply.
     */
    public static String uur;

    public static g_2 logger;




    /**
     * init registers this handler with _fbShareDialog. Each of its three methods only writes to
     * the log, so share outcomes through the dialog are never reported to the JavaScript side.
     */
    private static l<a_2.a_3> shareCallback =
            new l<a_2.a_3>() {
                @Override
                public void a(a_2.a_3 result) {

                    Log.d("HelloFacebook", "Success!");

                }

                @Override
                public void a() {
                    Log.d("Facebook", "Canceled");
                }

                @Override
                public void a(n error) {
                    Log.d("Facebook", String.format("Error: %s", error.toString()));
                }
            };


    /**
     * 初始化 Facebook SDK、分享对话框和事件记录器
     * @param activity 游戏主 Activity
     */
    public static void init(final AppActivity activity) {

        // Must be assigned before the calls below, because both com.facebook.r.a(g_Activity) and
        // the _fbShareDialog constructor are passed this field.
        g_Activity = activity;


        com.facebook.r.a("YOUR_FACEBOOK_APP_ID");
        com.facebook.r.a(g_Activity);

        _fbShareDialog = new com.facebook.share.c.a_2(g_Activity);


        // This one instance is given both to _fbShareDialog here and to the login registration in
        // faceBookLogin, so the share and login flows share it.
        callbackManager = j.a_2.a();

        _fbShareDialog.a(callbackManager, shareCallback);
        // fbReportEvent checks this field for null, so events sent before init are dropped.
        logger = g_2.a(activity);



    }


    /**
     * Calls p.a().b() only when com.facebook.a_2.n() is non-null. Any exception is caught and
     * logged, so callers never see a failure.
     */
    public static void signOut()
    {
        try
        {
            if (com.facebook.a_2.n() != null)
            {

                p.a().b();


            }
        }
        catch (Exception e)
        {
            Log.i("AlexFB", "登出出现异常");
        }
    }


    /**
     * Only registers the three result handlers with callbackManager through p.a().a. The
     * permission list is passed separately by faceBookLoginCB. Each call registers a new anonymous
     * handler.
     */
    public static void faceBookLogin()
    {

        g_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                p.a().a(callbackManager, new l<r>()
                {

                    @Override
                    public void a(r loginResult) {
                        Toast.makeText(g_Activity,"login success",Toast.LENGTH_LONG).show();
                        getUserBaseInfo();
                    }

                    @Override
                    public void a() {
                        Toast.makeText(g_Activity,"cancel",Toast.LENGTH_LONG).show();

                        // Cancellation (and, below, an error) is reported to JS as a cancel; success
                        // is reported later through getUserBaseInfo and notifyLoginSuccess.
                        g_Activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String script = "UmengNative.faceBookLoginCancel()";
                                Cocos2dxJavascriptJavaBridge.evalString(script);
                            }
                        });

                    }

                    @Override
                    public void a(n exception)
                    {
                        Log.w("LoginError",exception.getMessage());
                        Toast.makeText(g_Activity,"login fail",Toast.LENGTH_LONG).show();

                        // Only when the error is a k and com.facebook.a_2.n() is non-null does it
                        // make the same guarded p.a().b() call as signOut; the cancel script is
                        // sent in either case.
                        if (exception instanceof k )
                        {
                            if(com.facebook.a_2.n() != null)
                            {
                                p.a().b();
                            }
                        }

                        g_Activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("UmengNative.faceBookLoginCancel()");
                            }
                        });
                    }

                });

            }
        });

    }

    /**
     * param_str is not read; the permission list is fixed.
     */
    public static void faceBookLoginCB(String param_str)
    {

        g_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                p.a().a(g_Activity, Arrays.asList("public_profile", "email", "user_friends"));
            }
        });

    }
    /**
     * Does nothing, and sends no script, unless com.facebook.share.c.a_2.a(u.class) returns true.
     * Otherwise it wraps a capture of the window in a single-photo u object and passes it to
     * _fbShareDialog.
     */
    public static void doShareImage()
    {
        g_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (com.facebook.share.c.a_2.a(u.class)) {

                    // Runs inside the UI-thread Runnable because takeScreenShot reads a view's
                    // drawing cache, and Android views must be accessed on the UI thread.
                    Bitmap bitmap = takeScreenShot(g_Activity);

                    t photo = new t.a_2()
                            .a(bitmap)
                            .c();
                    u content = new u.a_2()
                            .a(photo)
                            .a();
                    _fbShareDialog.a(content);


                }

            }
        });
    }

    //分享
    public static void facebookShare(final String _data)
    {

        // If _data cannot be parsed, these defaults give shareType 0 with an empty url and title.
        String imgPath = "";
        //0为分享链接 1为分享图片
        int shareType = 0;
        //分享的URL
        String shareUrl = "";
        // 分享标题
        String shareTitle = "";
        Log.i("-----shareInfo:",_data);
        // All four keys are read in one try block, so a missing key stops the reads that follow
        // it. For example, if shareTitle is absent, shareType and shareUrl keep their parsed
        // values and imgPath stays empty.
        try {
            JSONObject json = new JSONObject(_data);
            shareType = json.getInt("shareType");
            shareUrl = json.getString("shareUrl");
            shareTitle = json.getString("shareTitle");
            imgPath = json.getString("imgPath");
        } catch (Exception e ) {
            e.printStackTrace();
        }

        // Any shareType other than 0 or 1 does nothing.
        if(shareType == 0){
            //分享链接
            final String url = shareUrl;
            final String title = shareTitle;
            g_Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    f linkContent = new f.a_2()
                            .a(Uri.parse(url))
                            .a(new e.a_2().a(title)
                                    .a()).a();

                    // Unlike shareDialogUrl, this passes the activity and the content to the
                    // static com.facebook.share.c.a_2.a, not to the _fbShareDialog instance.
                    com.facebook.share.c.a_2.a(g_Activity,linkContent);

                }
            });
        }else if(shareType == 1){
            //分享图片

            if(isAppInstalled(g_Activity, "com.facebook.katana")){

                // Copied into a final local so the Runnable can capture it. The installed-package
                // check has already run on the calling thread before the Runnable is posted.
                final String path = imgPath;
                g_Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (com.facebook.share.c.a_2.a(u.class)) {

                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            // decodeFile returns null for a missing or unreadable file. In that
                            // case the share is dropped and no script is sent to JS.
                            if (bitmap == null) {
                                return;
                            }
                            // The drawable is decoded on every share and attached below the photo
                            // by newBitmap.
                            Bitmap qrBmp = BitmapFactory.decodeResource(g_Activity.getResources(), R.drawable.img_erweima);
                            bitmap = newBitmap(bitmap,qrBmp);
                            t photo = new t.a_2()
                                    .a(bitmap)
                                    .c();
                            u content = new u.a_2()
                                    .a(photo)
                                    .a();
                            _fbShareDialog.a(content);


                        }
                    }
                });

            }else{
                // 没有安装FB
                g_Activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only image shares report a missing com.facebook.katana package back to
                        // the game; link shares skip this check.
                        String script = "UmengNative.faceBookShareNoInstall()";
                        Cocos2dxJavascriptJavaBridge.evalString(script);
                    }
                });
            }

        }
    }
    /**
     * bitmap1使分享的图片
     * bitmap2是拼接在下方的二维码
     *
    **/
    private static Bitmap newBitmap(Bitmap bitmap1,Bitmap bitmap2)
    {
        int width =bitmap1.getWidth();
        int height = 0;
        if (bitmap2 != null){

            // Scales bitmap2 to bitmap1's width while keeping its aspect ratio, with integer
            // division. For example, a 720x1280 photo and a 300x400 code give height 720*400/300 =
            // 960.
            height = width * bitmap2.getHeight() / bitmap2.getWidth();

        }

        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap2, width, height, true);

        // The canvas is tall enough to stack both images: bitmap1 at the top left and the scaled
        // code directly below it at y = bitmap1.getHeight(). With the example above, the result is
        // 720x2240 and the code starts at y = 1280.
        Bitmap b3 = Bitmap.createBitmap(width,
                bitmap1.getHeight() + height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b3);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(scaleBitmap, 0, bitmap1.getHeight(), null);
        return b3;
    }

    private void takeScreenshot(final AppActivity act) {
    }

    /**
     * uri is a package name such as com.facebook.katana. NameNotFoundException leaves packageInfo
     * null, which yields false; any returned PackageInfo yields true.
     */
    private static boolean isAppInstalled(Context context,String uri)
    {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            System.out.println("没有安装");
            return false;
        } else {
            System.out.println("已经安装");
            return true;
        }
    }

    public static void screenShotByReflect(AppActivity mActivity) {
    }

    /**
     * Builds link content for url carrying a fixed invitation sentence that includes roomCode, and
     * passes it to _fbShareDialog, whose registered handler logs the outcome.
     */
    public static void shareDialogUrl(final String roomCode,final String url)
    {

        g_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                f linkContent = new f.a_2()
                        .a(Uri.parse(url))
                        .a(new e.a_2().a("Join me in a friendly match using my PRIVATE TABLE code " + roomCode + ", or by clicking this link.\nLudo mate is really fun. Lets play together.")
                                .a()).a();
                _fbShareDialog.a(linkContent);
                Log.d("进入分享","分享成功");
            }
        });
    }

    /**
     * milliseconds is passed straight to Vibrator.vibrate, which requires the VIBRATE permission
     * in the app manifest.
     */
    public static void vibrate(int milliseconds){
        Vibrator vibrator = (Vibrator) g_Activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * Returns the MAC address string from WifiInfo, or null when getConnectionInfo gave no info.
     */
    public static String getAndroidID() {

        WifiManager wifiManager = (WifiManager) g_Activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
            wifiManager.setWifiEnabled(false);
        }
        return wifiInfo != null ? wifiInfo.getMacAddress() : null;
    }

    /**
     * Returns immediately without waiting for the permission prompt. Nothing in this class reads
     * the outcome of the request.
     */
    public static void catchPhoneId() {
        // 未授予读取手机状态权限时申请
        if (androidx.core.content.a_2.b(g_Activity,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

                androidx.core.app.a_2.a(g_Activity,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        REQUEST_READ_PHONE_STATE);

        }
    }


    /**
     * Opens the page with an ACTION_VIEW intent. startActivity throws ActivityNotFoundException if
     * no installed app can handle the intent.
     */
    public static void connectToPrivate(){
        g_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setData(Uri.parse("http://www.game-studio.example/privacy/index.html"));
                intent.setAction(Intent.ACTION_VIEW);
                g_Activity.startActivity(intent);
            }
        });
    }

    /**
     * Same as connectToPrivate, but for the terms page.
     */
    public static void connectToService(){
        g_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setData(Uri.parse("http://www.game-studio.example/terms/index.html"));
                intent.setAction(Intent.ACTION_VIEW);
                g_Activity.startActivity(intent);
            }
        });
    }

    /**
     * Ignores null or empty names and any call made before init. Otherwise it passes param with
     * the value 1.0 to logger.a and writes it to the log.
     */
    public static void fbReportEvent(String param)
    {

        if (logger != null && param != null && !param.equals(""))
        {
            logger.a (param, 1.0);
            Log.i("FaceBookAnalytics:", param);

        }

    }

    /**
     * Registers a second handler on _fbShareDialog with the same callbackManager; like
     * shareCallback, it only writes to the log.
     */
    private static void initFBShare(){

        _fbShareDialog.a(callbackManager, new l<a_2.a_3>() {

            @Override
            public void a(a_2.a_3 result) {
                Log.i("share", "onSuccess");

            }

            @Override
            public void a() {
                Log.i("share", "onCancel");
            }

            @Override
            public void a(n error) {
                Log.w("shareError", error.getMessage());

            }
        });

    }

    /**
     * Shares plain text through the system chooser instead of the SDK. The invitation code goes on
     * its own line after the fixed message.
     */
    private static void andriodShare(String _roomNumber, String _invitationCode) {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "share");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Join me in a friendly match using my PRIVATE TABLE \ncode "
                + _roomNumber + ",or by clicking this link.\n" +
                "Ludo mate is really fun. Lets play together.\n" +
                _invitationCode);
        shareIntent = Intent.createChooser(shareIntent, "share");
        g_Activity.startActivity(shareIntent);

    }

    /**
     * Creates a request from com.facebook.a_2.n() and a callback, sets the fields list and starts
     * it with request.j(). The callback reads the reply's JSON through response.a(), passes it to
     * notifyLoginSuccess, then stores the picture url in uur and calls getUserImage with the id.
     */
    public static void getUserBaseInfo()
    {
        com.facebook.u request = com.facebook.u.a(com.facebook.a_2.n(), new com.facebook.u.d() {
                    @Override
                    public void a(JSONObject object, x response) {

                        if (response != null) {
                            JSONObject info = response.a();
                            if (info != null) {

                                try {

                                    // Runs before the picture parsing, so JS is still notified if
                                    // the getJSONObject calls below throw.
                                    notifyLoginSuccess(info);


                                    // getJSONObject throws JSONException for a missing key. A
                                    // reply without picture therefore jumps to the catch, and
                                    // getUserImage is not called.
                                    JSONObject pictureObj = info.getJSONObject("picture");
                                    if (pictureObj != null) {
                                        JSONObject dataObj = pictureObj.getJSONObject("data");
                                        if (dataObj != null) {
                                            uur = dataObj.getString("url");
                                        }
                                    }
                                    getUserImage(info.getString("id"));
                                } catch (JSONException e) {
                                    Log.i("FacebookLogin:","exception loginsuccess");
                                    e.printStackTrace();
                                }

                            } else {
                                Log.i("getUserBaseInfo", "无法获取用户基本信息2");
                            }
                        } else {
                            Log.i("getUserBaseInfo", "没法获取用户信息");
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // notifyLoginSuccess and the callback above read these names. Dropping email, id, name,
        // token_for_business or picture leaves the matching JS argument as an empty string.
        parameters.putString("fields", "id,name,link,email,token_for_business,first_name,last_name,gender,locale,timezone,updated_time,verified,picture,friends");
        request.a(parameters);
        request.j();
    }
    /**
     * url is not read. The whole response's toString is escaped for a single-quoted JS string and
     * passed to fbGetFriendSuccess on the GL thread.
     */
    public static void getFriendList(String url)
    {
        com.facebook.u request = new com.facebook.u(com.facebook.a_2.n(),"/{friend-list-id}", null, y.GET, new com.facebook.u.b_2() {
            @Override
            public void a(x response) {

                final String script = String.format("UmengNative.fbGetFriendSuccess('%s');", escapeJs(response.toString()));

                g_Activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        Cocos2dxJavascriptJavaBridge.evalString(script);

                    }
                });
            }

        });
        request.j();
    }
    public static void notifyTouristLoginSuccess(String login_info){


        // login_info is inserted unquoted as the JS argument, so callers must pass text that is
        // already a valid JavaScript expression, such as a JSON object literal.
        final String script = String.format("UmengNative.TouristLoginSuccess(%s);", login_info);

        g_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });


    }
    /**
     * A null info returns without notifying JS, so status is always 1 in the script that is sent.
     * Each field is read in its own try, so a missing key empties only that argument. deviceId and
     * ip are never filled and stay empty.
     */
    public static void notifyLoginSuccess(final JSONObject info) {


        boolean is_login       = info != null;
        int     status         = 0;

        if (is_login)
        {
            status = 1;
        }
        if (!is_login)
        {
            return;

        }

        String thirdPartyHead = "";
        String email  = "";
        String uid    = "";
        String name   = "";
        String token  = "";
        String deviceId =  "";
        String ip= "";

        try
        {
            email = info.getString("email");
        }
        catch (Exception e)
        {
            Log.i("FacebookLogin:","exception email");
            e.printStackTrace();
        }

        try
        {
            uid = info.getString("id");
        }
        catch (Exception e)
        {
            Log.i("FacebookLogin:","exception id");
            e.printStackTrace();
        }
        try
        {
            name = info.getString("name");
        }
        catch (Exception e)
        {
            Log.i("FacebookLogin:","exception name");
            e.printStackTrace();
        }
        try
        {
            token = info.getString("token_for_business");
        }
        catch (Exception e)
        {
            Log.i("FacebookLogin:","exception token_for_business");
            e.printStackTrace();

        }

        try
        {
            thirdPartyHead = info.getJSONObject("picture").getJSONObject("data").getString("url");
        }
        catch (Exception e)
        {
            Log.i("FacebookLogin:", "info.toString() = " + info.toString());
            e.printStackTrace();

        }

        // Arguments in order are status, uid, name, head url, token, deviceId, ip, email and the
        // raw info text. Every argument except status is escaped and placed in single quotes, so
        // the name O'Neil becomes 'O\'Neil'.
        final String script = String.format(
                "UmengNative.faceBookLoginSuccess(%s,'%s','%s','%s','%s','%s','%s','%s','%s');",

                status,
                escapeJs(uid),
                escapeJs(name),
                escapeJs(thirdPartyHead),
                escapeJs(token),
                escapeJs(deviceId),
                escapeJs(ip),
                escapeJs(email),
                escapeJs(info.toString())


        );

        g_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                Cocos2dxJavascriptJavaBridge.evalString(script);

            }
        });

    }

    // 转义后放入 JS 单引号字符串
    private static String escapeJs(String value) {
        // Returns null for null input, and %s then writes the text null between the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added afterwards for quotes and
        // line breaks are not doubled again. For example, a'b\ becomes a\'b\\.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }


    /**
     * Requests the picture at 200x200, type normal, with redirect false. The callback returns
     * early when the response is null, when response.c() is non-null or when there is no JSON.
     * Otherwise it reads data.url, and any parsing exception is swallowed.
     */
    public static void getUserImage(String uid)
    {

        Bundle de_parms = new Bundle();
        de_parms.putBoolean("redirect", false);
        de_parms.putString("height", "200");
        de_parms.putString("type", "normal");
        de_parms.putString("width", "200");

        com.facebook.u request_avartar = new com.facebook.u(com.facebook.a_2.n(), "/" + uid + "/picture", de_parms, y.GET, new

                com.facebook.u.b_2() {
                    @Override
                    public void a(x response) {
                        if (response == null) {
                            return;
                        }

                        if (response.c() != null) {
                            return;
                        } else {
                            JSONObject graphObject = response.a();
                            if (graphObject == null) {
                                return;
                            } else {
                                try {
                                    JSONObject data = graphObject.getJSONObject("data");
                                    String pic_uri = data.getString("url");
                                } catch (Exception e) {

                                }

                            }
                        }
                    }
                });

        request_avartar.j();

    }


    /**
     * Writes bitmap to path as PNG, a lossless format for which Bitmap.compress ignores the
     * quality value 90. Errors are printed and swallowed, and the stream is closed in finally.
     */
    public static void savePic(Bitmap bitmap, String path) {
        FileOutputStream fos = null;
        try
        {
            fos = new FileOutputStream(path);
            if (null != fos)
            {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fos)
            {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Turns on the decor view's drawing cache and returns getDrawingCache, which may be null; the
     * cache stays enabled after the call returns.
     */
    public static Bitmap takeScreenShot(AppActivity activity) {
        //View是你需要截图的View
        View view = activity.getWindow().getDecorView();

        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();



    }

    /**
     * Request code sent with the READ_PHONE_STATE request in catchPhoneId.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;

}
