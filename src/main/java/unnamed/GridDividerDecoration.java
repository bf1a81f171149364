/*
 * RecyclerView decoration that draws a horizontal divider under chosen preference rows.
 * shouldDrawDivider is the single rule that both passes use: getItemOffsets reserves dividerHeight
 * below each chosen row, and onDrawOver paints the divider drawable into that gap across the full
 * width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.preference.PreferenceFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class GridDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public int dividerHeight;
    /**
     * Decides the result only for the last attached child; every other child depends on its
     * neighbour.
     */
    public boolean showLastDivider = true;
    public final PreferenceFragment fragment;

    public GridDividerDecoration(PreferenceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * True only for an enabled PreferenceViewHolder: the last attached child follows
     * showLastDivider, and any other child needs the next child to be a PreferenceViewHolder whose
     * selected flag is set; for example, with children A (enabled) then B (selected), A gets a
     * divider.
     */
    public final boolean shouldDrawDivider(RecyclerView recyclerView, View view) {
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        boolean z = false;
        if ((childViewHolder instanceof PreferenceViewHolder) && ((PreferenceViewHolder) childViewHolder).enabled) {
            boolean draw = this.showLastDivider;
            int indexOfChild = recyclerView.indexOfChild(view);
            // indexOfChild counts attached views, so "last" means last on screen, not last in the
            // adapter.
            if (indexOfChild < recyclerView.getChildCount() - 1) {
                RecyclerView.ViewHolder nextViewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(indexOfChild + 1));
                if ((nextViewHolder instanceof PreferenceViewHolder) && ((PreferenceViewHolder) nextViewHolder).selected) {
                    draw = true;
                } else {
                    return false;
                }
            }
            if (draw) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (shouldDrawDivider(parent, view)) {
            // Reserves the divider's height below the item so the divider drawn over it doesn't
            // cover the next view.
            outRect.bottom = this.dividerHeight;
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // With no drawable nothing is painted, though offsets still reserve dividerHeight.
        if (this.divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            if (shouldDrawDivider(parent, childAt)) {
                // getY includes translation, so the divider follows items while they move.
                int y = ((int) childAt.getY()) + childAt.getHeight();
                Drawable drawable = this.divider;
                drawable.setBounds(0, y, width, this.dividerHeight + y);
                drawable.draw(canvas);
            }
        }
    }
}
