/*
 * Holds typed references to the views of one game row layout with an install button, icon, name,
 * description and divider. The inflate overloads build the layout from
 * R.layout.app_tag_order_game_item and pass the new view to bind. bind looks up each required
 * child by ID and hands them to the constructor. It throws as soon as one required child is
 * absent, so a returned binding has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureConstraintLayout;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class AppTagOrderGameItemBinding implements ViewBinding {
    public final AppInstallButton btnOrderBlue;
    public final HwImageView appIcon;
    /**
     * Set to the same object as root, since bind passes the root view for both parameters.
     */
    public final ExtendPressExposureConstraintLayout layout;
    /**
     * Despite its name, holds the view found under R.id.rl_btn, not the one found under
     * R.id.ll_des.
     */
    public final RelativeLayout llDes;
    public final ExtendPressExposureConstraintLayout root;
    public final HwTextView tvAppDesc;
    public final MatchHighLightView tvAppName;
    public final View divider;

    public static AppTagOrderGameItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AppTagOrderGameItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so bind receives the layout's own root rather than the
        // parent. Attaching happens afterwards through addView when z is true, which then needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.app_tag_order_game_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public AppTagOrderGameItemBinding(ExtendPressExposureConstraintLayout extendPressExposureConstraintLayout, ExtendPressExposureConstraintLayout extendPressExposureConstraintLayout2, AppInstallButton appInstallButton, HwImageView hwImageView, RelativeLayout relativeLayout, HwTextView hwTextView, MatchHighLightView matchHighLightView, View view) {
        this.root = extendPressExposureConstraintLayout;
        this.layout = extendPressExposureConstraintLayout2;
        this.btnOrderBlue = appInstallButton;
        this.appIcon = hwImageView;
        this.llDes = relativeLayout;
        this.tvAppDesc = hwTextView;
        this.tvAppName = matchHighLightView;
        this.divider = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static AppTagOrderGameItemBinding bind(View view) {
        // The layout's root must be this constraint layout type; any other root fails here with a
        // ClassCastException before any child lookup.
        ExtendPressExposureConstraintLayout extendPressExposureConstraintLayout = (ExtendPressExposureConstraintLayout) view;
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // thrown message names the first missing view.
        int i = R.id.btn_order_blue;
        AppInstallButton appInstallButton = (AppInstallButton) ViewFinder.findChildViewById(R.id.btn_order_blue, view);
        if (appInstallButton != null) {
            i = R.id.iv_app_icon;
            HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.iv_app_icon, view);
            if (hwImageView != null) {
                i = R.id.ll_des;
                // ll_des and space_margin_right are only required to exist; neither is kept in the
                // binding.
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_des, view);
                if (linearLayout != null) {
                    i = R.id.rl_btn;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_btn, view);
                    if (relativeLayout != null) {
                        i = R.id.space_margin_right;
                        Space space = (Space) ViewFinder.findChildViewById(R.id.space_margin_right, view);
                        if (space != null) {
                            i = R.id.tv_app_desc;
                            HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tv_app_desc, view);
                            if (hwTextView != null) {
                                i = R.id.tv_app_name;
                                MatchHighLightView matchHighLightView = (MatchHighLightView) ViewFinder.findChildViewById(R.id.tv_app_name, view);
                                if (matchHighLightView != null) {
                                    i = R.id.v_divider;
                                    View findView = ViewFinder.findChildViewById(R.id.v_divider, view);
                                    if (findView != null) {
                                        return new AppTagOrderGameItemBinding(extendPressExposureConstraintLayout, extendPressExposureConstraintLayout, appInstallButton, hwImageView, relativeLayout, hwTextView, matchHighLightView, findView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric ID held in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
