/*
 * Accessibility delegate whose four hooks each pick a behaviour by the mode fixed at construction.
 * Modes 1 and 3 clear the item count and index of initialized events, mode 2 marks nodes clickable
 * and drops their text, and mode 0 adds null checks to populating events and to the request-send
 * path. Every other mode, and every hook a mode does not match, calls only the platform default.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.hihonor.search.utils.LogUtils;

import okhttp3.internal.Util;
import kotlin.jvm.internal.Intrinsics;

/**
 * Accessibility delegate whose behaviour is chosen by {@link #mode}.
 */
public final class MultiModeAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * Final, so a delegate keeps one behaviour for its life; values other than 0 to 3 reach the
     * default branch in every hook.
     */
    public final int mode;

    public MultiModeAccessibilityDelegate(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        // Modes 1 and 3 run identical steps, and the super call comes first so the -1 values
        // overwrite whatever the default filled in.
        switch (mode) {
            case 1:
                // A null host or event throws here, before any default work; the default branch
                // makes no such check.
                Intrinsics.checkNotNullParameter(view, "host");
                Intrinsics.checkNotNullParameter(event, "event");
                super.onInitializeAccessibilityEvent(view, event);
                // -1 is the undefined value for both fields, so no list position from the default
                // survives.
                event.setItemCount(-1);
                event.setCurrentItemIndex(-1);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "host");
                Intrinsics.checkNotNullParameter(event, "event");
                super.onInitializeAccessibilityEvent(view, event);
                event.setItemCount(-1);
                event.setCurrentItemIndex(-1);
                return;
            default:
                super.onInitializeAccessibilityEvent(view, event);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        switch (mode) {
            // Only mode 2 changes node info; the text is set after super, so it replaces what the
            // default copied from the view and the node reads as clickable with no text.
            case 2:
                Intrinsics.checkNotNullParameter(view, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.setClickable(true);
                info.setText(null);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, info);
                return;
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        switch (mode) {
            case 0:
                // In mode 0 a null host or event throws before default population runs; the event
                // content is left as the default produced it.
                Intrinsics.checkNotNullParameter(view, "host");
                Intrinsics.checkNotNullParameter(event, "event");
                super.onPopulateAccessibilityEvent(view, event);
                LogUtils logUtils = LogUtils.INSTANCE;
                event.toString();
                return;
            default:
                super.onPopulateAccessibilityEvent(view, event);
                return;
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        switch (mode) {
            case 0:
                // Mode 0 checks all three arguments, then returns the default decision, so the
                // event is sent or blocked exactly as without the mode.
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(child, "child");
                Intrinsics.checkNotNullParameter(event, "event");
                LogUtils logUtils = LogUtils.INSTANCE;
                Util.toHexString(host.hashCode());
                event.toString();
                return super.onRequestSendAccessibilityEvent(host, child, event);
            default:
                return super.onRequestSendAccessibilityEvent(host, child, event);
        }
    }
}
