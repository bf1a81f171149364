/*
 * Holds one untyped payload; the constructor ignores its argument and sets nothing.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemHolder {
    public Object payload;

    public CollectionItemHolder(AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo) {
    }
}
