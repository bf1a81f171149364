/*
 * Draws horizontal dividers under RecyclerView children laid out in rows of spanCount columns,
 * each divider spanning only its child's column. onDraw first screens out the cases with nothing
 * to draw, then drawDividers works in two passes. The first pass scans the attached children in
 * order, tracking row and column and deciding for each child whether a divider belongs below it,
 * and records the result as DividerItem entries. The second pass draws the drawable under each
 * marked child. Insets depend on moduleName and showDividers, and the public mutable flags
 * hideSingleRow, isFirstRowSkipped and isGridMode change which dividers appear.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class GroupDividerDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public final Context context;
    public final Integer dividerLimit;
    public boolean hideSingleRow;
    public boolean isFirstRowSkipped;
    public boolean isGridMode;
    public final String moduleName;
    public int spanCount;
    public final Boolean showDividers;
    /**
     * Reused for every child's bounds, so no Rect is allocated per child.
     */
    public final Rect tmpRect;

    public GroupDividerDecoration(Context context, boolean isGridMode, int spanCount, String moduleName, Boolean showDividers, Integer dividerLimit, int defaultsMask) {
        super(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        // Bits of defaultsMask select the default value of the optional arguments
        if ((defaultsMask & 8) != 0) {
            moduleName = "0";
        }
        Boolean showDividersValue = (defaultsMask & 16) != 0 ? Boolean.FALSE : showDividers;
        Integer dividerLimitValue = (defaultsMask & 32) != 0 ? Integer.valueOf(1) : dividerLimit;
        // This check runs after the default is applied, so a null moduleName is accepted when bit
        // 8 is set.
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.context = context;
        this.isGridMode = isGridMode;
        this.spanCount = spanCount;
        this.moduleName = moduleName;
        this.showDividers = showDividersValue;
        this.dividerLimit = dividerLimitValue;
        this.isFirstRowSkipped = false;
        this.tmpRect = new Rect();
        Drawable divider = ViewFinder.getDrawable(context, R.drawable.recyclerview_divider);
        // If the resource yields no drawable, the base class keeps the list divider it loaded from
        // the theme.
        if (divider != null) {
            setDrawable(divider);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // In list mode with hideSingleRow set, a dividerLimit of exactly 1 suppresses all drawing;
        // a null limit or any other value falls through.
        if (!this.isGridMode && this.hideSingleRow) {
            Integer num = this.dividerLimit;
            if (num != null && num.intValue() == 1) {
                return;
            }
        }
        // Overriding onDraw replaces the base class drawing entirely, while the inherited
        // getItemOffsets still reserves the drawable's height under each child.
        Drawable mDivider = getDrawable();
        if (recyclerView.getLayoutManager() == null || mDivider == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof RecyclerView.Adapter)) {
            adapter = null;
        }
        if (adapter == null) {
            return;
        }
        // Any throwable from drawing is caught here, so it does not propagate out of onDraw.
        try {
            drawDividers(canvas, recyclerView, mDivider, adapter);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    public final void drawDividers(Canvas canvas, RecyclerView recyclerView, Drawable drawable, RecyclerView.Adapter adapter) {
        canvas.save();
        boolean clipToPadding = recyclerView.getClipToPadding();
        int row = 0;
        int left;
        int right;
        // With clipToPadding, dividers are limited to the padded area and the canvas is clipped to
        // it; without it, they span the full width. The save and restore around this method undo
        // the clip.
        if (clipToPadding) {
            left = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            right = recyclerView.getWidth();
            left = 0;
        }
        String moduleName = this.moduleName;
        boolean useNarrowInset;
        // True only when moduleName is "0" or "26" and showDividers is TRUE; a null or FALSE
        // showDividers always selects the other end inset.
        if (!Intrinsics.areEqual(moduleName, "0") && !Intrinsics.areEqual(moduleName, "26") || !Intrinsics.areEqual(this.showDividers, Boolean.TRUE)) {
            useNarrowInset = false;
        } else {
            useNarrowInset = true;
        }
        Context context = this.context;
        int baseInset = (int) context.getResources().getDimension(R.dimen.ui_20_dip);
        // The start inset is the value AiLog.getItemInset returns for this list and moduleName,
        // plus a fixed base dimension.
        int startInset = AiLog.getItemInset(recyclerView, moduleName, false) + baseInset;
        int endInset = (int) (useNarrowInset ? context.getResources().getDimension(R.dimen.ui_4_dip)
                : context.getResources().getDimension(R.dimen.magic_dimens_element_horizontal_middle_2));
        int lastIndex = recyclerView.getChildCount() - 1;
        ArrayList<DividerItem> items = new ArrayList<>();
        // Walk the children, recording each one's row and column and whether a divider goes below it
        if (lastIndex >= 0) {
            int column = 0;
            int index = 0;
            while (true) {
                // A child gets a divider when it and the next spanCount minus column children all
                // exist and none has view type 3. A row ends after the child in the last column
                // when the next child exists, or as soon as a type-3 child is found in that
                // window. Running past the last child gives no divider and no row end. Example
                // with spanCount 2 and five ordinary children: children 0 to 3 get dividers, rows
                // end after children 1 and 3, and child 4 gets none.
                int remaining = this.spanCount - column;
                boolean hasDivider;
                boolean endsRow;
                scan: {
                    noRowEnd: {
                        // When column exceeds spanCount, remaining is negative, and the child gets
                        // a divider without ending the row.
                        if (remaining >= 0) {
                            int offset = 0;
                            while (true) {
                                int position = index + offset;
                                if (position > lastIndex) {
                                    hasDivider = false;
                                    break noRowEnd;
                                }
                                if (adapter.getItemViewType(position) != 3) {
                                    int spanCount = this.spanCount;
                                    if (column != spanCount - 1 || offset != spanCount - column) {
                                        if (offset != remaining) {
                                            offset++;
                                            continue;
                                        }
                                        break;
                                    }
                                    hasDivider = index != lastIndex;
                                } else {
                                    hasDivider = false;
                                }
                                endsRow = true;
                                break scan;
                            }
                        }
                        hasDivider = true;
                    }
                    endsRow = false;
                }
                // isFirstRowSkipped removes only child 0's divider, and only when the narrow inset
                // is in use; other children in the first row keep theirs.
                if (useNarrowInset && index == 0 && this.isFirstRowSkipped) {
                    hasDivider = false;
                }
                int nextColumn = column + 1;
                items.add(new DividerItem(index, row, column, hasDivider));
                if (endsRow) {
                    row++;
                    column = 0;
                } else {
                    column = nextColumn;
                }
                if (index == lastIndex) {
                    break;
                }
                index++;
            }
        }
        // Each column is an equal share of the drawable width; for example, with width 1000, no
        // padding and spanCount 2, columnWidth is 500.
        int columnWidth = (right - left) / this.spanCount;
        for (DividerItem item : items) {
            if (item.hasDivider) {
                int position = item.position;
                View childAt = recyclerView.getChildAt(position);
                if (childAt == null) {
                    return;
                }
                int column = item.column;
                // endShift is zero for the last column and negative for earlier ones, which pulls
                // the right edge back to the column's own end. For column 0 of 2, it is -500, so
                // the right edge becomes 500 minus endInset.
                int endShift = (column - this.spanCount + 1) * columnWidth;
                Rect rect = this.tmpRect;
                // The decorated bounds include the space reserved below the child, so the divider
                // fills the bottom strip of that space. It is moved by the child's translationY,
                // so it follows a translated child.
                recyclerView.getDecoratedBoundsWithMargins(childAt, rect);
                int bottom = rect.bottom;
                int dividerBottom = Math.round(childAt.getTranslationY()) + bottom;
                int dividerTop = dividerBottom - drawable.getIntrinsicHeight();
                // An extra start inset applies to odd child indexes, only when
                // DeviceUtil2.isSplitAllowed() returns true and the narrow inset is in use.
                drawable.setBounds(CommonUtils.sumInts(columnWidth * column, left, startInset,
                        DeviceUtil2.isSplitAllowed() && position % 2 == 1 && useNarrowInset
                        ? (int) context.getResources().getDimension(R.dimen.magic_dimens_element_horizontal_middle) : 0),
                        dividerTop, right - endInset + endShift, dividerBottom);
                drawable.draw(canvas);
            }
        }
        canvas.restore();
    }
}
