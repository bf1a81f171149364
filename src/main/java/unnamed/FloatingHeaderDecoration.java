/*
 * Reserves space above, and draws a header view over, the item that starts a run of RECOMMEND
 * items in a ResultAdapter list: an item qualifies when it is RECOMMEND and either sits at
 * position 0 or follows a non-RECOMMEND item. getItemOffsets sets the tip text, re-measures the
 * header when the text, the parent width or the unmeasured state changes, and caches the height in
 * headerHeight. onDraw finds the first such child on screen and paints the header into the gap
 * using that cached height, so it depends on getItemOffsets having run for that item first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;

import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws a tip header above the first item of the recommended floor.
 */
public final class FloatingHeaderDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    /**
     * Both holders build lazily through HeaderLazyInit, with 0 for the header and 1 for the tip;
     * the tip value is used as a TextView.
     */
    public final Lazy headerHolder;
    public final Lazy tipHolder;
    /**
     * -1 means never measured and forces a measure on the next qualifying getItemOffsets call;
     * onDraw uses whatever value is stored.
     */
    public int headerHeight;
    /**
     * Parent width at the last measure; a different width forces a re-measure because the header
     * is measured at an exact width.
     */
    public int lastWidth;

    public FloatingHeaderDecoration(Context context) {
        this.context = context;
        this.headerHolder = LazyKt.lazy(new HeaderLazyInit(this, 0));
        this.tipHolder = LazyKt.lazy(new HeaderLazyInit(this, 1));
        this.headerHeight = -1;
    }

    public final View getHeaderView() {
        Object value = this.headerHolder.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (View) value;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();

        // Only a ResultAdapter is handled; any other adapter keeps the offsets the superclass set.
        androidx.recyclerview.widget.ListAdapter listAdapter = adapter instanceof ResultAdapter ? (ResultAdapter) adapter : null;

        if (listAdapter == null) {
            return;
        }
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        Object previousType = null;
        List currentList = listAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        BaseListItem baseListItem = (BaseListItem) ListUtils.getOrNull(childAdapterPosition, currentList);
        // A null item leaves the offset unchanged.
        if (baseListItem != null) {
            LayoutType a2 = baseListItem.getExtra();
            LayoutType floorType = LayoutType.RECOMMEND;
            if (Intrinsics.areEqual(a2, floorType)) {
                List previousList = listAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(previousList, "getCurrentList(...)");
                BaseListItem baseListItem2 = (BaseListItem) ListUtils.getOrNull(childAdapterPosition - 1, previousList);
                // Position 0 starts a floor by itself; elsewhere a RECOMMEND predecessor means the
                // item is inside the floor, so it gets no header space.
                if (childAdapterPosition != 0) {
                    if (baseListItem2 != null) {
                        previousType = baseListItem2.getExtra();
                    }
                    if (Intrinsics.areEqual(previousType, floorType)) {
                        return;
                    }
                }
                Object value = this.tipHolder.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                // Captured before setText so the check below can tell whether the tip text
                // changed.
                String oldText = ((TextView) value).getText().toString();
                // A floor starting at position 0 gets the no-match tip string; a floor starting
                // later gets the plain tip string.
                String string = childAdapterPosition == 0 ? this.context.getString(R.string.rec_floor_tips_no_match) : this.context.getString(R.string.rec_floor_tips);
                Intrinsics.checkNotNull(string);
                Object value2 = this.tipHolder.getValue();
                Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
                ((TextView) value2).setText(string);
                // Re-measures only for new text, a first call (headerHeight -1) or a width change,
                // so scrolling with the same width and text reuses the cached height.
                if (!Intrinsics.areEqual(oldText, string) || this.headerHeight == -1 || this.lastWidth != parent.getWidth()) {
                    View headerView = getHeaderView();
                    ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
                    // A header without layout params gets MATCH_PARENT by WRAP_CONTENT before it
                    // is measured.
                    if (layoutParams == null) {
                        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        headerView.setLayoutParams(layoutParams);
                    }
                    // Width is exact at the parent's inner width. Height is UNSPECIFIED, so the tip
                    // can wrap to any number of lines.
                    headerView.measure(View.MeasureSpec.makeMeasureSpec(((parent.getWidth() - parent.getPaddingLeft()) - parent.getPaddingRight()), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    this.headerHeight = getHeaderView().getMeasuredHeight();
                    this.lastWidth = parent.getWidth();
                }
                // The top offset equals the header height, leaving exactly the gap that onDraw
                // paints into.
                outRect.top = this.headerHeight;
            }
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        View anchorView = null;
        androidx.recyclerview.widget.ListAdapter listAdapter = adapter instanceof ResultAdapter ? (ResultAdapter) adapter : null;
        if (listAdapter == null) {
            return;
        }
        // Walks attached children in child order and stops at the first one that starts a floor,
        // using the same rule as getItemOffsets.
        for (Iterator it = ViewGroupKt.getChildren(parent).iterator(); it.hasNext();) {
            View child = (View) it.next();
            int childAdapterPosition = parent.getChildAdapterPosition(child);
            List currentList = listAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            BaseListItem baseListItem = (BaseListItem) ListUtils.getOrNull(childAdapterPosition, currentList);
            if (baseListItem == null) {
                continue;
            }
            List previousList = listAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(previousList, "getCurrentList(...)");
            BaseListItem baseListItem2 = (BaseListItem) ListUtils.getOrNull(childAdapterPosition - 1, previousList);
            LayoutType a2 = baseListItem.getExtra();
            LayoutType floorType = LayoutType.RECOMMEND;
            if (Intrinsics.areEqual(a2, floorType) && (childAdapterPosition == 0 || !Intrinsics.areEqual(baseListItem2 != null ? baseListItem2.getExtra() : null, floorType))) {
                anchorView = child;
                break;
            }
        }
        if (anchorView != null) {
            int paddingLeft = parent.getPaddingLeft();
            // The header sits directly above the anchor: anchor top 300 and height 48 give a
            // layout from 252 to 300, the space getItemOffsets reserved.
            int top = anchorView.getTop() - this.headerHeight;
            int width = parent.getWidth() - parent.getPaddingRight();
            // Spans the parent's inner width, from left padding to width minus right padding,
            // matching the exact width used when measuring.
            getHeaderView().layout(paddingLeft, top, width, this.headerHeight + top);
            // View.draw paints at the view's own origin, so the canvas is shifted to the header's
            // top-left; restoreToCount in finally undoes the shift even if drawing throws.
            int save = c.save();
            c.translate(paddingLeft, top);
            try {
                getHeaderView().draw(c);
            } finally {
                c.restoreToCount(save);
            }
        }
    }
}
