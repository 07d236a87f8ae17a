/*
 * Stand-in for the Cocos2d-x engine's bridge into the game's JavaScript. There is no JavaScript
 * engine here: evalString logs the script it is given, which is how a test or a user sees what the
 * game is told.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * Native and int-returning in the engine; void here.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
