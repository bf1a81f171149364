/*
 * Scroll listener that feeds each scroll's direction to a HwLinearSnapHelper.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwLinearSnapHelper;

public final class SnapHelperScrollListener extends RecyclerView.OnScrollListener {
    public final HwLinearSnapHelper snapHelper;

    public SnapHelperScrollListener(HwLinearSnapHelper helper) {
        this.snapHelper = helper;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Sums the horizontal and vertical deltas; a positive sum passes 1, while zero or a
        // negative sum passes -1, so dx 0 and dy -12 gives -1.
        int i3 = i + i2;
        HwLinearSnapHelper.a(this.snapHelper, i3 > 0 ? 1 : -1);
        HwLinearSnapHelper.a(this.snapHelper);
    }
}
