/*
 * Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads.
 * One native ad: always self-rendered and an image ad here, with a title, a description and a call
 * to action for the app's render to show.
 */
package com.windmill.sdk.natives;

import android.app.Activity;
import android.view.View;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMNativeAdData {
    /** The pattern type of an image ad (4 is a video ad). */
    private static final int IMAGE_AD = 2;

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(WindMillError error);
    }

    private final String title;
    private NativeAdInteractionListener interactionListener;

    WMNativeAdData(String title) {
        this.title = title;
    }

    /**
     * Always false in this stub, whereas the SDK reports for each ad whether it is an express ad.
     */
    public boolean isExpressAd() {
        return false;
    }

    public int getAdPatternType() {
        return IMAGE_AD;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Fixed texts in this stub, the same for every ad, whereas the SDK gives each ad's own
     * description and call to action.
     */
    public String getDesc() {
        return "Sponsored";
    }

    public String getCTAText() {
        return "Open";
    }

    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render) {
        View view = render.createView(activity, getAdPatternType());
        render.renderAdView(view, this);
        container.removeAllViews();
        container.addView(view);
        if (interactionListener != null) {
            interactionListener.onADExposed(new AdInfo());
        }
    }

    /** Does nothing: this stand-in makes no express (template) ads. */
    public void render() {}

    /** None: this stand-in makes no express (template) ads. */
    public View getExpressAdView() {
        return null;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        interactionListener = listener;
    }

    /** Keeps nothing: this stand-in makes no video ads. */
    public void setMediaListener(NativeADMediaListener listener) {}

    public void destroy() {
        interactionListener = null;
    }
}
