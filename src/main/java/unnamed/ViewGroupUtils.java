/*
 * Static pass-throughs to ViewGroup's transition-group and nested-scroll-axes accessors, each
 * forwarding its arguments unchanged.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

    /**
     * Returns the axis bit flags exactly as the view reports them.
     */
    public static int getNestedScrollAxes(ViewGroup viewGroup) {
        return viewGroup.getNestedScrollAxes();
    }

    public static void setTransitionGroup(ViewGroup viewGroup, boolean z) {
        viewGroup.setTransitionGroup(z);
    }
}
