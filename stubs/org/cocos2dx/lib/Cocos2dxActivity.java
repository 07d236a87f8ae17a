/*
 * Stand-in for the Cocos2d-x engine's activity, which this repository does not hold: it makes the
 * game's frame, puts the view from onCreateView() into it and shows it. There is no GL thread and
 * no game loop here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        mFrameLayout.addView(onCreateView());
        setContentView(mFrameLayout);
    }

    /**
     * The engine's version also sets an EGL config chooser; this returns the bare view.
     */
    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /** Runs the runnable at once: this stand-in has no GL thread to queue it on. */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
