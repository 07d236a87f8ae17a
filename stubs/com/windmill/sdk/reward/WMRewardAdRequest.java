/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. A rewarded ad's request, with the custom data that the app hands it. */
package com.windmill.sdk.reward;

import com.windmill.sdk.WMAdRequest;

import java.util.Map;

public class WMRewardAdRequest extends WMAdRequest {
    private final String customData;

    public WMRewardAdRequest(String placementId, String customData, Map<String, Object> options) {
        super(placementId, options);
        this.customData = customData;
    }
}
