/*
 * Layout params that add a span index, a span size and header, last, full-span and visibility
 * flags for each child; every constructor only forwards to the parent class, so the extra fields
 * start at false or 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexibleLayoutParams extends CustomLinearLayoutParams {
    public boolean isFullSpan;
    public int spanIndex;
    public int spanSize;
    public boolean isHeader;
    public boolean isLast;
    public boolean isVisible;

    public FlexibleLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlexibleLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public FlexibleLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
