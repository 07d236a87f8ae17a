/*
 * Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads.
 * A banner: loaded, it holds a plain blue ad view of the requested size.
 */
package com.windmill.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.windmill.sdk.WMAdRequest;
import com.windmill.sdk.WindMillError;

import java.util.Map;

public class WMBannerView extends FrameLayout {
    private WMBannerAdListener listener;
    private boolean ready;

    public WMBannerView(Context context) {
        super(context);
    }

    /** Nothing to animate: this stand-in's banner never rotates to another ad. */
    public void setAutoAnimation(boolean autoAnimation) {}

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(WMBannerAdRequest request) {
        WMAdRequest.later(0, () -> {
            WindMillError error = request.loadError();
            if (error != null) {
                listener.onAdLoadError(error, request.getPlacementId());
                return;
            }
            Map<String, Object> options = request.getOptions();
            View ad = new View(getContext());
            ad.setBackgroundColor(Color.rgb(30, 90, 200));
            removeAllViews();
            addView(ad, new LayoutParams((Integer) options.get("ad_key_width"), (Integer) options.get("ad_key_height")));
            ready = true;
            listener.onAdLoadSuccess(request.getPlacementId());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        removeAllViews();
        ready = false;
    }
}
