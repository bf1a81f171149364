/*
 * Smooth-scrolls a RecyclerView so the target item settles at the snap position that the
 * HwLinearSnapHelper computes, using a density-based speed.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwLinearSnapHelper;

public final class SnapScroller extends LinearSmoothScroller {
    public final HwLinearSnapHelper helper;

    public SnapScroller(HwLinearSnapHelper hwLinearSnapHelper, Context context) {
        super(context);
        this.helper = hwLinearSnapHelper;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns milliseconds per pixel: at 480 dpi, 300/480 = 0.625. A zero or negative density
        // falls back to that same 0.625.
        return displayMetrics.densityDpi > 0 ? 300.0f / displayMetrics.densityDpi : 0.625f;
    }

    @Override
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        if (HwLinearSnapHelper.b(this.helper) == null) {
            return;
        }
        int[] calculateDistanceToFinalSnap = this.helper.calculateDistanceToFinalSnap(HwLinearSnapHelper.b(this.helper).getLayoutManager(), view);
        int dx = calculateDistanceToFinalSnap[0];
        int dy = calculateDistanceToFinalSnap[1];
        // Time comes from the longer of the two axes; for dx -120 and dy 0 it is the deceleration
        // time for 120 pixels. A time of zero, as for a view already in place, leaves action
        // unchanged.
        int calculateTimeForDeceleration = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        if (calculateTimeForDeceleration > 0) {
            action.update(dx, dy, calculateTimeForDeceleration, this.mDecelerateInterpolator);
        }
    }
}
