/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. An interstitial ad. */
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.WMPlayableAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

/**
 * Forwards each load, play and close hook of WMPlayableAd to the matching callback of the listener
 * given to setInterstitialAdListener.
 */
public class WMInterstitialAd extends WMPlayableAd {
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        super(request);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded(String placementId) {
        listener.onInterstitialAdLoadSuccess(placementId);
    }

    @Override
    protected void loadFailed(WindMillError error, String placementId) {
        listener.onInterstitialAdLoadError(error, placementId);
    }

    @Override
    protected void playStarted(AdInfo adInfo) {
        listener.onInterstitialAdPlayStart(adInfo);
    }

    @Override
    protected void playEnded(AdInfo adInfo) {
        listener.onInterstitialAdPlayEnd(adInfo);
    }

    @Override
    protected void playFailed(WindMillError error, String placementId) {
        listener.onInterstitialAdPlayError(error, placementId);
    }

    @Override
    protected void closed(AdInfo adInfo) {
        listener.onInterstitialAdClosed(adInfo);
    }
}
