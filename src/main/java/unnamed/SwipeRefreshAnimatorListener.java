/*
 * Animator listener tied to one HwSwipeRefreshLayout that serves two animations, chosen by
 * animationType. When the animation ends, type 0 sets the layout's progress bar visibility and
 * runs a series of the layout's static helpers, while every other type hands the layout a null
 * AnimatorSet. Cancel behaves the same for all types.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public final class SwipeRefreshAnimatorListener extends AnimatorListenerAdapter {

    /**
     * 0 selects the first branch; any other value takes the default branch.
     */
    public final int animationType;

    public final HwSwipeRefreshLayout refreshLayout;

    public SwipeRefreshAnimatorListener(HwSwipeRefreshLayout hwSwipeRefreshLayout, int i) {
        this.animationType = i;
        this.refreshLayout = hwSwipeRefreshLayout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.animationType) {
            case 0:
                super.onAnimationCancel(animator);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.animationType) {
            case 0:
                HwSwipeRefreshLayout hwSwipeRefreshLayout = this.refreshLayout;
                // In both branches super runs first, and the layout is updated afterwards.
                super.onAnimationEnd(animation);
                HwSwipeRefreshLayout.d(hwSwipeRefreshLayout).setProgressBarVisibility(4);
                HwSwipeRefreshLayout.c(hwSwipeRefreshLayout, false);
                HwSwipeRefreshLayout.d(hwSwipeRefreshLayout, false);
                HwSwipeRefreshLayout.c(hwSwipeRefreshLayout, 0);
                HwSwipeRefreshLayout.e(hwSwipeRefreshLayout, -1);
                HwSwipeRefreshLayout.c(hwSwipeRefreshLayout);
                break;
            default:
                HwSwipeRefreshLayout hwSwipeRefreshLayout2 = this.refreshLayout;
                super.onAnimationEnd(animation);
                HwSwipeRefreshLayout.a(hwSwipeRefreshLayout2, (AnimatorSet) null);
                break;
        }
    }
}
