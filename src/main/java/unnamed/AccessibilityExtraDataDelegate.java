/*
 * Adds no extra data to accessibility nodes; the override only reads the provider's class, which
 * throws if the provider passed to the constructor was null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityExtraDataDelegate extends NodeProviderDelegate {

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        this.provider.getClass();
    }

    public AccessibilityExtraDataDelegate(NodeProvider nodeProvider) {
        super(nodeProvider);
    }
}
