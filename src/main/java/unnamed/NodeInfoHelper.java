/*
 * Thin static wrappers over AccessibilityNodeInfo's range-info constructor and its state
 * description getter and setter, which exist from API 30.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class NodeInfoHelper {
    /**
     * The arguments are range type, minimum, maximum and current value, and the result is typed as
     * Object.
     */
    public static Object createRangeInfo(int i, float f, float f2, float f3) {
        return new AccessibilityNodeInfo.RangeInfo(i, f, f2, f3);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }
}
