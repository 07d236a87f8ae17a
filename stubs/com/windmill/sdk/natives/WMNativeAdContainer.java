/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. The view that a self-rendered native ad is connected to. */
package com.windmill.sdk.natives;

import android.content.Context;
import android.widget.FrameLayout;

public class WMNativeAdContainer extends FrameLayout {
    public WMNativeAdContainer(Context context) {
        super(context);
    }
}
