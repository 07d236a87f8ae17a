/*
 * Frees a view for a new parent; with no parent, or one that is not a ViewGroup, it does nothing.
 */
package d;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class b_2 {

    // 把 view 从它的父布局中移除
    public static void a(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
