/*
 * Hosts a Cocos2d-x game and connects its script side to native ad and WeChat login features.
 * Static entry points post work to the UI thread, where rewarded, interstitial, banner and native
 * ads are loaded and shown through the WindMill SDK. Results go back to the script by evaluating
 * call strings on the GL thread. The static methods share one activity instance and a set of
 * loading and visibility flags, so onCreate must have run in the task-root instance before any of
 * them is called. Lifecycle events are forwarded to SDKWrapper, and a splash ad with an optional
 * follow-up view is shown at startup.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import c.b_2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;
import com.windmill.sdk.splash.WMSplashEyeAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    /**
     * The instance every static entry point acts on. It is assigned only in onCreate of a
     * task-root instance, and the static methods dereference it without a check.
     */
    private static AppActivity app;
    private static String TAG = "cocos日志";

    public static String openId = "";

    private static String sharePath = "";
    private static String shareWebUrl = "";

    private WMBannerView bannerView;
    /**
     * Milliseconds when bannerView was last attached to mBannerContainer, not when it loaded. It
     * stays 0 until the first attach, so the first bannerShow always loads a new banner.
     */
    private long bannerTimestamp;
    private WMInterstitialAd interstitialAd;
    private WMRewardAd windRewardVideoAd;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI api;

    private ViewGroup splashLY;
    private View zoomOutView;
    /**
     * True from the start of loadAd until its load succeeds or fails. It stops a preload or a "0"
     * play request from starting a second load.
     */
    private Boolean rewardInLoading = false;
    /**
     * True between reward play start and close. While it is set, interactionView skips showing an
     * interstitial.
     */
    private Boolean rewardInShow = false;
    /**
     * Set on the calling thread before the UI post, so a banner load callback reads the latest
     * request to show or hide.
     */
    private Boolean bannerIsShow = false;
    /**
     * Read by showNativeAd. A native ad that finishes loading after nativeHide is kept but not
     * attached.
     */
    private Boolean nativeIsShow = false;
    /**
     * Set by onCocosPlayVideoAd and echoed in the reward and close callbacks. Each newer play
     * request overwrites it, so callbacks report the latest source.
     */
    private String from = null;

    private WMSplashAd splashAd;
    private String deviceInfo;

    private String rewardSlotId = "YOUR_REWARD_SLOT_ID";
    private String intersitailSlotId = "YOUR_INTERSTITIAL_SLOT_ID";
    private String bannerSlotId = "YOUR_BANNER_SLOT_ID";
    private String splash_placement_id = "YOUR_SPLASH_PLACEMENT_ID";
    private String nativeSlotId = "YOUR_NATIVE_SLOT_ID";

    private String rewardAdSlot_csj = "YOUR_REWARD_SLOT_ID_CSJ";
    private String rewardAdSlot_ylh = "YOUR_REWARD_SLOT_ID_YLH";
    private String rewardAdSlot_sigmob = "YOUR_REWARD_SLOT_ID_SIGMOB";
    private String rewardAdSlot_ks = "YOUR_REWARD_SLOT_ID_KS";
    private String rewardAdSlot_bd = "YOUR_REWARD_SLOT_ID_BD";


    /**
     * Embeds result inside double quotes in a window.WeChatLoginCb call and runs it on the GL
     * thread. For example, "abc" becomes window.WeChatLoginCb("abc").
     */
    public static void callJsFunction(final String result) {
        System.out.println("Enter the callJsFunction" + result);
        final String runString = "window.WeChatLoginCb(\"" + result + "\")";
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(runString);
            }
        });
    }

    /**
     * Starts a reward load with playAfterLoad false only when no reward ad object exists and none
     * is loading, so the ad waits for a later "0" play. It also creates an interstitial if none is
     * held.
     */
    public static void onCocosPreLoadVideoAd(final String extra) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (app.windRewardVideoAd == null && !app.rewardInLoading) {
                    app.loadAd(extra, false, app.rewardSlotId);
                }
                if(app.interstitialAd == null){
                    app.loadIntersitail();
                }
            }
        });
    }

    /**
     * Hops to the UI thread before calling weChatLogin. The api that weChatLogin uses is created
     * at the end of onCreate.
     */
    public static void WeChatLogin() {
        Log.d(TAG, "from cocos WeChatLogin");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: ");
                app.weChatLogin();
            }
        });
    }

    public static void showToast(final String message) {
        Log.d(TAG, "from cocos " + message);
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: ");
                Toast toast = Toast.makeText(app, message, Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

    public static void setOpenId(String openId) {
        AppActivity.openId = openId;
    }

    /**
     * Replaces the slot ids used by every later load; ad objects already created keep the slot
     * they were built with. The splash placement and native slot ids are not changed here.
     * Finishes by sending the device id to the script.
     */
    public static void setAdInfo(
            String rewardSlotId,
            String intersitailSlotId,
            String bannerSlotId,
            String csjRewardSlotId,
            String ylhRewardSlotId,
            String sigmobSlotId,
            String ksSlotId,
            String bdSlotId
    ) {
        app.rewardSlotId = rewardSlotId;
        app.intersitailSlotId = intersitailSlotId;
        app.bannerSlotId = bannerSlotId;
        app.rewardAdSlot_csj = csjRewardSlotId;
        app.rewardAdSlot_ylh = ylhRewardSlotId;
        app.rewardAdSlot_sigmob = sigmobSlotId;
        app.rewardAdSlot_ks = ksSlotId;
        app.rewardAdSlot_bd = bdSlotId;
        app.sendDeviceId();

        Log.d(TAG, "setAdInfo: rewardSlotId" + app.rewardSlotId +
                " intersitailSlotId" + app.intersitailSlotId +
                " bannerSlotId" + app.bannerSlotId +
                " csj" + app.rewardAdSlot_csj +
                " ylh" + ylhRewardSlotId +
                " sigmob" + sigmobSlotId +
                " ks" + ksSlotId +
                " bd" + bdSlotId
        );
    }

    /**
     * The "0" path shows a preloaded ready ad, or else loads rewardSlotId and plays it on success.
     * If a load is already running, it does nothing, and that load's own playAfterLoad decides
     * whether anything shows. Any other value always starts a new playing load: "ks" picks
     * rewardAdSlot_ks, and an unrecognised value falls back to rewardSlotId.
     */
    public static void onCocosPlayVideoAd(String from, String extra) {
        Log.d(TAG, "from cocos from" + from + " extra" + extra);
        app.from = from;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Catches exceptions thrown in the branch below, including a null from and Base64
                // or Gson parse failures raised inside loadAd. It only prints them, so the script
                // gets no callback in that case.
                try {
                    // "0": 播放预加载的广告，否则按来源选择广告位重新加载
                    if (from.equals("0")) {
                        if (app.windRewardVideoAd != null && app.windRewardVideoAd.isReady()) {
                            HashMap<String, String> options = new HashMap<>();
                            options.put("scene_id", "567");
                            options.put("scene_desc", "转盘抽奖");
                            app.windRewardVideoAd.show(app, options);
                        } else {
                            if(!app.rewardInLoading){
                                app.loadAd(extra, true, app.rewardSlotId);
                            }
                        }
                    } else {
                        // A new load here replaces windRewardVideoAd even while another load is
                        // running.
                        String playSlotId = app.rewardSlotId;
                        if (from.equals("csj")) {
                            playSlotId = app.rewardAdSlot_csj;
                        } else if (from.equals("ylh")) {
                            playSlotId = app.rewardAdSlot_ylh;
                        } else if (from.equals("ks")) {
                            playSlotId = app.rewardAdSlot_ks;
                        } else if (from.equals("sigmob")) {
                            playSlotId = app.rewardAdSlot_sigmob;
                        } else if (from.equals("bd")) {
                            playSlotId = app.rewardAdSlot_bd;
                        }
                        app.loadAd(extra, true, playSlotId);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bannerShow(final int width) {
        Log.d(TAG, "bannerShow: ");
        app.bannerIsShow = true;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reuses the current banner only if it was attached less than 60000 ms ago. For
                // example, attached at t and called at t+30000 gives between 30000 and a reuse; at
                // t+90000 a new banner is loaded.
                long now = System.currentTimeMillis();
                long between = now - app.bannerTimestamp;
                //展示之前的广告
                if (app.bannerView != null && between < 60000) {
                    app.showBannerView();
                } else {
                    app.loadBannerAd(width);
                }
            }
        });
    }

    /**
     * Clears the flag first so a pending load success does not attach the banner. Only the views
     * are detached; bannerView is kept, so a bannerShow within 60 s can reuse it.
     */
    public static void bannerHide() {
        Log.d(TAG, "bannerHide: ");
        app.bannerIsShow = false;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.mBannerContainer.removeAllViews();
            }
        });
    }

    /**
     * Loads without touching bannerIsShow, so whether the banner appears on success depends on the
     * flag at that moment.
     */
    public static void bannerPreLoad(final int width) {
        Log.d(TAG, "bannerPreLoad: ");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.loadBannerAd(width);
            }
        });
    }

    /**
     * When an interstitial object exists, showIntersitail is called but does nothing until the ad
     * is ready. When none exists, a load starts, but its success callback does not show it, so the
     * script must call again to display it.
     */
    public static void interactionView() {
        Log.d(TAG, "interactionView: ");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (app.interstitialAd != null) {
                    if(!app.rewardInShow){
                        // 播放插页
                        app.showIntersitail();
                    }
                } else {
                    //未成功加载
                    app.loadIntersitail();
                }
            }
        });
    }

    /**
     * Finishes the activity, then ends the process outright, so lifecycle callbacks after finish
     * may not run.
     */
    public static void quit() {
        app.finish();
        System.exit(0);
    }

    private FrameLayout mBannerContainer;

    /**
     * Concatenates ANDROID_ID and Build.SERIAL with no separator.
     */
    private String getAppDeviceId() {
        String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId + Build.SERIAL;
    }

    /**
     * Posts window.deviceIdCallBack with the id in single quotes to the GL thread. It reads app
     * rather than this, so it targets the registered instance.
     */
    public void sendDeviceId() {
        Log.e(TAG, "sendDeviceId");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.deviceIdCallBack('" + app.getAppDeviceId() + "')");
            }
        });
    }

    /**
     * Echoes the still-encoded extra to the script. loadAd calls this before decoding, so the
     * script receives it even if decoding then throws.
     */
    public void sendExtra(String extra) {
        Log.e(TAG, "sendExtra");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String str = "videoExtraCallBack('" + extra + "')";
                Log.d(TAG, "run: evalstr" + str);
                Cocos2dxJavascriptJavaBridge.evalString(str);
            }
        });
    }

    /**
     * from is read when the runnable runs on the GL thread, not when the reward event fires.
     */
    public void sendReward() {
        Log.e(TAG, "奖励发放java调用");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.videoCallBack('" + from + "')");
                Log.e(TAG, "奖励发放完毕");

            }
        });
    }

    /**
     * Reports the reward ad close with the same from value used for the reward callback.
     */
    public void rewardAdClose() {
        Log.e(TAG, "关闭广告");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.videoCloseCallBack('" + from + "')");
            }
        });
    }

    /**
     * Called from the interstitial close listener after the interstitialAd field has been cleared.
     */
    public void interactionAdClose() {
        Log.e(TAG, "关闭插页广告");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.intersitailCloseCallBack()");
            }
        });
    }

    /**
     * Logs and then evaluates an arbitrary script string on the GL thread of this instance.
     */
    public void toCocos(final String evalStr) {
        Log.e(TAG, evalStr);
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(evalStr);
            }
        });
    }

    /**
     * Registers the app id on every call before sending a SendAuth request with the
     * snsapi_userinfo scope. It needs api, which onCreate creates.
     */
    public void weChatLogin() {
        Log.e(TAG, "微信登陆");
        api.registerApp(APP_ID);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because the later steps add views to mFrameLayout.
        super.onCreate(savedInstanceState);

        // A non-root instance returns before any setup, and onDestroy repeats this check so it
        // releases nothing it never created.
        if (!isTaskRoot()) {
            return;
        }

        // Assigned after the task-root check, so the static bridge methods keep targeting the
        // instance that created the ad views and the WeChat api.
        app = this;

        SDKWrapper.getInstance().init(this);

        WindMillAd sharedAds = WindMillAd.sharedAds();
        // SDK options are applied before startWithAppId so they take effect for the session it
        // starts.
        sharedAds.setAdult(true);
        sharedAds.setPersonalizedAdvertisingOn(true);
        sharedAds.setDebugEnable(true);
        sharedAds.startWithAppId(this, "YOUR_WINDMILL_APP_ID");

        WindMillAd.requestPermission(this);

        deviceInfo = DeviceInfoUtils.getDeviceAllInfo(app);
        Log.d(TAG, "onCreate: deviceInfo " + deviceInfo);

        // The layout is inflated without a parent and added to mFrameLayout first, so findViewById
        // can then resolve mBannerContainer inside it.
        View bannerContainerView = LayoutInflater.from(this).inflate(R.layout.btannner_container, null);
        mFrameLayout.addView(bannerContainerView);
        mBannerContainer = findViewById(R.id.mBannerContainer);

        // splashLY must exist before showSplash, which hands it to loadAdAndShow.
        initViewGroup(this);

        // The native container is found the same way as the banner one; showNativeAd bails out
        // while adContainer is null.
        View nativeView = LayoutInflater.from(this).inflate(R.layout.tt_nativead_container, null);
        mFrameLayout.addView(nativeView);
        adContainer = findViewById(R.id.tt_nativead_ad_content);

        showSplash();

        // Created last, so a WeChatLogin call before onCreate completes would find api null.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
    }

    /**
     * Releases the banner view, each non-null native data item, and the native ad.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();

        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }


        if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
            for(WMNativeAdData nativeViewData: nativeAdDataList){
                if (nativeViewData != null) {
                    nativeViewData.destroy();
                }
            }
        }

        if(nativeAd != null){
            nativeAd.destroy();
        }
    }


    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    /**
     * Requests a 5/6/5 RGB surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
     * buffer, then hands the view to SDKWrapper.
     */
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    /**
     * SDKWrapper is told first, because super.onBackPressed finishes the activity by default.
     */
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    /**
     * Every call destroys the previous banner and builds a new one, so a preload discards any
     * banner already loaded. A load error is only logged, which leaves a non-ready bannerView that
     * showBannerView skips.
     */
    private void loadBannerAd(int width) {
        // 创建一个WMBannerView
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = new WMBannerView(this);

        bannerView.setAutoAnimation(true);

        // 设置广告事件监听
        bannerView.setAdListener(new WMBannerAdListener() {
            // 广告加载成功回调
            @Override
            public void onAdLoadSuccess(String adId) {
                // Attaches only if the script still wants the banner when loading ends; otherwise
                // the loaded view waits for bannerShow.
                Log.d(TAG, "onAdLoadSuccess: ");
                if (bannerIsShow) {
                    showBannerView();
                }
            }

            // 广告加载失败回调
            @Override
            public void onAdLoadError(WindMillError error, String adId) {
                Log.d(TAG, "onAdLoadError: " + error.getErrorCode() + error.getMessage());
            }

            // 广告展示回调
            @Override
            public void onAdShown(AdInfo adInfo) {
                Log.d(TAG, "onAdShown: ");
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                Log.d(TAG, "onAdClicked: ");
            }

            // 广告关闭回调
            @Override
            public void onAdClosed(AdInfo adInfo) {
                Log.d(TAG, "onAdClosed: ");
            }

            //广告自动轮播成功回调
            @Override
            public void onAdAutoRefreshed(AdInfo adInfo) {
                Log.d(TAG, "onAdAutoRefreshed: ");
            }

            //广告自动轮播失败回调
            @Override
            public void onAdAutoRefreshFail(WindMillError error, String adId) {
                Log.d(TAG, "onAdAutoRefreshFail: ");
            }

        });

        // Width comes from the caller; height is fixed at 60.
        Map<String, Object> mMap = new HashMap<>();
        //广告尺寸
        mMap.put("ad_key_width", width);
        mMap.put("ad_key_height", 60);

        WMBannerAdRequest request = new WMBannerAdRequest(bannerSlotId, "USER_ID", mMap);

        // 加载广告
        if (bannerView != null) {
            bannerView.loadAd(request);
        }
    }

    /**
     * Does nothing until the banner reports ready. On attach, it clears the container first so
     * only one banner is shown, and stamps bannerTimestamp for the 60 s reuse window in
     * bannerShow.
     */
    private void showBannerView() {
        if (bannerView == null || mBannerContainer == null) {
            return;
        }
        if (bannerView != null && bannerView.isReady()) {
            if (mBannerContainer != null) {
                //把bannerView 添加到容器中
                mBannerContainer.removeAllViews();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                mBannerContainer.addView(bannerView, layoutParams);
                bannerTimestamp = System.currentTimeMillis();
            }
        }
    }

    /**
     * Each call replaces interstitialAd with a new object. The field is nulled on load error and
     * on close, so the next interactionView or preload builds a fresh one.
     */
    private void loadIntersitail() {

        WMInterstitialAdRequest adRequest = new WMInterstitialAdRequest(
                this.intersitailSlotId,
                "USER_ID",
                new HashMap<>());

        interstitialAd = new WMInterstitialAd(this, adRequest);
        interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            // 插页视频广告加载成功
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {

            }

            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String placementId) {
                //拉取失败回调
                interstitialAd = null;
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String placementId) {

            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                // A shown interstitial is not reused; clearing it here makes the next request
                // reload before the script is told about the close.
                interstitialAd = null;
                interactionAdClose();
            }
        });
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    /**
     * Returns silently when the ad is missing or not ready; no reload is started in that case.
     */
    private void showIntersitail() {

        if (interstitialAd != null && interstitialAd.isReady()) {
            //设置场景
            HashMap<String, String> options = new HashMap<>();
            options.put("scene_id", "567");
            options.put("scene_desc", "转盘抽奖");

            interstitialAd.show(this, options);
        }
    }

    private ViewGroup adContainer;
    private WMNativeAd nativeAd;
    private List<WMNativeAdData> nativeAdDataList;
    private boolean nativeAdShowed = false;

    /**
     * The size sent is fixed at 250x250; width is only passed on to showNativeAd when the feed
     * loads.
     */
    private void loadNativeAd(int width) {
        Map<String, Object> mMap = new HashMap<>();
        //广告尺寸
        mMap.put("ad_key_width", 250);
        mMap.put("ad_key_height", 250);

        WMNativeAdRequest nativeAdRequest = new WMNativeAdRequest(
                nativeSlotId,
                "USER_ID",
                1,
                mMap
        );
        nativeAd = new WMNativeAd(this, nativeAdRequest);

        WMNativeAd.NativeAdLoadListener adLoadListener = new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onError(WindMillError windMillError, String placementId) {
                Log.d("lance", "onError:" + windMillError.toString() + ":" + placementId);
            }

            @Override
            public void onFeedAdLoad(String placementId) {
                Log.d(TAG, "lance onFeedAdLoad: ");
                // hideNativeAd may have destroyed and nulled the ad before this callback, and in
                // that case the result is dropped.
                if (nativeAd == null) {
                    return;
                }
                List<WMNativeAdData> lists = nativeAd.getNativeADDataList();

                if (lists != null && lists.size() > 0) {
                    // Keeps the list so hideNativeAd and onDestroy can destroy each item;
                    // showNativeAd then decides by nativeIsShow whether to attach it.
                    nativeAdDataList = lists;
                    showNativeAd(width);
                }
            }
        };
        nativeAd.loadAd(adLoadListener);
    }

    /**
     * With no ad, it starts a load and returns; the load callback calls back in once nativeAd
     * holds data. If the script no longer wants the ad, it stays loaded for a later nativeShow.
     * Only the first data item is displayed, aligned to the container bottom.
     */
    private void showNativeAd(int width) {
        if (nativeAd == null) {
            loadNativeAd(width);
            return;
        }
        if (!nativeIsShow) {
            return;
        }
        // Set before the list check, so hideNativeAd releases this ad even when nothing was
        // attached.
        nativeAdShowed = true;
        List<WMNativeAdData> lists = nativeAd.getNativeADDataList();

        if (lists != null && lists.size() > 0) {
            WMNativeAdData nativeViewData = lists.get(0);
            Log.d(TAG, "showNativeAd: size() > 0");
            bindListener(nativeViewData);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            // Express ads render their own view; other ads are bound into a WMNativeAdContainer
            // through connectAdToView.
            if (nativeViewData.isExpressAd()) {
                Log.d(TAG, "showNativeAd: 模版广告");
                //模版广告
                nativeViewData.render();

                View expressView = nativeViewData.getExpressAdView();
                if (adContainer == null) {
                    return;
                }
                adContainer.removeAllViews();
                adContainer.addView(expressView, layoutParams);

            } else {
                Log.d(TAG, "showNativeAd: 自渲染广告");
                //自渲染广告
                WMNativeAdContainer adView = new WMNativeAdContainer(this);
                //渲染
                nativeViewData.connectAdToView(this, adView, new b.a_2());
                if (adContainer == null) {
                    return;
                }
                adContainer.removeAllViews();
                adContainer.addView(adView, layoutParams);
            }
            Log.d(TAG, "showNativeAd: addView");
        }
    }

    /**
     * The flag is set before posting, so a load that completes before the post runs already sees
     * the request to show.
     */
    public static void nativeShow(final int width) {
        Log.d(TAG, "nativeShow: ");
        app.nativeIsShow = true;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.showNativeAd(width);
            }
        });
    }

    public static void nativeHide() {
        Log.d(TAG, "nativeHide: ");
        app.nativeIsShow = false;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.hideNativeAd();
            }
        });
    }

    /**
     * Always clears the container, but destroys the ad and its data only after it was shown. A
     * preloaded ad that was never shown survives a hide, and the next nativeShow after a destroy
     * starts a fresh load.
     */
    private void hideNativeAd() {
        if (adContainer != null) {
            adContainer.removeAllViews();
        }

        if (nativeAd != null && nativeAdShowed) {
            if (nativeAdDataList != null) {
                for (WMNativeAdData nativeViewData : nativeAdDataList) {
                    nativeViewData.destroy();
                }
                nativeAdDataList = null;
            }
            nativeAd.destroy();
            nativeAd = null;
            nativeAdShowed = false;
        }
    }

    private void bindListener(WMNativeAdData nativeADData) {
        // The interaction callbacks only log; they do not notify the script.
        nativeADData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
            @Override
            public void onADError(AdInfo adInfo, WindMillError windMillError) {
                Log.d("lance", "----------onADError----------:" + windMillError.toString());

            }

            @Override
            public void onADExposed(AdInfo adInfo) {
                Log.d("lance", "----------onADExposed----------");
            }

            @Override
            public void onADRenderSuccess(AdInfo adInfo, View view, float v, float v1) {
                Log.d("lance", "----------onRenderSuccess----------:" + v + ":" + v1);
            }

            @Override
            public void onADClicked(AdInfo adInfo) {
                Log.d("lance", "----------onADClicked----------");
            }
        });

        // 4: 视频类原生广告
        if (nativeADData.getAdPatternType() == 4) {

            nativeADData.setMediaListener(new WMNativeAdData.NativeADMediaListener() {

                @Override
                public void onVideoError(WindMillError windMillError) {
                    Log.d("lance", "----------onVideoError----------:" + windMillError.toString());
                }

                @Override
                public void onVideoLoad() {
                    Log.d("lance", "----------onVideoLoad----------");
                }

                @Override
                public void onVideoStart() {
                    Log.d("lance", "----------onVideoStart----------");

                }

                @Override
                public void onVideoPause() {
                    Log.d("lance", "----------onVideoPause----------");

                }

                @Override
                public void onVideoResume() {
                    Log.d("lance", "----------onVideoResume----------");

                }

                @Override
                public void onVideoCompleted() {
                    Log.d("lance", "----------onVideoCompleted----------");

                }
            });
        }

    }

    //加载开屏广告
    private void showSplash() {
        //广告位ID
        WMSplashAdRequest splashAdRequest = new WMSplashAdRequest(splash_placement_id, "0", null);

        // The listener hides and empties splashLY on load failure and on close, which uncovers the
        // game. On close, the listener passes the follow-up view ad, which may be null, to
        // showSplashEyeAd.
        splashAd = new WMSplashAd(this, splashAdRequest, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                Log.d("lance", "------onSplashAdSuccessLoad-------");
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError error, String placementId) {
                Log.d("lance", "------onSplashAdFailToLoad-------" + error.toString());
                if (splashLY != null) {
                    splashLY.removeAllViews();
                    splashLY.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                Log.d("lance", "------onSplashAdSuccessPresent-------");
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                Log.d("lance", "------onSplashAdClicked-------");
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                Log.d("lance", "------onSplashClosed-------");
                if (splashLY != null) {
                    splashLY.removeAllViews();
                    splashLY.setVisibility(View.GONE);
                }
                showSplashEyeAd(iwmSplashEyeAd);
            }
        });

        // The splash is drawn into splashLY, which initViewGroup placed above the whole window
        // content.
        splashAd.loadAdAndShow(splashLY);
    }

    /**
     * Returns when there is no follow-up ad. On animation start, the ad's suggested size, if any,
     * is passed to the object from b_2.e, and the view g returns is kept in zoomOutView. When
     * callback b runs, the ad is told it is finished. On dismiss, zoomOutView is passed to d.b_2.a
     * and the ad is destroyed.
     */
    private void showSplashEyeAd(final IWMSplashEyeAd splashEyeAd) {
        if (splashEyeAd == null) {
            return;
        }

        WMSplashEyeAdListener adInteractionListener = new WMSplashEyeAdListener() {
            @Override
            public void onAdDismiss(boolean b) {
                Log.i("lance", "----------onAdDismiss---------:"
                        + b);
                b_2.e(getApplicationContext()).d();
                if (zoomOutView != null) {
                    d.b_2.a(zoomOutView);
                }
                splashEyeAd.destroy();
            }

            @Override
            public void onAnimationStart(View view) {
                Log.i("lance", "----------onAnimationStart---------: eye ad");
                b_2 zoomOutManager = b_2.e(getApplicationContext());
                int[] suggestedSize = splashEyeAd.getSuggestedSize(getApplicationContext());
                if (suggestedSize != null) {
                    zoomOutManager.f(suggestedSize[0], suggestedSize[1]);
                }
                ViewGroup anchorView = findViewById(android.R.id.content);
                zoomOutView = zoomOutManager.g(view, anchorView, anchorView, new b_2.b_3() {
                    @Override
                    public void a(int i) {
                        Log.i("lance", "----------animationStart---------: eye ad");
                    }

                    @Override
                    public void b() {
                        Log.i("lance", "----------animationEnd---------: eye ad");
                        splashEyeAd.onFinished();
                    }
                });
            }
        };
        splashEyeAd.show(this, null, adInteractionListener);
    }

    /**
     * Builds a full-screen RelativeLayout and adds it straight to the decor view, so it covers the
     * GL view until a splash callback hides it.
     */
    private void initViewGroup(AppActivity activity) {
        splashLY = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(splashLY, layoutParam);
    }

    /**
     * Sets the loading flag and echoes the raw extra before anything that can throw. It then
     * decodes extra from Base64 into a JSON map of strings, adds deviceInfo, re-encodes it, and
     * passes the result as the request's custom data. A new WMRewardAd replaces windRewardVideoAd
     * on every call.
     */
    private void loadAd(String extra, Boolean playAfterLoad, String slotId) {
        Log.d(TAG, "loadAd: " + slotId);
        rewardInLoading = true;
        sendExtra(extra);
        byte[] data = Base64.decode(extra, Base64.DEFAULT);
        String text = new String(data);
        Gson gson = new Gson();
        // 在透传参数中附加设备信息
        Map<String, String> map = gson.fromJson(text, new TypeToken<Map<String, String>>() {
        }.getType());
        // Overwrites any "mode" key the script sent. For example, {"uid":"7"} becomes
        // {"uid":"7","mode":<deviceInfo>} before re-encoding.
        map.put("mode", deviceInfo);
        String newText = gson.toJson(map);
        Log.d(TAG, "buildRewardAdlost: " + newText);
        // Base64.DEFAULT inserts line breaks into longer output; the request receives that text as
        // is.
        newText = Base64.encodeToString(newText.getBytes(), Base64.DEFAULT);

        WMRewardAdRequest request = new WMRewardAdRequest(slotId, newText, new HashMap<>());

        windRewardVideoAd = new WMRewardAd(this, request);
        final WMRewardAd rewardAd = windRewardVideoAd;

        WMRewardAdListener rewardAdListener = new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String slotId) {
                // 广告物料加载完毕
                Log.d(TAG, "onVideoAdLoadSuccess: ");
                //避免多次加载广告预缓存
                rewardInLoading = false;
                // playAfterLoad is fixed when this listener is built. The ad shown is the one
                // this load created, whatever app.windRewardVideoAd holds at this moment.
                if (playAfterLoad) {
                    HashMap<String, String> options = new HashMap<>();
                    options.put("scene_id", "567");
                    options.put("scene_desc", "转盘抽奖");
                    rewardAd.show(app, options);
                }
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                Log.d(TAG, "onVideoAdPlayStart: ");
                // Nulling the field means the next preload or "0" play creates a fresh load
                // instead of reshowing an ad already consumed.
                rewardInShow = true;
                windRewardVideoAd = null;
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                Log.d(TAG, "onVideoAdPlayEnd: ");
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo presentRewardInfo) {
                Log.d(TAG, "onVideoRewarded: ");
                Toast.makeText(app, "激励视频广告完整播放，给予奖励", Toast.LENGTH_SHORT).show();

                // The toast appears on every reward event, but the script is told only when
                // isReward is true.
                if (presentRewardInfo.isReward()) {
                    sendReward();
                }
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                Log.d(TAG, "onVideoAdClicked: ");
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                Log.d(TAG, "onVideoAdClosed: ");
                // 广告收起
                rewardAdClose();
                // Cleared on close, which lets interactionView show interstitials again.
                rewardInShow = false;
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String slotId) {
                // 激励视频广告播放出错
                Log.d(TAG, "onVideoAdPlayError: " + windMillError.getErrorCode() + windMillError.getMessage());
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String slotId) {
                // 激励视频广告物料加载失败
                rewardInLoading = false;
                // Only a load requested for immediate play shows a toast; preload failures are
                // only logged. Clearing rewardInLoading first lets the next request retry.
                if (playAfterLoad) {
                    showToast("视频广告加载失败，错误码：" + windMillError.getErrorCode());
                }

                Log.d(TAG, "onVideoAdLoadError: " + windMillError.getErrorCode() + windMillError.getMessage());
            }
        };


        // The listener is attached before loadAd so load callbacks are not missed.
        windRewardVideoAd.setRewardedAdListener(rewardAdListener);
        windRewardVideoAd.loadAd();
    }
}
