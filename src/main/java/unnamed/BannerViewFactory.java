/*
 * Builds the root view for a banner floor in code, using one of two layouts chosen by the view
 * type. Type 0 puts a VPRecyclerview inside an ExposureLinearLayout. Any other type puts a
 * BannerIndicatorViewPager there, sized from the content width held in HomeActivityViewModel. In
 * both layouts the fragment wrapper decides the margin. A HomeFragment gets a ui_8_dip top margin,
 * a MatchFragment gets a ui_8_dip bottom margin, and any other wrapper, null included, gets no
 * margin.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.feature.mainpage.presentation.floor.banner.BannerIndicatorViewPager;
import com.hihonor.search.feature.mainpage.presentation.floor.banner.VPRecyclerview;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;

public final class BannerViewFactory extends RequestCallback {
    /**
     * Null when built through the two-int constructor, so neither margin is set in that case.
     */
    public final HomeFragmentAnimWrapper fragmentWrapper;
    public int viewType;

    public BannerViewFactory(int i, HomeFragmentAnimWrapper homeFragmentAnimWrapper, int i2) {
        super(i);
        this.viewType = i2;
        this.fragmentWrapper = homeFragmentAnimWrapper;
    }

    /**
     * Any second argument other than 1 becomes type 0. For example, 5 gives 0 and 1 gives 1.
     */
    public BannerViewFactory(int i, int i2) {
        this(i, null, i2 != 1 ? 0 : 1);
    }

    @Override
    public final View createView(Context context) {
        HomeFragmentAnimWrapper homeFragmentAnimWrapper = this.fragmentWrapper;
        switch (this.viewType) {
            case 0: {
                ExposureLinearLayout layout = new ExposureLinearLayout(context, null, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (homeFragmentAnimWrapper instanceof HomeFragment) {
                    params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip);
                } else if (homeFragmentAnimWrapper instanceof MatchFragment) {
                    params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip);
                }
                layout.setLayoutParams(params);
                View view = new VPRecyclerview(context, null);
                // The id lets code holding only the returned root find the list with findViewById.
                view.setId(R.id.rv_banner);
                layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return layout;
            }
            // Every type other than 0 lands here, not only type 1.
            default: {
                ExposureLinearLayout layout = new ExposureLinearLayout(context, null, 0);
                // The context must be a ViewModelStoreOwner or this cast fails. The width is the
                // home page's content width (HomeActivity's initColumn); a missing width gives 0,
                // which makes a zero-sized pager.
                Integer value = new ViewModelProvider((ViewModelStoreOwner) context).get(HomeActivityViewModel.class).contentWidth
                        .getValue();
                int intValue;
                if (value != null) {
                    intValue = value;
                } else {
                    intValue = 0;
                }
                // Horizontal orientation places the pager in a single row.
                layout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (homeFragmentAnimWrapper instanceof HomeFragment) {
                    params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip);
                } else if (homeFragmentAnimWrapper instanceof MatchFragment) {
                    params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip);
                }
                layout.setLayoutParams(params);
                BannerIndicatorViewPager pager = new BannerIndicatorViewPager(context, null, 6);
                pager.setId(R.id.vp_banner);
                // Pager height is width*5/13 in integer math. A width of 1040 px gives a height of
                // 400 px, and a width of 0 makes both 0.
                pager.getViewPager().setLayoutParams(new LinearLayout.LayoutParams(intValue, intValue * 5 / 13));
                // The pager itself fills the row's width. Only its inner view pager gets the fixed
                // size.
                layout.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return layout;
            }
        }
    }
}
