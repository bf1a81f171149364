/*
 * Turns a page's scroll position into a scale value and a transparency value using three bounds
 * (start, center, end) stored on the pager. The bounds come from the client size, the page margin
 * and pageOffset on a call that finds the end bound at -1, and later calls reuse them. Positions
 * between start and end are interpolated. Outside that range the page gets startWeight and a
 * transparency of -1 or 1.
 */
package com.hihonor.uikit.hwviewpager.widget;

import android.view.View;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

/**
 * Maps a page position to a scale weight and a transparency factor and forwards them to the pager's transformer.
 */
public final class PageRangeTransformer implements HwViewPager.IndexedPageTransformer {
    /**
     * Pixel shift of the resting page; divided by the client size it becomes the center bound.
     */
    public final int pageOffset;

    public final float startWeight;

    public final float endWeight;

    public final HwViewPager viewPager;
    public PageRangeTransformer(HwViewPager viewPager, final int pageOffset, float startWeight, float endWeight) {
        this.viewPager = viewPager;
        this.pageOffset = pageOffset;
        this.startWeight = startWeight;
        this.endWeight = endWeight;
    }

    @Override
    public final void transformPage(View view, float position, int index) {
        // -1 marks the bounds as unset; once set they are reused, so a new size or margin changes
        // nothing until the end bound is -1 again.
        if (HwViewPager.getEndPosition(viewPager) == -1) {
            float calculatePage =
                    viewPager.isPageScrollHorizontal() ? viewPager.getClientWidth()
                            : viewPager.getClientHeight();
            // RTL mirrors the bounds around zero: with width 1000, margin 20 and pageOffset 100,
            // start is -1.12, center -0.1 and end 0.92.
            if (viewPager.isPageScrollHorizontal() && viewPager.isRtlLayout()) {
                HwViewPager.setStartPosition(viewPager,
                        -(viewPager.getPageMargin() + pageOffset) / calculatePage - 1);
                HwViewPager.setCenterPosition( viewPager, -pageOffset / calculatePage);
                HwViewPager.setEndPosition(viewPager,
                        (viewPager.getPageMargin() - pageOffset) / calculatePage + 1);
            } else {
                // Example, LTR with client width 1000, margin 20, pageOffset 100: start is -0.92,
                // center 0.1, end 1.12.
                HwViewPager.setStartPosition(viewPager,
                        (pageOffset - viewPager.getPageMargin()) / calculatePage - 1);
                HwViewPager.setCenterPosition(viewPager,pageOffset / calculatePage);
                HwViewPager.setEndPosition(viewPager,
                        (viewPager.getPageMargin() + pageOffset) / calculatePage + 1);
            }
            HnLogger.info("HwViewPager", "Position start:" + HwViewPager.getStartPosition(viewPager) + " center:"
                    + HwViewPager.getCenterPosition(viewPager) + " end:" + HwViewPager.getEndPosition(viewPager));
        }
        float scaleRange = endWeight - startWeight;
        float scaleFactor;
        float transparentfactor;
        if (position >= HwViewPager.getStartPosition(viewPager) &&
                position <= HwViewPager.getCenterPosition(viewPager)) {
            // Rises from startWeight at the start bound by scaleRange per unit of position; with
            // weights 0.8 to 1.0 and start -0.92, position 0 gives 0.8 + 0.92 * 0.2 = 0.984.
            scaleFactor = (startWeight + (position - HwViewPager.getStartPosition(viewPager)) * (scaleRange));
            // Runs from -1 at the start bound to 0 at center; for the example above, position 0
            // gives -0.1 / 1.02, about -0.098.
            transparentfactor = ((position - HwViewPager.getCenterPosition(viewPager)) /
                    (HwViewPager.getCenterPosition(viewPager) - HwViewPager.getStartPosition(viewPager)));
        } else if (position > HwViewPager.getCenterPosition(viewPager) &&
                position <= HwViewPager.getEndPosition(viewPager)) {
            // Mirrors the rising side, falling back toward startWeight as the position approaches
            // the end bound.
            scaleFactor = (startWeight + (HwViewPager.getEndPosition(viewPager) - position) * (scaleRange));
            // Runs from 0 just past center to 1 at the end bound.
            transparentfactor = ((position - HwViewPager.getCenterPosition(viewPager)) /
                    (HwViewPager.getEndPosition(viewPager) - HwViewPager.getCenterPosition(viewPager)));
        } else {
            scaleFactor = startWeight;
            transparentfactor = position < HwViewPager.getStartPosition(viewPager) ? -1f : 1f;
        }
        // With no pager transformer set, the computed values are discarded.
        if (HwViewPager.getTransformer(viewPager) != null) {
            HwViewPager.getTransformer(viewPager).onPageTransform(view, scaleFactor, transparentfactor, index);
        }
    }
}
