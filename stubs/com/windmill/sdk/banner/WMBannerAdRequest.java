/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. A banner's request: its options give the banner's size as ad_key_width and ad_key_height. */
package com.windmill.sdk.banner;

import com.windmill.sdk.WMAdRequest;

import java.util.Map;

public class WMBannerAdRequest extends WMAdRequest {
    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, options);
    }
}
