/*
 * Drives a floating action button's zoom animation one frame at a time. Each update takes a
 * progress value, linearly blends two pairs of values read through the button's static accessors,
 * and writes both back. It then invalidates the object returned by b when there is one. Zoom-out
 * blends from the g and e values toward f and d, and reset runs the same blend in the opposite
 * direction.
 */
package unnamed;

import com.hihonor.uikit.hwcommon.utils.HnFabAnimOnHoverListener;
import com.hihonor.uikit.hwfloatingactionbutton.widget.HwFloatingActionButton;

/**
 * FAB 属性动画扩大缩小监听器实现
 */

    public final class FabZoomListener implements HnFabAnimOnHoverListener.OnZoomAnimatorListener {
        public final HwFloatingActionButton fab;

        public FabZoomListener(HwFloatingActionButton fab) {
            this.fab = fab;
        }

        @Override
        public void onZoomOutUpdate(float progress) {
            final float startPadding = HwFloatingActionButton.g(fab);
            final float endPadding = (float) HwFloatingActionButton.f(fab);
            final float startElevation = HwFloatingActionButton.e(fab);
            final float endElevation = HwFloatingActionButton.d(fab);

            // Linear blend start + progress * (end - start): with start 2, end 6 and progress 0.25
            // the result is 3.
            HwFloatingActionButton.b(fab, startElevation + progress * (endElevation - startElevation));
            // The int cast truncates toward zero, so a blended 3.9 is written as 3.
            HwFloatingActionButton.a(fab, (int) (startPadding + progress * (endPadding - startPadding)));
            HwFloatingActionButton.a(fab, HwFloatingActionButton.h(fab));

            // A null result from b skips invalidation.
            if (null != HwFloatingActionButton.b(fab)) {
                fab.invalidateDrawable(HwFloatingActionButton.b(fab));
            }
        }

        @Override
        public void onZoomResetUpdate(float progress) {
            float startPadding = (float) HwFloatingActionButton.f(fab);
            final float endPadding = HwFloatingActionButton.g(fab);
            final float startElevation = HwFloatingActionButton.d(fab);
            final float endElevation = HwFloatingActionButton.e(fab);

            // start - progress * (start - end) is the zoom-out formula with its ends swapped, so
            // progress 0 gives the d value and progress 1 gives the e value.
            HwFloatingActionButton.b(fab, startElevation - progress * (startElevation - endElevation));
            HwFloatingActionButton.a(fab, (int) (startPadding - progress * (startPadding - endPadding)));
            HwFloatingActionButton.a(fab, HwFloatingActionButton.h(fab));

            if (null != HwFloatingActionButton.b(fab)) {
                fab.invalidateDrawable(HwFloatingActionButton.b(fab));
            }
        }
    }
