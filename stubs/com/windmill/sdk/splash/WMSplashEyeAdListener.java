/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. */
package com.windmill.sdk.splash;

import android.view.View;

public interface WMSplashEyeAdListener {
    void onAnimationStart(View splashView);

    void onAdDismiss(boolean dismissedByUser);
}
