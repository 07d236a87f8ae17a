/*
 * Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads.
 * What every ad request keeps, and how the SDK answers it: later, on the main looper. A request
 * loads unless its placement id is null or empty.
 */
package com.windmill.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class WMAdRequest {
    private final String placementId;
    private final Map<String, Object> options;

    public WMAdRequest(String placementId, Map<String, Object> options) {
        this.placementId = placementId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    /** The error that loading this request ends in, or null when it loads. */
    public WindMillError loadError() {
        // The outcome depends only on the placement id in this stub; the SDK instead fetches the
        // ad over the network.
        if (placementId == null || placementId.isEmpty()) {
            return new WindMillError(600100, "placement id is empty");
        }
        return null;
    }

    public static void later(long delayMillis, Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }
}
