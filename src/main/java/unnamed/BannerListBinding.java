/*
 * View binding for the banner_list_view layout: it inflates or wraps a view whose root is an
 * ExposureLinearLayout and exposes its vp_banner pager. Both inflate paths funnel into bind, the
 * only place the child is looked up.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.banner.BannerIndicatorViewPager;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import androidx.viewbinding.ViewBinding;

public final class BannerListBinding implements ViewBinding {
    public final BannerIndicatorViewPager bannerPager;
    public final ExposureLinearLayout root;

    public static BannerListBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so no container layout params are generated for the root.
        return inflate(layoutInflater, null, false);
    }

    public static BannerListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false and attaches manually below, so viewGroup must be
        // non-null whenever z is true.
        View view = layoutInflater.inflate(R.layout.banner_list_view, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static BannerListBinding bind(View view) {
        int i = R.id.vp_banner;
        // A missing child throws with the resource name below; a root that is not an
        // ExposureLinearLayout fails at the cast.
        BannerIndicatorViewPager bannerIndicatorViewPager = (BannerIndicatorViewPager) ViewFinder.findChildViewById(i, view);
        if (bannerIndicatorViewPager != null) {
            return new BannerListBinding((ExposureLinearLayout) view, bannerIndicatorViewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public BannerListBinding(ExposureLinearLayout exposureLinearLayout, BannerIndicatorViewPager bannerIndicatorViewPager) {
        this.root = exposureLinearLayout;
        this.bannerPager = bannerIndicatorViewPager;
    }
}
