/*
 * Static pass-throughs to framework AccessibilityNodeInfo and CollectionItemInfo calls, for
 * callers that hold a framework node or an untyped item info. The node lookups wrap a non-null
 * framework result in an AccessibilityNodeInfoCompat and return null when the framework returns
 * null, so callers must test for null. The other methods read or write one property of the given
 * node or item and keep no state of their own.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat;

public abstract class AccessibilityNodeInfoHelper {
    /**
     * Mind the argument order: the first int is the column index and the second the row index, and
     * column span comes before row span. So (false, 2, 5, 1, 1, ...) describes one cell at column
     * 2, row 5.
     */
    public static CollectionItemInfoCompat createCollectionItemInfo(boolean z, int i, int i2, int i3, int i4, boolean z2, String str, String str2) {
        return new CollectionItemInfoCompat(new AccessibilityNodeInfo.CollectionItemInfo.Builder().setHeading(z).setColumnIndex(i).setRowIndex(i2).setColumnSpan(i3).setRowSpan(i4).setSelected(z2).setRowTitle(str).setColumnTitle(str2).build());
    }

    /**
     * The second int is forwarded unchanged as the framework's second getChild argument, next to
     * the child index.
     */
    public static AccessibilityNodeInfoCompat getChild(AccessibilityNodeInfo accessibilityNodeInfo, int i, int i2) {
        AccessibilityNodeInfo child = accessibilityNodeInfo.getChild(i, i2);
        if (child != null) {
            return new AccessibilityNodeInfoCompat(child, 0);
        }
        return null;
    }

    /**
     * The argument must be a framework CollectionItemInfo, or the cast fails with
     * ClassCastException.
     */
    public static String getColumnTitle2(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getColumnTitle();
    }

    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtraRenderingInfo();
    }

    public static AccessibilityNodeInfoCompat getParent(AccessibilityNodeInfo accessibilityNodeInfo, int i) {
        AccessibilityNodeInfo parent = accessibilityNodeInfo.getParent(i);
        if (parent != null) {
            return new AccessibilityNodeInfoCompat(parent, 0);
        }
        return null;
    }

    /**
     * The same cast rule applies as in getColumnTitle2.
     */
    public static String getRowTitle2(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getRowTitle();
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static void setTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setTextSelectable(z);
    }

    public static void setUniqueId(AccessibilityNodeInfo accessibilityNodeInfo, String str) {
        accessibilityNodeInfo.setUniqueId(str);
    }
}
