// Stand-in for the device maker's uikit HwAlphaIndexerRecyclerView, which no registry serves: a HwRecyclerView
// for an alphabet-indexed list; this stand-in draws no pinned section header and no blur pattern.
package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.GridLayoutManager;

public class HwAlphaIndexerRecyclerView extends HwRecyclerView {
    public HwAlphaIndexerRecyclerView(Context context) {
        super(context);
    }

    public HwAlphaIndexerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No pinned section header is drawn, so it never covers a row. */
    public boolean isPinnedHeaderHide() {
        return true;
    }

    public boolean isUseForBlurPattern() {
        return false;
    }

    /** Brings a grid's row to the top. */
    public void scrollToGridPosition(int position) {
        if (getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }
}
