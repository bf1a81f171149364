/*
 * Accessibility support for a NestedScrollView, which it presents as a ScrollView. Events and node
 * info report the vertical scroll range and position; nodes offer backward and up actions only
 * when scrolled down and forward and down actions only when more content lies below. Performed
 * scroll actions move smoothly by one page of visible height minus padding.
 */
package unnamed;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override // unnamed.AccessibilityDelegateBase
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        accessibilityEvent.setClassName(ScrollView.class.getName());
        // Scrollable only when content extends past the viewport; the maximum Y is the scroll
        // range, while the maximum X is set to the current X.
        accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
        accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
        AccessibilityRecordUtils.setMaxScrollX(accessibilityEvent, nestedScrollView.getScrollX());
        AccessibilityRecordUtils.setMaxScrollY(accessibilityEvent, nestedScrollView.getScrollRange());
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeBuilder) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeBuilder);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        accessibilityNodeBuilder.setClassName(ScrollView.class.getName());
        // Disabled views and views with nothing to scroll get no scroll actions.
        if (nestedScrollView.isEnabled()) {
            int scrollRange = nestedScrollView.getScrollRange();
            if (scrollRange > 0) {
                accessibilityNodeBuilder.setScrollable(true);
                if (nestedScrollView.getScrollY() > 0) {
                    accessibilityNodeBuilder.addAction(AccessibilityAction.ACTION_SCROLL_BACKWARD);
                    accessibilityNodeBuilder.addAction(AccessibilityAction.ACTION_SCROLL_UP);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    accessibilityNodeBuilder.addAction(AccessibilityAction.ACTION_SCROLL_FORWARD);
                    accessibilityNodeBuilder.addAction(AccessibilityAction.ACTION_SCROLL_DOWN);
                }
            }
        }
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Actions the base delegate already handled are not handled again.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        if (!nestedScrollView.isEnabled()) {
            return false;
        }
        int height = nestedScrollView.getHeight();
        Rect rect = new Rect();
        // When the view is untransformed and visible on screen, the page uses the visible height,
        // so a partly clipped view scrolls by what is shown.
        if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
            height = rect.height();
        }
        // Action 4096 and the scroll-down id fall through to the forward scroll at the end; 8192
        // and the scroll-up id scroll backward; any other action is refused.
        if (i != 4096) {
            if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                int paddingBottom = height - nestedScrollView.getPaddingBottom();
                int paddingTop = paddingBottom - nestedScrollView.getPaddingTop();
                // Clamped at 0: height 1000 with 20 padding top and bottom gives a 960 page, so
                // scrollY 500 goes to 0; already at the top, nothing moves and false is returned.
                int max = Math.max(nestedScrollView.getScrollY() - paddingTop, 0);
                if (max == nestedScrollView.getScrollY()) {
                    return false;
                }
                nestedScrollView.smoothScrollTo(0, max, true);
                return true;
            } else if (i != android.R.id.accessibilityActionScrollDown) {
                return false;
            }
        }
        int paddingBottom2 = height - nestedScrollView.getPaddingBottom();
        int paddingTop2 = paddingBottom2 - nestedScrollView.getPaddingTop();
        // Clamped at the scroll range: scrollY 500, page 960 and range 1200 go to 1200; already at
        // the end, nothing moves and false is returned.
        int min = Math.min(nestedScrollView.getScrollY() + paddingTop2, nestedScrollView.getScrollRange());
        if (min == nestedScrollView.getScrollY()) {
            return false;
        }
        nestedScrollView.smoothScrollTo(0, min, true);
        return true;
    }
}
