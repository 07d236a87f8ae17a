/*
 * Animates a full-window splash view into a small window in a corner of the game. g lifts the
 * splash from its parent into a new FrameLayout holder that it adds to toView. Over 300 ms the
 * holder then slides toward the bottom right while the splash scales down, and at the end the
 * holder's layout is cut to the small size. One shared instance, made by e, keeps the target size
 * and the last splash and holder until d drops them. The callback hears the start, with the
 * duration, and then the end.
 */
package c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Zooms a splash "eye" ad out of the whole window into a small view in the bottom right corner of
 * the game.
 */
public class b_2 {

    /**
     * Told of a zoom started by g: a just before both animations start, b once the splash's
     * scaling has ended and the holder has been shrunk.
     */
    public interface b_3 {
        // 动画开始，参数为动画时长（毫秒）
        void a(int animationTime);

        // 动画结束
        void b();
    }

    private static final int ANIMATION_TIME = 300;
    private static b_2 instance;

    /**
     * Gap in pixels between the small window and toView's right and bottom edges.
     */
    private final int margin;
    private int zoomOutWidth;
    private int zoomOutHeight;
    private View splashView;
    private View zoomOutView;

    /**
     * Converts dp to pixels. At density 2.0, for example, the margin is 32 px and the default
     * small window is 180 by 320 px.
     */
    private b_2(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        margin = Math.round(16 * density);
        zoomOutWidth = Math.round(90 * density);
        zoomOutHeight = Math.round(160 * density);
    }

    /**
     * Makes the instance lazily, so only the first caller's context sets the density-based sizes
     * and later contexts are ignored.
     */
    public static b_2 e(Context context) {
        if (instance == null) {
            instance = new b_2(context);
        }
        return instance;
    }

    // 缩小后的尺寸
    public void f(int width, int height) {
        // Takes pixels, not dp. It changes only zooms started afterwards, because g copies these
        // values when it begins.
        zoomOutWidth = width;
        zoomOutHeight = height;
    }

    /**
     * Moves splash from where it stands into a holder in toView and shrinks it, with its top left
     * corner as pivot, while the holder slides to the corner. Returns the holder.
     */
    public View g(View splash, ViewGroup decorView, ViewGroup toView, final b_3 callback) {
        // A splash that has not been laid out yet reports 0, so the decor view's size is used
        // instead; both may still be 0.
        int width = splash.getWidth() > 0 ? splash.getWidth() : decorView.getWidth();
        int height = splash.getHeight() > 0 ? splash.getHeight() : decorView.getHeight();
        // A view that still has a parent cannot be added to the holder, so it is detached first.
        d.b_2.a(splash);

        final FrameLayout holder = new FrameLayout(toView.getContext());
        // Holder and splash start at the splash's full size, so nothing jumps when the splash
        // moves into toView.
        holder.addView(splash, new FrameLayout.LayoutParams(width, height));
        toView.addView(holder, new ViewGroup.LayoutParams(width, height));
        splashView = splash;
        zoomOutView = holder;

        // Copied at the start so that a call to f during the animation cannot change this zoom's
        // end size.
        final int toWidth = zoomOutWidth;
        final int toHeight = zoomOutHeight;
        // With the pivot at the top left, scaling shrinks the splash toward the holder's origin,
        // so it stays inside the moving holder.
        splash.setPivotX(0);
        splash.setPivotY(0);
        callback.a(ANIMATION_TIME);
        // Puts the holder's top left where a toWidth by toHeight box sits margin px from toView's
        // bottom right. For example, toView 1080x1920 with a 180x320 window and a 32 px margin
        // gives 868 and 1568.
        holder.animate()
                .translationX(toView.getWidth() - toWidth - margin)
                .translationY(toView.getHeight() - toHeight - margin)
                .setDuration(ANIMATION_TIME)
                .start();
        // For example, a 1080x1920 splash going to 180x320 scales by about 0.1667 on both axes. A
        // zero size keeps scale 1 so there is no division by zero.
        splash.animate()
                .scaleX(width > 0 ? (float) toWidth / width : 1)
                .scaleY(height > 0 ? (float) toHeight / height : 1)
                .setDuration(ANIMATION_TIME)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // 缩小到小窗的尺寸，不再挡住游戏
                        ViewGroup.LayoutParams params = holder.getLayoutParams();
                        params.width = toWidth;
                        params.height = toHeight;
                        holder.setLayoutParams(params);
                        // b runs only after the layout change, so the callback already sees the
                        // holder at its small size.
                        callback.b();
                    }
                })
                .start();
        // Nothing here removes the holder from toView later; d only drops the references this
        // instance keeps.
        return holder;
    }

    /**
     * Neither stops running animations nor detaches any view.
     */
    public void d() {
        splashView = null;
        zoomOutView = null;
    }
}
