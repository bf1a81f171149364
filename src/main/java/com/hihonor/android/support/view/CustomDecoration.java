/*
 * getItemOffsets reserves a strip of size pixels below each row in a vertical list, or to the
 * right of each column otherwise. onDraw paints a rectangle of the same size into that strip. Both
 * use hasDivider, so a row gets space exactly when it gets a line. setDrawable sets the colour of
 * the shared Paint.
 */
package com.hihonor.android.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel divider of a given colour between the rows of a support page list (vertical lists
 * draw it under each row, horizontal ones after each column); the last row gets one only when
 * drawLast is set.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final boolean drawLast;
    private final Paint paint = new Paint();
    private final int size;

    public CustomDecoration(Context context, int orientation, boolean drawLast) {
        this.orientation = orientation;
        this.drawLast = drawLast;
        // Half the density, rounded, and at least 1 pixel. Density 3.0 gives round(1.5) = 2,
        // density 1.0 gives round(0.5) = 1, and density 0.75 gives round(0.375) = 0, which is
        // raised to 1.
        this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
    }

    /** The divider's colour. */
    public void setDrawable(int color) {
        paint.setColor(color);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        // Without an adapter every row gets a divider. With 5 items, only position 4 is skipped
        // unless drawLast is set. A detached child's position is -1, which is below the limit, so
        // it keeps its divider.
        return drawLast || adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            // Empty offsets mean the last row reserves no gap.
            outRect.setEmpty();
        } else if (orientation == DividerItemDecoration.VERTICAL) {
            // Any orientation other than DividerItemDecoration.VERTICAL is handled as horizontal.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently attached to the list are drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == DividerItemDecoration.VERTICAL) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
