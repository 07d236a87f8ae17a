/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. Loads the native ads of a request: as many as it asks for. */
package com.windmill.sdk.natives;

import android.content.Context;

import com.windmill.sdk.WMAdRequest;
import com.windmill.sdk.WindMillError;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {
    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    private final WMNativeAdRequest request;
    private List<WMNativeAdData> nativeADDataList;

    public WMNativeAd(Context context, WMNativeAdRequest request) {
        this.request = request;
    }

    public void loadAd(NativeAdLoadListener listener) {
        WMAdRequest.later(0, () -> {
            WindMillError error = request.loadError();
            if (error != null) {
                listener.onError(error, request.getPlacementId());
                return;
            }
            List<WMNativeAdData> list = new ArrayList<>();
            for (int i = 1; i <= request.getAdCount(); i++) {
                list.add(new WMNativeAdData(request.getPlacementId() + " #" + i));
            }
            nativeADDataList = list;
            listener.onFeedAdLoad(request.getPlacementId());
        });
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return nativeADDataList;
    }

    public void destroy() {
        nativeADDataList = null;
    }
}
