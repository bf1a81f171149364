/*
 * Adds nothing to VirtualItem; its constructor passes all four arguments straight through.
 */
package unnamed;

import android.graphics.Rect;

public final class RangeVirtualItem extends VirtualItem {

    public RangeVirtualItem(int first, int second, int third, Rect rect) {
        super(first, second, third, rect);
    }
}
