/*
 * Drives FaceBookLogin's static entry points under Robolectric and checks what they leave behind:
 * toasts, started intents, permission requests, files and log messages under fixed tags. Messages
 * under "Cocos2dxJS" carry the script calls, and those under "ShareDialog" carry the dialogs
 * shown. Each test first builds an AppActivity, whose onCreate hands the activity to
 * FaceBookLogin. FaceBookLogin keeps static state between tests, so start clears it. Profile
 * answers come from entries put in u.graph before a login, and a login takes two calls:
 * faceBookLogin, then faceBookLoginCB.
 */
package com.jalvitia.faceBookLoaginGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.Vibrator;

import com.facebook.k;
import com.facebook.l;
import com.facebook.n;
import com.facebook.u;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class FaceBookLoginTest {

    private AppActivity activity;

    /**
     * Clears the static state a previous test may have left (u.graph entries, the current a_2
     * token and FaceBookLogin.uur), then builds a fresh activity so that FaceBookLogin is
     * initialized with it.
     */
    @Before
    public void start() {
        u.graph.clear();
        com.facebook.a_2.a(null);
        FaceBookLogin.uur = null;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Collects the text of every entry logged under the tag, in logging order, and gives an empty
     * list when there are none.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> scripts() {
        return logs("Cocos2dxJS");
    }

    private static List<String> shares() {
        return logs("ShareDialog");
    }

    /**
     * The profile name holds a quote and a newline so the escaping can be checked; tests that need
     * a signed-in state start here.
     */
    private static void signIn() throws Exception {
        u.graph.put("me", new JSONObject("{\"id\":\"42\",\"name\":\"O'Brien\\nJr\",\"email\":\"a@b.c\","
                + "\"token_for_business\":\"tfb\",\"picture\":{\"data\":{\"url\":\"https://p/1.png\"}}}"));
        FaceBookLogin.faceBookLogin();
        FaceBookLogin.faceBookLoginCB("");
    }

    /**
     * With no "me" entry, the login is expected to end as canceled: a "cancel" toast, one cancel
     * script and no current token.
     */
    @Test
    public void loginWithoutProfileIsCanceled() {
        FaceBookLogin.faceBookLogin();
        FaceBookLogin.faceBookLoginCB("");

        assertEquals("cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("UmengNative.faceBookLoginCancel()"), scripts());
        assertNull(com.facebook.a_2.n());
    }

    /**
     * Single quotes become \', the newline becomes \n and the JSON text has its backslashes
     * doubled; Android's org.json writes / as \/, which is why the URL in the last argument shows
     * \\/ while the plain URL argument does not.
     */
    @Test
    public void loginSendsEscapedProfile() throws Exception {
        signIn();

        assertEquals("login success", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("UmengNative.faceBookLoginSuccess(1,'42','O\\'Brien\\nJr','https://p/1.png','tfb','','',"
                + "'a@b.c','{\"id\":\"42\",\"name\":\"O\\'Brien\\\\nJr\",\"email\":\"a@b.c\",\"token_for_business\":\"tfb\","
                + "\"picture\":{\"data\":{\"url\":\"https:\\\\/\\\\/p\\\\/1.png\"}}}');"), scripts());
        assertEquals("https://p/1.png", FaceBookLogin.uur);
        // uur keeps the picture URL, and the second GraphRequest entry must be a picture request
        // for the id 42.
        assertTrue(logs("GraphRequest").get(1).startsWith("42/picture"));
    }

    @Test
    public void signOutEndsLogin() throws Exception {
        signIn();
        assertNotNull(com.facebook.a_2.n());

        FaceBookLogin.signOut();
        assertNull(com.facebook.a_2.n());
    }

    /**
     * Sign-in leaves a token; a plain n error then gives "login fail" and a cancel script but
     * keeps the token, while a k error, a subclass of n, also clears it.
     */
    @Test
    public void loginErrorLogsOutOnlyForAuthorization() throws Exception {
        signIn();
        // Reads the private callback field of the object p.a() returns, so errors can be fed to it
        // directly.
        Field field = com.facebook.login.p.class.getDeclaredField("callback");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        l<com.facebook.login.r> callback = (l<com.facebook.login.r>) field.get(com.facebook.login.p.a());

        callback.a(new n("network"));
        assertEquals("login fail", ShadowToast.getTextOfLatestToast());
        assertEquals("UmengNative.faceBookLoginCancel()", scripts().get(scripts().size() - 1));
        assertNotNull(com.facebook.a_2.n());

        callback.a(new k("denied"));
        assertNull(com.facebook.a_2.n());
    }

    /**
     * A profile with only an id still reports success, with each missing field as '', and leaves
     * uur null.
     */
    @Test
    public void profileWithoutPictureIsStillReported() throws Exception {
        u.graph.put("me", new JSONObject("{\"id\":\"7\"}"));
        FaceBookLogin.faceBookLogin();
        FaceBookLogin.faceBookLoginCB("");

        assertEquals(List.of("UmengNative.faceBookLoginSuccess(1,'7','','','','','','','{\"id\":\"7\"}');"), scripts());
        assertNull(FaceBookLogin.uur);
    }

    @Test
    public void doShareImageSharesScreenshot() {
        FaceBookLogin.doShareImage();

        assertEquals(1, shares().size());
        assertTrue(shares().get(0).startsWith("show photo "));
    }

    /**
     * A link share shows the URL and title; text that is not JSON still shows a link with an empty
     * URL and title (hence "link  "); an image share with no com.facebook.katana package installed
     * shows nothing and sends only faceBookShareNoInstall.
     */
    @Test
    public void facebookShareLinkAndFallbacks() {
        FaceBookLogin.facebookShare("{\"shareType\":0,\"shareUrl\":\"https://game.example/r\",\"shareTitle\":\"Play\"}");
        FaceBookLogin.facebookShare("not json");
        FaceBookLogin.facebookShare("{\"shareType\":1,\"imgPath\":\"/none.png\"}");

        assertEquals(List.of("show link https://game.example/r Play", "show link  "), shares());
        assertEquals(List.of("UmengNative.faceBookShareNoInstall()"), scripts());
    }

    /**
     * Installs com.facebook.katana so image shares go ahead, writes a 120x200 PNG and decodes
     * img_erweima to learn its size.
     */
    @Test
    public void facebookSharePictureWithQrCodeUnderIt() throws Exception {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        File picture = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap qr = BitmapFactory.decodeResource(activity.getResources(), com.heart.LudoMatePro.R.drawable.img_erweima);

        // The QR image is expected below the picture, scaled to its 120 px width: for a 100x100
        // drawable, the photo would be 120x(200+120*100/100)=120x320.
        FaceBookLogin.facebookShare("{\"shareType\":1,\"shareUrl\":\"\",\"shareTitle\":\"\",\"imgPath\":\"" + picture + "\"}");

        // With invalid image data refused, the missing /none.png cannot decode, so this share must
        // add no second entry.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        FaceBookLogin.facebookShare("{\"shareType\":1,\"shareUrl\":\"\",\"shareTitle\":\"\",\"imgPath\":\"/none.png\"}");

        assertEquals(List.of("show photo 120x" + (200 + 120 * qr.getHeight() / qr.getWidth())), shares());
    }

    /**
     * The dialog text must hold the room code; the private andriodShare, called by reflection,
     * starts a chooser whose wrapped text holds the code and ends with a newline and the second
     * argument.
     */
    @Test
    public void invitesByFacebookAndByAnyApp() throws Exception {
        FaceBookLogin.shareDialogUrl("7788", "https://game.example/join");
        assertEquals(1, shares().size());
        assertTrue(shares().get(0).startsWith("show link https://game.example/join Join me in a friendly match using my PRIVATE TABLE code 7788,"));

        Method andriodShare = FaceBookLogin.class.getDeclaredMethod("andriodShare", String.class, String.class);
        andriodShare.setAccessible(true);
        andriodShare.invoke(null, "7788", "INV-1");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("code 7788,") && text.endsWith("\nINV-1"));
    }

    /**
     * getAndroidID is expected to return the Wi-Fi MAC address set on the shadow.
     */
    @Test
    public void deviceHelpers() {
        FaceBookLogin.vibrate(300);
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
        shadowOf(wifi.getConnectionInfo()).setMacAddress("aa:bb:cc:dd:ee:ff");
        assertEquals("aa:bb:cc:dd:ee:ff", FaceBookLogin.getAndroidID());
    }

    /**
     * No request is made while READ_PHONE_STATE is granted; once it is denied, the request uses
     * code 1.
     */
    @Test
    public void catchPhoneIdAsksOnlyWhenNotGranted() {
        shadowOf(activity).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        FaceBookLogin.catchPhoneId();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        shadowOf(activity).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        FaceBookLogin.catchPhoneId();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void linksOpenPrivacyAndTerms() {
        FaceBookLogin.connectToPrivate();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        FaceBookLogin.connectToService();
        Intent terms = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://www.game-studio.example/privacy/index.html", privacy.getDataString());
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("http://www.game-studio.example/terms/index.html", terms.getDataString());
    }

    /**
     * Only the non-empty name is logged, with the value 1.0; empty and null names send nothing and
     * must not throw.
     */
    @Test
    public void reportEventIgnoresNullAndEmpty() {
        FaceBookLogin.fbReportEvent("level_up");
        FaceBookLogin.fbReportEvent("");
        FaceBookLogin.fbReportEvent(null);

        assertEquals(List.of("level_up 1.0"), logs("AppEvents"));
    }

    /**
     * The whole text form of the response is sent, with its single quote escaped.
     */
    @Test
    public void friendListSendsEscapedResponse() throws Exception {
        u.graph.put("{friend-list-id}", new JSONObject("{\"name\":\"it's\"}"));

        FaceBookLogin.getFriendList("x");

        assertEquals(List.of("UmengNative.fbGetFriendSuccess('{Response: graphObject: {\"name\":\"it\\'s\"}, error: null}');"), scripts());
    }

    /**
     * The tourist info goes in as given, with no quotes and no escaping.
     */
    @Test
    public void touristLoginPassesInfoUnquoted() {
        FaceBookLogin.notifyTouristLoginSuccess("{a:1}");

        assertEquals(List.of("UmengNative.TouristLoginSuccess({a:1});"), scripts());
    }

    @Test
    public void savePicWritesPng() {
        File file = new File(activity.getCacheDir(), "pic.png");

        FaceBookLogin.savePic(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888), file.getPath());

        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(30, saved.getWidth());
        assertEquals(40, saved.getHeight());
    }
}
