/*
 * Binds the views of the recommended-app top row layout. inflate loads
 * item_search_recommend_app_top and hands the result to bind, which looks up each required child
 * by ID and wraps them together with the ExposureLinearLayout root. bind checks the children in a
 * fixed order and stops at the first missing one, throwing a NullPointerException that names that
 * ID's resource. btn_occupation_map has to be present, but no field keeps it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class RecommendAppTopBinding implements ViewBinding {
    public final HwImageView appIcon;
    public final RelativeLayout appNameLayout;
    public final MatchHighLightView appNameView;
    public final RelativeLayout btnContainer;
    public final HwImageView cornerIcon;
    public final View iconBackground;
    /**
     * bind casts the given view to ExposureLinearLayout, so a root of any other type fails with a
     * ClassCastException.
     */
    public final ExposureLinearLayout rootView;

    public RecommendAppTopBinding(ExposureLinearLayout rootView, RelativeLayout btnContainer, View iconBackground, HwImageView appIcon, HwImageView cornerIcon, RelativeLayout appNameLayout, MatchHighLightView appNameView) {
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.iconBackground = iconBackground;
        this.appIcon = appIcon;
        this.cornerIcon = cornerIcon;
        this.appNameLayout = appNameLayout;
        this.appNameView = appNameView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RecommendAppTopBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static RecommendAppTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always inflates without attaching, and then adds the view itself only when attachToRoot
        // is true, so root must be non-null in that case. Passing root still lets the inflater
        // build layout params for it.
        View inflate = inflater.inflate(R.layout.item_search_recommend_app_top, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    public static RecommendAppTopBinding bind(View rootView) {
        String resourceName;
        // i holds the ID to report; it starts as btn_container, which is the ID named when that
        // first lookup fails.
        int i = R.id.btn_container;
        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(R.id.btn_container, rootView);
        if (relativeLayout2 != null) {
            // This child is only checked for presence; if it is missing, the bind fails even
            // though no field stores it.
            if ((RelativeLayout) ViewFinder.findChildViewById(R.id.btn_occupation_map, rootView) == null) {
                i = R.id.btn_occupation_map;
            } else {
                View S = ViewFinder.findChildViewById(R.id.icon_bg, rootView);
                if (S == null) {
                    i = R.id.icon_bg;
                } else {
                    HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.iv_app_icon, rootView);
                    if (hwImageView == null) {
                        i = R.id.iv_app_icon;
                    } else {
                        HwImageView hwImageView2 = (HwImageView) ViewFinder.findChildViewById(R.id.iv_corner, rootView);
                        if (hwImageView2 == null) {
                            i = R.id.iv_corner;
                        } else {
                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildViewById(R.id.rlAppName, rootView);
                            if (relativeLayout4 == null) {
                                i = R.id.rlAppName;
                            } else {
                                MatchHighLightView matchHighLightView = (MatchHighLightView) ViewFinder.findChildViewById(R.id.tv_app_name, rootView);
                                if (matchHighLightView != null) {
                                    return new RecommendAppTopBinding((ExposureLinearLayout) rootView, relativeLayout2, S, hwImageView, hwImageView2, relativeLayout4, matchHighLightView);
                                }
                                i = R.id.tv_app_name;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing ID for the
        // message.
        resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
