/*
 * Robolectric tests of AppActivity that play the game's part. Each test builds a fresh resumed
 * activity, calls the static methods the JavaScript side uses, then runs the main looper so that
 * posted UI work and the ad SDK's delayed answers happen. Results are read from views, toasts,
 * private fields got by reflection, and the scripts sent to the game, which the bridge logs under
 * its tag. Time is simulated: idleFor moves the looper clock past splash countdowns and ad play
 * times without real waiting.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.windmill.sdk.WMPlayableAd;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.splash.WMSplashAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Base64 of a small JSON object, the form of extra data that play and preload take. The
     * preload test decodes the reward request's custom data and still finds lv as "3".
     */
    private static final String EXTRA = Base64.encodeToString("{\"lv\":\"3\"}".getBytes(), Base64.NO_WRAP);

    private AppActivity activity;

    @Before
    public void start() {
        // setup runs create, start and resume, so every test begins with a resumed activity and
        // new views.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle() {
        // Runs everything now due on the main looper, including SDK answers posted with zero
        // delay.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock and runs what falls due, so delayed posts such as an
        // ad's play time run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the game's JavaScript has been told. */
    private static List<String> scripts() {
        // Works because the bridge logs each script under its TAG. ShadowLog is reset between
        // tests, so only this test's scripts appear.
        return messages(Cocos2dxJavascriptJavaBridge.TAG);
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void setAdInfo(String rewardSlotId) {
        // Only the rewarded slot varies per test; the other ad slots get fixed non-empty names.
        AppActivity.setAdInfo(rewardSlotId, "inter", "banner", "csj", "ylh", "sigmob", "ks", "bd");
    }

    @Test
    public void startsWithItsViewsSdksAndWeChatApi() {
        FrameLayout frame = ReflectionHelpers.getField(activity, "mFrameLayout");
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(frame, activity.findViewById(R.id.mBannerContainer).getParent());
        assertSame(frame, activity.findViewById(R.id.tt_nativead_ad_content).getParent());
        ViewGroup splashOverlay = ReflectionHelpers.getField(activity, "splashLY");
        assertSame(activity.getWindow().getDecorView(), splashOverlay.getParent());
        assertNotNull(AppActivity.api);
        String deviceInfo = ReflectionHelpers.getField(activity, "deviceInfo");
        assertTrue(deviceInfo, deviceInfo.contains(Build.MODEL));

        // A relaunch that is not the task root leaves the bridge on this instance and its views.
        ActivityController<AppActivity> relaunch = Robolectric.buildActivity(AppActivity.class);
        shadowOf(relaunch.get()).setIsTaskRoot(false);
        relaunch.setup();
        // A static call made after the relaunch; the test passes if running it on the looper
        // throws nothing.
        AppActivity.bannerHide();
        idle();
    }

    @Test
    public void splashZoomsOutToASmallAdThatAClickRemoves() {
        ViewGroup splashOverlay = ReflectionHelpers.getField(activity, "splashLY");
        // Idle first so that any posted work adding the splash has run before the overlay is read.
        idle();
        View splash = splashOverlay.getChildAt(0);
        assertNotNull(splash);

        // The countdown plus one second also covers the 300 ms zoom. By then the splash has left
        // the overlay for a holder in the content view and is scaled below 1.
        idleFor(WMSplashAd.COUNTDOWN_MILLIS + 1000);
        assertEquals(0, splashOverlay.getChildCount());
        assertEquals(View.GONE, splashOverlay.getVisibility());
        View zoomOut = (View) splash.getParent();
        assertSame(activity.findViewById(android.R.id.content), zoomOut.getParent());
        assertTrue(splash.getScaleX() < 1);

        // A click on the small ad must detach its holder from the content view.
        splash.performClick();
        assertNull(zoomOut.getParent());
    }

    @Test
    public void weChatLoginRegistersAndSendsTheRequest() {
        // Under Robolectric the WeChat SDK fails to register and to send and logs both under its
        // tag. The test only checks that both were attempted.
        AppActivity.WeChatLogin();
        idle();
        String sdk = String.join("\n", messages("MicroMsg.SDK.WXApiImplV10"));
        assertTrue(sdk, sdk.contains("register app failed"));
        assertTrue(sdk, sdk.contains("sendReq failed"));
    }

    @Test
    public void bridgeCallsReachTheGame() {
        // No idle runs before the checks, so each of these calls must reach the bridge or set
        // openId synchronously. The login code arrives in double quotes as WeChatLoginCb's
        // argument.
        AppActivity.callJsFunction("code1");
        activity.toCocos("window.ping()");
        AppActivity.setOpenId("open1");
        assertTrue(scripts().contains("window.WeChatLoginCb(\"code1\")"));
        assertTrue(scripts().contains("window.ping()"));
        assertEquals("open1", AppActivity.openId);
    }

    @Test
    public void showToastShowsALongToast() {
        AppActivity.showToast("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void setAdInfoSendsTheDeviceId() {
        // Set before setAdInfo, which reads it. The id sent is ANDROID_ID with Build.SERIAL
        // appended directly, so here it starts with a1b2.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        setAdInfo("reward");
        assertTrue(scripts().contains("window.deviceIdCallBack('a1b2" + Build.SERIAL + "')"));
    }

    @Test
    public void preloadLoadsOnceWithTheDeviceInfoInItsCustomData() {
        // Two preloads and a play with the same extra must send this extra to the game exactly
        // once.
        AppActivity.onCocosPreLoadVideoAd(EXTRA);
        AppActivity.onCocosPreLoadVideoAd(EXTRA);
        AppActivity.onCocosPlayVideoAd("0", EXTRA);
        idle();
        assertEquals(1, scripts().stream().filter(("videoExtraCallBack('" + EXTRA + "')")::equals).count());

        // The reward request's custom data must be Base64 JSON that keeps the game's lv and adds
        // the device info under mode.
        WMRewardAd reward = ReflectionHelpers.getField(activity, "windRewardVideoAd");
        String customData = ReflectionHelpers.getField(ReflectionHelpers.getField(reward, "request"), "customData");
        Map<?, ?> data = new Gson().fromJson(new String(Base64.decode(customData, Base64.DEFAULT)), Map.class);
        assertEquals("3", data.get("lv"));
        assertEquals(ReflectionHelpers.getField(activity, "deviceInfo"), data.get("mode"));
        WMInterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        // Preload also loads the interstitial, which is ready once the looper has run.
        assertTrue(interstitial.isReady());
    }

    @Test
    public void playRewardsAndClosesByWhereItCameFrom() {
        setAdInfo("reward");
        AppActivity.onCocosPlayVideoAd("0", EXTRA);
        idle();
        // After the ad's play time the reward and close callbacks have fired, both carrying the
        // source "0".
        idleFor(WMPlayableAd.PLAY_MILLIS);
        assertTrue(scripts().contains("window.videoCallBack('0')"));
        assertTrue(scripts().contains("window.videoCloseCallBack('0')"));

        AppActivity.onCocosPlayVideoAd("csj", EXTRA);
        idle();
        idleFor(WMPlayableAd.PLAY_MILLIS);
        // A source other than "0" is logged as loadAd with that source, and both callbacks echo it
        // back.
        assertTrue(messages("cocos日志").contains("loadAd: csj"));
        assertTrue(scripts().contains("window.videoCallBack('csj')"));
        assertTrue(scripts().contains("window.videoCloseCallBack('csj')"));

        // A load that succeeds after another ad has started plays its own ad.
        AppActivity.onCocosPreLoadVideoAd(EXTRA);
        idle();
        AppActivity.onCocosPlayVideoAd("0", EXTRA);
        // Two plays back to back, before either load answers; only the close for ks is checked.
        AppActivity.onCocosPlayVideoAd("ks", EXTRA);
        idle();
        idleFor(WMPlayableAd.PLAY_MILLIS);
        assertTrue(scripts().contains("window.videoCloseCallBack('ks')"));
    }

    @Test
    public void playOnAnEmptySlotToastsTheErrorCode() {
        setAdInfo("");
        // The empty slot makes the load fail. The toast must end in the SDK's error code and no
        // reward may be sent.
        AppActivity.onCocosPlayVideoAd("0", EXTRA);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("600100"));
        assertFalse(scripts().contains("window.videoCallBack('0')"));
    }

    @Test
    public void bannerShowsInTheContainerAndHides() {
        FrameLayout container = activity.findViewById(R.id.mBannerContainer);
        AppActivity.bannerPreLoad(300);
        idle();
        // Preloading alone must put nothing into the container.
        assertEquals(0, container.getChildCount());

        AppActivity.bannerShow(300);
        idle();
        WMBannerView banner = (WMBannerView) container.getChildAt(0);
        // A width of 300 must give the banner's ad view 300 by 60.
        ViewGroup.LayoutParams ad = banner.getChildAt(0).getLayoutParams();
        assertEquals(300, ad.width);
        assertEquals(60, ad.height);

        AppActivity.bannerHide();
        idle();
        assertEquals(0, container.getChildCount());

        AppActivity.bannerShow(300);
        idle();
        // The same WMBannerView comes back after a hide, so a hidden banner is reused rather than
        // made again.
        assertSame(banner, container.getChildAt(0));
    }

    @Test
    public void interstitialWaitsForTheRewardedAdAndReportsItsClose() {
        AppActivity.onCocosPreLoadVideoAd(EXTRA);
        idle();
        WMInterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        AppActivity.onCocosPlayVideoAd("0", EXTRA);
        idle();
        AppActivity.interactionView();
        idle();
        // Asked while the rewarded ad is still playing, the interstitial is not shown and stays
        // ready.
        assertTrue(interstitial.isReady());

        idleFor(WMPlayableAd.PLAY_MILLIS);
        AppActivity.interactionView();
        idle();
        // After the rewarded ad closes, the same call shows it, which clears ready. Once its own
        // play time passes, its close reaches the game.
        assertFalse(interstitial.isReady());
        idleFor(WMPlayableAd.PLAY_MILLIS);
        assertTrue(scripts().contains("window.intersitailCloseCallBack()"));
    }

    @Test
    public void nativeAdShowsAtTheBottomAndLoadsAnewAfterHide() {
        ViewGroup container = activity.findViewById(R.id.tt_nativead_ad_content);
        AppActivity.nativeShow(300);
        idle();
        WMNativeAd nativeAd = ReflectionHelpers.getField(activity, "nativeAd");
        View shown = container.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shown.getLayoutParams();
        // The ad view is pinned to the container's bottom by ALIGN_PARENT_BOTTOM.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        TextView title = shown.findViewById(R.id.native_ad_title);
        // The shown view holds the first loaded ad's title.
        assertEquals(nativeAd.getNativeADDataList().get(0).getTitle(), title.getText().toString());

        AppActivity.nativeHide();
        idle();
        assertEquals(0, container.getChildCount());

        AppActivity.nativeShow(300);
        idle();
        assertEquals(1, container.getChildCount());
        // A show after a hide makes a new WMNativeAd, so fresh ads are loaded rather than the
        // hidden one reused.
        assertNotSame(nativeAd, ReflectionHelpers.getField(activity, "nativeAd"));
    }
}
