/*
 * Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads.
 * A splash: loaded, it fills the container with a plain orange view and closes after
 * COUNTDOWN_MILLIS, handing that view on as its eye ad, which a click dismisses.
 */
package com.windmill.sdk.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.windmill.sdk.WMAdRequest;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd {
    public static final long COUNTDOWN_MILLIS = 5000;

    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        WMAdRequest.later(0, () -> {
            WindMillError error = request.loadError();
            if (error != null) {
                listener.onSplashAdFailToLoad(error, request.getPlacementId());
                return;
            }
            View splashView = new View(activity);
            splashView.setBackgroundColor(Color.rgb(255, 140, 0));
            container.addView(splashView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onSplashAdSuccessLoad(request.getPlacementId());
            AdInfo adInfo = new AdInfo();
            listener.onSplashAdSuccessPresent(adInfo);
            WMAdRequest.later(COUNTDOWN_MILLIS, () -> listener.onSplashClosed(adInfo, new EyeAd(splashView)));
        });
    }

    private static class EyeAd implements IWMSplashEyeAd {
        private View splashView;

        EyeAd(View splashView) {
            this.splashView = splashView;
        }

        @Override
        public int[] getSuggestedSize(Context context) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new int[] {metrics.widthPixels / 4, metrics.heightPixels / 4};
        }

        @Override
        public void show(Activity activity, View view, WMSplashEyeAdListener listener) {
            splashView.setOnClickListener(v -> listener.onAdDismiss(true));
            listener.onAnimationStart(splashView);
        }

        /** The app's zoom-out has ended: the small ad stands where the app put it. */
        @Override
        public void onFinished() {}

        @Override
        public void destroy() {
            splashView.setOnClickListener(null);
            splashView = null;
        }
    }
}
