/*
 * Listens to the hot-search floor's alpha animations, with the kind number choosing one of two
 * behaviors. When the animation ends, kind 0 marks the adapter's indicator view pager attached and
 * refreshes its card visibility; any other kind re-requests layout of the adapter's parent
 * container if it has no positive measured width yet, then refreshes card visibility without
 * touching the attached flag. The adapter's binding and container are read when the callback runs,
 * so if either is null that work is skipped.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager;
import com.hihonor.search.utils.LogUtils;

public final class HotSearchAnimatorListener implements Animator.AnimatorListener {
    /**
     * 0 selects the first behavior; every other value selects the second.
     */
    public final int kind;
    public final HotSearchFloorAdapter adapter;

    public HotSearchAnimatorListener(HotSearchFloorAdapter hotSearchFloorAdapter, int i) {
        this.kind = i;
        this.adapter = hotSearchFloorAdapter;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                LogUtils.INSTANCE.i("Hot_FloorMultipleApt", "hot alpha anim end");
                ItemHotSearchFloorMultipleBinding itemHotSearchFloorMultipleBinding = this.adapter.binding;
                HotSearchIndicatorViewPager hotSearchIndicatorViewPager = itemHotSearchFloorMultipleBinding != null ? itemHotSearchFloorMultipleBinding.vpHotsearch : null;
                if (hotSearchIndicatorViewPager != null) {
                    // The flag is set first so updateCardVisibility sees the pager as attached.
                    hotSearchIndicatorViewPager.isAttached = true;
                    hotSearchIndicatorViewPager.updateCardVisibility();
                    return;
                }
                return;
            default:
                LogUtils.INSTANCE.i("Hot_FloorMultipleApt", "hot alpha end");
                View view = this.adapter.parentContainer;
                // A measured width of 0 triggers requestLayout and the refresh; a width of 720
                // leaves only the log line.
                if (view != null && view.getMeasuredWidth() <= 0) {
                    view.requestLayout();
                    ItemHotSearchFloorMultipleBinding itemHotSearchFloorMultipleBinding2 = this.adapter.binding;
                    HotSearchIndicatorViewPager hotSearchIndicatorViewPager2 = itemHotSearchFloorMultipleBinding2 != null ? itemHotSearchFloorMultipleBinding2.vpHotsearch : null;
                    if (hotSearchIndicatorViewPager2 != null) {
                        hotSearchIndicatorViewPager2.updateCardVisibility();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Only kind 0 logs a cancel; the framework still calls onAnimationEnd after a cancel, so
        // the end work runs either way.
        switch (this.kind) {
            case 0:
                LogUtils.INSTANCE.i("Hot_FloorMultipleApt", "hot alpha anim canceled");
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                LogUtils.INSTANCE.i("Hot_FloorMultipleApt", "hot alpha anim start");
                return;
            default:
                LogUtils.INSTANCE.i("Hot_FloorMultipleApt", "hot alpha start");
                return;
        }
    }
}
