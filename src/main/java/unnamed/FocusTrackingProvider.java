/*
 * Adapts a compat accessibility node provider so that focus lookups return framework node objects.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class FocusTrackingProvider extends AccessibilityNodeProviderWrapper {
    public FocusTrackingProvider(AccessibilityNodeProviderCompat accessibilityNodeProviderCompat) {
        super(accessibilityNodeProviderCompat);
    }

    /**
     * Unwraps the delegate's focused node, or returns null when the delegate reports no focused
     * node.
     */
    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        AccessibilityNodeInfoCompat findFocus = this.delegate.findFocus(i);
        if (findFocus == null) {
            return null;
        }
        return findFocus.unwrap();
    }
}
