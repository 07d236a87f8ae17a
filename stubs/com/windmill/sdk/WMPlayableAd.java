/*
 * Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads.
 * The load and play cycle that its rewarded and interstitial ads share: a loaded ad is ready until
 * it is shown; shown, it starts, plays for PLAY_MILLIS, ends and closes.
 */
package com.windmill.sdk;

import android.app.Activity;

import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public abstract class WMPlayableAd {
    public static final long PLAY_MILLIS = 15000;

    private final WMAdRequest request;
    private boolean ready;

    protected WMPlayableAd(WMAdRequest request) {
        this.request = request;
    }

    public void loadAd() {
        WMAdRequest.later(0, () -> {
            WindMillError error = request.loadError();
            ready = error == null;
            if (ready) {
                loaded(request.getPlacementId());
            } else {
                loadFailed(error, request.getPlacementId());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The activity and options go unused in this stub, whereas the SDK shows the ad over the given
     * activity.
     */
    public void show(Activity activity, HashMap<String, String> options) {
        WMAdRequest.later(0, () -> {
            if (!ready) {
                playFailed(new WindMillError(600101, "ad is not ready"), request.getPlacementId());
                return;
            }
            ready = false;
            AdInfo adInfo = new AdInfo();
            playStarted(adInfo);
            WMAdRequest.later(PLAY_MILLIS, () -> {
                playEnded(adInfo);
                closed(adInfo);
            });
        });
    }

    protected abstract void loaded(String placementId);

    protected abstract void loadFailed(WindMillError error, String placementId);

    protected abstract void playStarted(AdInfo adInfo);

    protected abstract void playEnded(AdInfo adInfo);

    protected abstract void playFailed(WindMillError error, String placementId);

    protected abstract void closed(AdInfo adInfo);
}
