/*
 * Builds one line that describes the device from android.os.Build fields and the display metrics,
 * as space-separated label:value pairs.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceInfoUtils {

    // 设备信息：品牌、型号、系统版本和屏幕，合成一个字符串
    public static String getDeviceAllInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Ends, for example, in "screen:1080x2340 dpi:440". widthPixels and heightPixels follow
        // the current orientation.
        return "brand:" + Build.BRAND
                + " manufacturer:" + Build.MANUFACTURER
                + " model:" + Build.MODEL
                + " android:" + Build.VERSION.RELEASE
                + " sdk:" + Build.VERSION.SDK_INT
                + " screen:" + metrics.widthPixels + "x" + metrics.heightPixels
                + " dpi:" + metrics.densityDpi;
    }
}
