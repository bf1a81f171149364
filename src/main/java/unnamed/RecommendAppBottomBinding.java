/*
 * A view binding for the item_search_recommend_app_bottom layout. It holds a button container, an
 * icon background, an app icon, a corner icon and a highlighted app name under an
 * ExposureLinearLayout root. inflate creates the view, attaches it to the parent only when asked,
 * and passes it to bind. bind looks up every child by id in a fixed order. A missing child raises
 * NullPointerException naming that resource, so this binding and the layout must change together.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class RecommendAppBottomBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout btnContainer;

    @NonNull
    public final HwImageView appIcon;

    @NonNull
    public final MatchHighLightView appName;

    @NonNull
    public final HwImageView cornerIcon;

    @NonNull
    public final View iconBackground;

    @NonNull
    public final ExposureLinearLayout rootView;

    public RecommendAppBottomBinding(@NonNull ExposureLinearLayout exposureLinearLayout, @NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull HwImageView hwImageView, @NonNull HwImageView hwImageView2, @NonNull MatchHighLightView matchHighLightView) {
        this.rootView = exposureLinearLayout;
        this.btnContainer = relativeLayout;
        this.iconBackground = view;
        this.appIcon = hwImageView;
        this.cornerIcon = hwImageView2;
        this.appName = matchHighLightView;
    }

    @NonNull
    public static RecommendAppBottomBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so the failure message reports the first child that is
        // missing.
        int id = R.id.btn_container;
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.btn_container, view);
        if (relativeLayout != null) {
            id = R.id.icon_bg;
            View iconBgView = ViewFinder.findChildViewById(R.id.icon_bg, view);
            if (iconBgView != null) {
                id = R.id.iv_app_icon;
                HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.iv_app_icon, view);
                if (hwImageView != null) {
                    id = R.id.iv_corner;
                    HwImageView hwImageView2 = (HwImageView) ViewFinder.findChildViewById(R.id.iv_corner, view);
                    if (hwImageView2 != null) {
                        id = R.id.tv_app_name;
                        MatchHighLightView matchHighLightView = (MatchHighLightView) ViewFinder.findChildViewById(R.id.tv_app_name, view);
                        if (matchHighLightView != null) {
                            // The root is cast to ExposureLinearLayout, so a layout with any other
                            // root type fails with ClassCastException instead of the
                            // NullPointerException for a missing child.
                            return new RecommendAppBottomBinding((ExposureLinearLayout) view, relativeLayout, iconBgView, hwImageView, hwImageView2, matchHighLightView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecommendAppBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The view is inflated with no parent and is not attached, so it gets no layout params
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The root is the view that bind received.
        return this.rootView;
    }

    @NonNull
    public static RecommendAppBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attachment is always done by hand after inflation. Passing true with a null viewGroup
        // throws.
        View root = layoutInflater.inflate(R.layout.item_search_recommend_app_bottom, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
