/*
 * Binds the item_app_tag layout to typed fields so callers can reach its views without their own
 * lookups. bind expects the layout's root view, looks up each required child by id and builds the
 * binding only when every one is found. Otherwise it throws and names the first id that was
 * missing. Both inflate overloads inflate the layout, add it to a parent when asked, then hand the
 * new root to bind. The root view fills two fields, layoutRoot and layoutContainer, so both name
 * one object.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureConstraintLayout;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class AppTagItemBinding implements ViewBinding {
    public final MatchHighLightView appName;
    public final LinearLayout appTextLayout;
    public final HwTextView appVersionName;
    public final HwTextView systemAppLabel;
    public final RelativeLayout buttonContainer;
    public final View divider;
    /**
     * Same object as layoutRoot, because bind passes the root view for both constructor arguments.
     */
    public final ExtendPressExposureConstraintLayout layoutContainer;
    public final ExtendPressExposureConstraintLayout layoutRoot;
    public final AppInstallButton downloadButton;
    public final HwImageView appIcon;
    public final HwTextView appDesc;

    @Override
    public final View getRoot() {
        // Returns the view that was passed to bind, which is the layout's outermost view.
        return this.layoutRoot;
    }

    /**
     * The view must be the layout root, an ExtendPressExposureConstraintLayout, or the cast below
     * throws ClassCastException before any child is looked up; each child must exist and match its
     * cast type.
     */
    public static AppTagItemBinding bind(View view) {
        ExtendPressExposureConstraintLayout extendPressExposureConstraintLayout = (ExtendPressExposureConstraintLayout) view;
        // i always holds the id currently being looked up, and it is set before each lookup so
        // that the throw at the end reports the first view that came back null. For example, if
        // tv_app_name is absent, i is R.id.tv_app_name when control falls through.
        int i = R.id.btn_download_blue;
        View viewFindRequiredView = ViewFinder.findChildViewById(R.id.btn_download_blue, view);
        if (viewFindRequiredView != null) {
            AppInstallButton appInstallButton = (AppInstallButton) viewFindRequiredView;
            i = R.id.iv_app_icon;
            HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.iv_app_icon, view);
            if (hwImageView != null) {
                i = R.id.layoutIntro;
                // layoutIntro, tv_app_ext and tv_separator are only checked for presence: the
                // layout must contain them, but the binding keeps no field for them.
                if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.layoutIntro, view)) != null) {
                    i = R.id.rl_btn;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_btn, view);
                    if (relativeLayout != null) {
                        i = R.id.tv_app_desc;
                        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tv_app_desc, view);
                        if (hwTextView != null) {
                            i = R.id.tv_app_ext;
                            if (((HwTextView) ViewFinder.findChildViewById(R.id.tv_app_ext, view)) != null) {
                                i = R.id.tvAppLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.tvAppLayout, view);
                                if (linearLayout != null) {
                                    i = R.id.tv_app_name;
                                    MatchHighLightView matchHighLightView = (MatchHighLightView) ViewFinder.findChildViewById(R.id.tv_app_name, view);
                                    if (matchHighLightView != null) {
                                        i = R.id.tv_app_version_name;
                                        HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.tv_app_version_name, view);
                                        if (hwTextView2 != null) {
                                            i = R.id.tv_separator;
                                            if (((HwTextView) ViewFinder.findChildViewById(R.id.tv_separator, view)) != null) {
                                                i = R.id.tvSystemApp;
                                                HwTextView hwTextView3 = (HwTextView) ViewFinder.findChildViewById(R.id.tvSystemApp, view);
                                                if (hwTextView3 != null) {
                                                    i = R.id.v_divider;
                                                    View viewFindRequiredView2 = ViewFinder.findChildViewById(R.id.v_divider, view);
                                                    if (viewFindRequiredView2 != null) {
                                                        // Arguments follow the constructor's order, with the
                                                        // root given twice for layoutRoot and
                                                        // layoutContainer.
                                                        return new AppTagItemBinding(extendPressExposureConstraintLayout, extendPressExposureConstraintLayout, appInstallButton, hwImageView, relativeLayout, hwTextView, linearLayout, matchHighLightView, hwTextView2, hwTextView3, viewFindRequiredView2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id in i into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AppTagItemBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no parent-generated layout params and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static AppTagItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the parent only supplies layout params; attaching
        // is done separately below so the returned view is the layout root rather than the parent.
        View viewInflate = layoutInflater.inflate(R.layout.item_app_tag, viewGroup, false);
        // When z is true viewGroup must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Stores the views exactly as bind found them, with no lookup or check of its own.
     */
    public AppTagItemBinding(ExtendPressExposureConstraintLayout extendPressExposureConstraintLayout, ExtendPressExposureConstraintLayout extendPressExposureConstraintLayout2, AppInstallButton appInstallButton, HwImageView hwImageView, RelativeLayout relativeLayout, HwTextView hwTextView, LinearLayout linearLayout, MatchHighLightView matchHighLightView, HwTextView hwTextView2, HwTextView hwTextView3, View view) {
        this.layoutRoot = extendPressExposureConstraintLayout;
        this.layoutContainer = extendPressExposureConstraintLayout2;
        this.downloadButton = appInstallButton;
        this.appIcon = hwImageView;
        this.buttonContainer = relativeLayout;
        this.appDesc = hwTextView;
        this.appTextLayout = linearLayout;
        this.appName = matchHighLightView;
        this.appVersionName = hwTextView2;
        this.systemAppLabel = hwTextView3;
        this.divider = view;
    }
}
