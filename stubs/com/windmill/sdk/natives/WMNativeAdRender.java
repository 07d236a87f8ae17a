/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. What the app gives to draw a self-rendered native ad: it makes the ad's view and fills it. */
package com.windmill.sdk.natives;

import android.content.Context;
import android.view.View;

public interface WMNativeAdRender {
    View createView(Context context, int adPatternType);

    void renderAdView(View view, WMNativeAdData adData);
}
