/*
 * Drives one of two pager views from home-page animation events, picked by type: 0 means a banner
 * pager and any other value a hot-search pager. On pause it stops banner auto-play or hot-search
 * auto-slide. On resume it restarts these when allowed, and for the hot-search pager it also posts
 * a task to the home RecyclerView. On fragment destruction it removes itself via
 * removeAnimCallback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.feature.mainpage.presentation.floor.banner.BannerIndicatorViewPager;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;

public final class IndicatorAnimListener extends FragmentAnimListener {

    /**
     * 0 selects the BannerIndicatorViewPager branches and any other value the
     * HotSearchIndicatorViewPager ones; viewGroup must be of the matching class or the casts
     * throw.
     */
    public final int type;
    public final ViewGroup viewGroup;
    public final HomeFragmentAnimWrapper fragmentWrapper;

    public IndicatorAnimListener(ViewGroup viewGroup, HomeFragmentAnimWrapper homeFragmentAnimWrapper, int i) {
        this.type = i;
        this.viewGroup = viewGroup;
        this.fragmentWrapper = homeFragmentAnimWrapper;
    }

    @Override
    public final void onAnimPause(HomeFragmentAnimWrapper homeFragmentAnimWrapper) {
        int i = this.type;
        ViewGroup viewGroup = this.viewGroup;
        switch (i) {
            case 0:
                LogUtils.INSTANCE.i("ABannerInVP", "onAnimPause");
                int defaultPosition = BannerIndicatorViewPager.INITIAL_INDEX;
                ((BannerIndicatorViewPager) viewGroup).setAutoPlay(false);
                return;
            default:
                LogUtils.INSTANCE.i("HotSearchViewPage", "onAnimPause");
                HotSearchIndicatorViewPager hotSearchIndicatorViewPager = (HotSearchIndicatorViewPager) viewGroup;
                // Marks the pager hidden before its auto-slide is cancelled; onAnimResume sets the
                // flag back to true.
                hotSearchIndicatorViewPager.isDisplayed = false;
                hotSearchIndicatorViewPager.cancelAutoSlide();
                return;
        }
    }

    @Override
    public final void onAnimResume(HomeFragmentAnimWrapper homeFragmentAnimWrapper) {
        int i = this.type;
        ViewGroup viewGroup = this.viewGroup;
        switch (i) {
            case 0:
                BannerIndicatorViewPager bannerIndicatorViewPager = (BannerIndicatorViewPager) viewGroup;
                // Auto-play restarts only if it was enabled and the pager is still attached;
                // otherwise resume does nothing for the banner.
                if (bannerIndicatorViewPager.autoPlayEnabled && bannerIndicatorViewPager.getAttached()) {
                    bannerIndicatorViewPager.setAutoPlay(true);
                    return;
                }
                return;
            default:
                LogUtils.INSTANCE.i("HotSearchViewPage", "onAnimResume");
                HotSearchIndicatorViewPager hotSearchIndicatorViewPager = (HotSearchIndicatorViewPager) viewGroup;
                hotSearchIndicatorViewPager.isDisplayed = true;
                // Auto-slide is rescheduled only when isManualSlideEnabled returns true.
                if (hotSearchIndicatorViewPager.isManualSlideEnabled()) {
                    hotSearchIndicatorViewPager.scheduleAutoSlide();
                }
                // Casts the wrapper to HomeFragment to reach its binding; a null binding or
                // recyclerView skips the posted task.
                HomeFragmentBinding homeFragmentBinding = ((HomeFragment) this.fragmentWrapper).binding;
                if (homeFragmentBinding != null) {
                    View recyclerView = homeFragmentBinding.recyclerView;
                    if (recyclerView != null) {
                        // Posting defers the runnable to a later turn of the RecyclerView's
                        // message queue instead of running it inside this callback.
                        recyclerView.post(new DispatchRunnable5(hotSearchIndicatorViewPager, 11));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        int i = this.type;
        HomeFragmentAnimWrapper homeFragmentAnimWrapper = this.fragmentWrapper;
        switch (i) {
            case 0:
                LogUtils.INSTANCE.i("ABannerInVP", "onDestroyed");
                ((BannerIndicatorViewPager) this.viewGroup).onDestroy();
                homeFragmentAnimWrapper.removeAnimCallback(this);
                return;
            default:
                LogUtils.INSTANCE.i("HotSearchViewPage", "onDestroyed");
                ((HomeFragment) homeFragmentAnimWrapper).removeAnimCallback(this);
                return;
        }
    }
}
