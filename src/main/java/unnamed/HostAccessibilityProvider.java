/*
 * Routes accessibility framework requests for a view's virtual children to an
 * ExploreByTouchHelper. Node creation and focus lookup read from the helper. performAction either
 * passes host-level actions on or runs the standard focus actions against the helper's state.
 * Integer.MIN_VALUE means no virtual view is focused, matching the helper's invalid id.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.WeakHashMap;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

public final class HostAccessibilityProvider extends androidx.core.view.accessibility.AccessibilityNodeProviderCompat {
    public final ExploreByTouchHelper host;

    public HostAccessibilityProvider(ExploreByTouchHelper host) {
        this.host = host;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain copies the node taken from the helper, so the returned
        // wrapper holds its own instance rather than the helper's.
        return new AccessibilityNodeInfoCompat(AccessibilityNodeInfo.obtain(this.host.i(virtualViewId).a));
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focusType) {
        ExploreByTouchHelper helper = this.host;
        // focusType 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY; any other focus type is
        // answered from keyboard focus.
        int virtualViewId = focusType == 2 ? helper.getAccessibilityFocusedVirtualViewId() : helper.getKeyboardFocusedVirtualViewId();
        if (virtualViewId == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(virtualViewId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        ExploreByTouchHelper helper = this.host;
        View hostView = helper.g;
        // Id -1 is the helper's host id. Only that id skips the virtual-view branches and is
        // handed on below together with the host view and the arguments.
        if (virtualViewId != -1) {
            boolean handled = true;
            // Actions 1, 2, 64 and 128 are ACTION_FOCUS, ACTION_CLEAR_FOCUS,
            // ACTION_ACCESSIBILITY_FOCUS and ACTION_CLEAR_ACCESSIBILITY_FOCUS; every other action
            // goes to helper.j.
            if (action != 1) {
                if (action != 2) {
                    if (action != 64) {
                        if (action != 128) {
                            return helper.j(virtualViewId, action);
                        }
                        // Clearing succeeds only for the view that currently holds accessibility
                        // focus. It then redraws the host and sends event 65536,
                        // TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED.
                        if (helper.getAccessibilityFocusedVirtualViewId() != virtualViewId) {
                            return false;
                        }
                        helper.i = Integer.MIN_VALUE;
                        hostView.invalidate();
                        helper.sendEventForVirtualView(virtualViewId, 65536);
                        return true;
                    }
                    AccessibilityManager accessibilityManager = helper.f;
                    // Accessibility focus is granted only while accessibility and touch
                    // exploration are both on. Example: with focus on 3, a request for 5 sends the
                    // cleared event for 3, then 32768 (TYPE_VIEW_ACCESSIBILITY_FOCUSED) for 5, and
                    // returns true. A request for 3 itself returns false.
                    if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                        int focusedId = helper.getAccessibilityFocusedVirtualViewId();
                        if (focusedId != virtualViewId) {
                            if (focusedId != Integer.MIN_VALUE) {
                                helper.i = Integer.MIN_VALUE;
                                helper.g.invalidate();
                                helper.sendEventForVirtualView(focusedId, 65536);
                            }
                            helper.i = virtualViewId;
                            hostView.invalidate();
                            helper.sendEventForVirtualView(virtualViewId, 32768);
                            return true;
                        }
                        handled = false;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
                return helper.clearKeyboardFocusForVirtualView(virtualViewId);
            }
            return helper.requestKeyboardFocusForVirtualView(virtualViewId);
        }
        WeakHashMap viewMap = tt9.a;
        return dt9.j(hostView, action, arguments);
    }
}
