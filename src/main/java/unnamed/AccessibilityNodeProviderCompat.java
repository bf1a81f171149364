/*
 * Wraps an accessibility node provider: the no-argument constructor creates a NodeProviderBridge
 * bound to this object, and the other constructor stores a given platform provider. The node,
 * focus and action methods return null or false unless a subclass overrides them.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

public class AccessibilityNodeProviderCompat {
    public final Object provider;

    public AccessibilityNodeProviderCompat() {
        this.provider = new NodeProviderBridge(this);
    }

    public AccessibilityNodeProviderCompat(AccessibilityNodeProvider accessibilityNodeProvider) {
        this.provider = accessibilityNodeProvider;
    }

    public NodeInfoWrapper createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfoWrapper findFocus(int focus) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
