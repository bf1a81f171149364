/*
 * One-shot global-layout listener that, once the pager has laid out, applies its page transformer
 * to each non-decor child. Each child's position is its offset from the current scroll, measured
 * in client widths or heights.
 */
package com.hihonor.uikit.hwviewpager.widget;

import android.view.View;
import android.view.ViewTreeObserver;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

public final class TransformAfterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HwViewPager viewPager;

    public TransformAfterLayoutListener(HwViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so the pass runs once per registration even when no transformer is set.
        viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (HwViewPager.getPageTransformer(viewPager) != null) {
            HnLogger.info("HwViewPager", "transformAfterLayout");
            int scroll = viewPager.isPageScrollHorizontal() ? viewPager.getScrollX() : viewPager.getScrollY();
            final int childCount = viewPager.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = viewPager.getChildAt(i);
                final HwViewPager.LayoutParams lp = (HwViewPager.LayoutParams) child.getLayoutParams();
                // Children are also skipped when the client size is not positive, since the
                // division below would not give a finite offset.
                if (lp.isDecor
                        || (viewPager.isPageScrollHorizontal() ? viewPager.getClientWidth() <= 0 : viewPager.getClientHeight()
                        <= 0)) {
                    continue;
                }
                // RTL flips the sign; in LTR, scroll 1000 with child left 2000 and width 1000
                // gives offset 1, and in RTL it gives -1. Only horizontal paging uses this delta.
                float delta = viewPager.isRtlLayout() ? scroll - child.getLeft() : child.getLeft() - scroll;
                float offset = viewPager.isPageScrollHorizontal() ? delta / viewPager.getClientWidth()
                        : (float) (child.getTop() - scroll) / viewPager.getClientHeight();
                HwViewPager.getPageTransformer(viewPager).transformPage(child, offset, lp.position);
            }
        }

    }
}
