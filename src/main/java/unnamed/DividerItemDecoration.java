/*
 * Draws a filled bar of dividerHeight pixels under each visible RecyclerView child except the
 * last, painted over the children, with horizontal insets that follow layout direction.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * A divider item decoration that draws a custom color and size as a divider for a RecyclerView.
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Paint dividerPaint;
    public final int dividerHeight;
    public final int startInset;
    public final int endInset;

    /**
     * The end inset is always 0 here, and the Paint is built once and reused on every draw.
     */
    public DividerItemDecoration(int dividerColor, int dividerHeight, int startInset) {
        this.dividerHeight = dividerHeight;
        this.startInset = startInset;
        this.endInset = 0;
        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(dividerColor);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        var childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves the last visible child without a divider; with zero or
        // one child nothing is drawn.
        for (var i = 0; i < childCount - 1; i++) {
            var child = parent.getChildAt(i);
            var holder = parent.getChildViewHolder(child);
            var itemView = holder.itemView;

            // In right-to-left layout the start inset trims the right edge instead, e.g. a 0..1080
            // item with startInset 72 gets a divider spanning 0..1008 rather than 72..1080.
            if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                c.drawRect(
                        itemView.getLeft() + endInset,
                        itemView.getBottom(),
                        itemView.getRight() - startInset,
                        itemView.getBottom() + dividerHeight,
                        dividerPaint);
            } else {
                c.drawRect(
                        itemView.getLeft() + startInset,
                        itemView.getBottom(),
                        itemView.getRight() - endInset,
                        itemView.getBottom() + dividerHeight,
                        dividerPaint);
            }
        }
    }
}
