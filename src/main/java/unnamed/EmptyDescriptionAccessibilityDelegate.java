/*
 * Accessibility delegate that lets the default node info be filled in, then blanks its content
 * description so nothing is announced from it.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyDescriptionAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeBuilder) {
        Intrinsics.checkNotNullParameter(view, "host");
        Intrinsics.checkNotNullParameter(accessibilityNodeBuilder, "info");
        // super runs first, so the description it sets is the one overwritten with the empty
        // string.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeBuilder);
        accessibilityNodeBuilder.setContentDescription("");
    }
}
