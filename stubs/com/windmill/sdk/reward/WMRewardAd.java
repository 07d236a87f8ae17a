/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. A rewarded video: the viewer always watches it to the end here, and is rewarded. */
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.WMPlayableAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMRewardAd extends WMPlayableAd {
    private WMRewardAdListener listener;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        super(request);
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded(String placementId) {
        listener.onVideoAdLoadSuccess(placementId);
    }

    @Override
    protected void loadFailed(WindMillError error, String placementId) {
        listener.onVideoAdLoadError(error, placementId);
    }

    @Override
    protected void playStarted(AdInfo adInfo) {
        listener.onVideoAdPlayStart(adInfo);
    }

    @Override
    protected void playEnded(AdInfo adInfo) {
        listener.onVideoAdPlayEnd(adInfo);
        listener.onVideoRewarded(adInfo, new WMRewardInfo(true));
    }

    @Override
    protected void playFailed(WindMillError error, String placementId) {
        listener.onVideoAdPlayError(error, placementId);
    }

    @Override
    protected void closed(AdInfo adInfo) {
        listener.onVideoAdClosed(adInfo);
    }
}
