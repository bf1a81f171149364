/*
 * View binding for the item_activate_ad_floor layout. inflate creates the view tree and passes it
 * to bind, which checks that four required children exist and keeps typed references to the root,
 * the ad container and the ad recycler view. A layout that lacks a required id fails at bind time,
 * not when a field is first used.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.search.widget.exposure.view.NoTouchHwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ActivateAdFloorBinding implements ViewBinding {
    public final ExposureLinearLayout lyAd;
    public final NoTouchHwRecyclerView rvAd;
    public final ExposureLinearLayout root;

    /**
     * With no parent, the inflated root gets no layout params from a container and is not attached
     * anywhere.
     */
    public static ActivateAdFloorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation itself never attaches the view; when z is true the view is added afterwards, so
     * viewGroup must be non-null in that case.
     */
    public static ActivateAdFloorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_activate_ad_floor, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ActivateAdFloorBinding(ExposureLinearLayout exposureLinearLayout, ExposureLinearLayout exposureLinearLayout2, NoTouchHwRecyclerView noTouchHwRecyclerView) {
        this.root = exposureLinearLayout;
        this.lyAd = exposureLinearLayout2;
        this.rvAd = noTouchHwRecyclerView;
    }

    public static ActivateAdFloorBinding bind(View view) {
        // i always holds the id being looked up, so if ly_ad is absent the exception names ly_ad
        // and the later lookups never run.
        int i = R.id.lbl_ad_title;
        if (((HwTextView) ViewFinder.findChildViewById(R.id.lbl_ad_title, view)) != null) {
            i = R.id.ly_ad;
            ExposureLinearLayout exposureLinearLayout2 = (ExposureLinearLayout) ViewFinder.findChildViewById(R.id.ly_ad, view);
            if (exposureLinearLayout2 != null) {
                i = R.id.ly_title;
                // The title label and title layout are required but only checked; no field keeps
                // them.
                if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.ly_title, view)) != null) {
                    i = R.id.rv_ad;
                    NoTouchHwRecyclerView noTouchHwRecyclerView = (NoTouchHwRecyclerView) ViewFinder.findChildViewById(R.id.rv_ad, view);
                    if (noTouchHwRecyclerView != null) {
                        // The view passed to bind must itself be an ExposureLinearLayout, since it
                        // becomes root.
                        return new ActivateAdFloorBinding((ExposureLinearLayout) view, exposureLinearLayout2, noTouchHwRecyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
