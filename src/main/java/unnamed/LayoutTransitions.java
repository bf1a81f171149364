/*
 * Layout helpers: a recursive check for an active LayoutTransition anywhere in a view tree, and
 * shared match-parent layout params with zero margins.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitions {
    public static final ViewGroup.MarginLayoutParams FULL_SIZE_MARGINS;
    /**
     * Depth-first: checks a group's own transition before its children and returns at the first
     * match; plain views, and groups with no active transition in their subtree, give false.
     */
    public static boolean isAnyLayoutChanging(View view) {
        int i = 0;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition == null || !layoutTransition.isChangingLayout()) {
                int childCount = viewGroup.getChildCount();
                while (true) {
                    if (i < childCount) {
                        if (isAnyLayoutChanging(viewGroup.getChildAt(i))) {
                            return true;
                        }
                        i++;
                    } else {
                        return false;
                    }
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    static {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height; all four margins
        // are then set to zero.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        FULL_SIZE_MARGINS = marginLayoutParams;
        marginLayoutParams.setMargins(0, 0, 0, 0);
    }
}
