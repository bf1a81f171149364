/*
 * View binding for the banner scroll layout. inflate builds the layout and bind finds its recycler
 * view, returning a holder for the root and that child. The root view must be an
 * ExposureLinearLayout, and bind throws straight away if the child with id rv_banner is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.banner.VPRecyclerview;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import androidx.viewbinding.ViewBinding;

public final class BannerScrollViewBinding implements ViewBinding {
    public final ExposureLinearLayout rootView;

    public final VPRecyclerview recyclerView;

    public static BannerScrollViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BannerScrollViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated without attaching it, so that addView below attaches it only when z
        // is true. With z true, viewGroup must not be null.
        View viewInflate = layoutInflater.inflate(R.layout.banner_scroll_view, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static BannerScrollViewBinding bind(View view) {
        int i = R.id.rv_banner;
        VPRecyclerview vPRecyclerview = (VPRecyclerview) ViewFinder.findChildViewById(i, view);
        if (vPRecyclerview == null) {
            // The message gives the missing id as a resource name, looked up through the view's
            // resources.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // This cast assumes the layout root is an ExposureLinearLayout; any other root type throws
        // ClassCastException.
        return new BannerScrollViewBinding((ExposureLinearLayout) view, vPRecyclerview);
    }

    public BannerScrollViewBinding(ExposureLinearLayout exposureLinearLayout, VPRecyclerview vPRecyclerview) {
        this.rootView = exposureLinearLayout;
        this.recyclerView = vPRecyclerview;
    }
}
