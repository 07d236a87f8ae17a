/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. A closed splash that goes on as a small "eye" ad. */
package com.windmill.sdk.splash;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface IWMSplashEyeAd {
    /** The small ad's width and height in pixels. */
    int[] getSuggestedSize(Context context);

    void show(Activity activity, View view, WMSplashEyeAdListener listener);

    void onFinished();

    void destroy();
}
