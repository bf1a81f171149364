/*
 * Static helper that reports whether a view currently holds accessibility focus.
 */
package unnamed;

import android.view.View;

public abstract class AccessibilityUtils2 {
    public static boolean isAccessibilityFocused(View view) {
        return view.isAccessibilityFocused();
    }
}
