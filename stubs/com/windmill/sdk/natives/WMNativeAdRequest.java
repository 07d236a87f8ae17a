/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. A native ad's request, for adCount ads. */
package com.windmill.sdk.natives;

import com.windmill.sdk.WMAdRequest;

import java.util.Map;

public class WMNativeAdRequest extends WMAdRequest {
    private final int adCount;

    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        super(placementId, options);
        this.adCount = adCount;
    }

    public int getAdCount() {
        return adCount;
    }
}
