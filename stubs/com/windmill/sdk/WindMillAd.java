/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. The SDK's entry: it keeps the settings it is given. */
package com.windmill.sdk;

import android.app.Activity;
import android.content.Context;

public class WindMillAd {
    private static final WindMillAd SHARED = new WindMillAd();

    private boolean adult;
    private boolean personalizedAdvertisingOn;
    private boolean debugEnable;
    private String appId;

    public static WindMillAd sharedAds() {
        return SHARED;
    }

    /** Asks for nothing: this stand-in needs no permission. */
    public static void requestPermission(Activity activity) {}

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setPersonalizedAdvertisingOn(boolean personalizedAdvertisingOn) {
        this.personalizedAdvertisingOn = personalizedAdvertisingOn;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    /**
     * Only keeps the id in this stub, whereas the SDK's startWithAppId also initializes the SDK
     * with the context.
     */
    public void startWithAppId(Context context, String appId) {
        this.appId = appId;
    }
}
