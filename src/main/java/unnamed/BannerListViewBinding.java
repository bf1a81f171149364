/*
 * Inflates or wraps the banner list layout and checks for its one required child, the banner
 * pager. inflate delegates to bind, so both paths share that check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.banner.BannerIndicatorViewPager;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;

/**
 * Binding for banner_list_view (the looping banner list that BannerViewFactory builds): the root
 * and its banner pager.
 */
public final class BannerListViewBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to ExposureLinearLayout.
     */
    public final ExposureLinearLayout rootView;

    public final BannerIndicatorViewPager bannerViewPager;

    public BannerListViewBinding(ExposureLinearLayout rootView, BannerIndicatorViewPager bannerViewPager) {
        this.rootView = rootView;
        this.bannerViewPager = bannerViewPager;
    }

    @Override
    public ExposureLinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The layout is always inflated unattached and added afterwards only when attachToParent is
     * true, so parent must be non-null in that case.
     */
    public static BannerListViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.banner_list_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Only vp_banner is required, so no id is tracked across lookups. When the pager is absent,
     * the message names that id.
     */
    public static BannerListViewBinding bind(View view) {
        BannerIndicatorViewPager bannerViewPager = view.findViewById(R.id.vp_banner);
        if (bannerViewPager != null) {
            return new BannerListViewBinding((ExposureLinearLayout) view, bannerViewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vp_banner)));
    }
}
