/*
 * View binding for the banner content item layout: inflate creates the layout's view and bind
 * looks up its required children, keeping the root and six child views in one object. bind checks
 * nine IDs in a fixed order and throws an exception naming the first one that is missing. Three of
 * the checked views (cl_left_content, fl_gradient_overlay, ll_app_title) must exist but are not
 * kept.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class BannerContentItemBinding implements ViewBinding {

    public final ExposureConstraintLayout rootView;

    public final HwTextView btnOpen;

    public final ExposureConstraintLayout clContent;

    public final HwImageView ivAppIcon;

    public final HwImageView ivBackgroundPic;

    public final HwTextView tvPicDesc;

    public final HwTextView tvPicTitle;

    public static BannerContentItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so no layout parameters from a parent are applied to the new
        // view.
        return inflate(layoutInflater, null, false);
    }

    public static BannerContentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false and added by hand only when z is true, so a
        // true z needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.banner_content_item_view, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public BannerContentItemBinding(ExposureConstraintLayout rootView, HwTextView btnOpen, ExposureConstraintLayout clContent, HwImageView ivAppIcon, HwImageView ivBackgroundPic, HwTextView tvPicDesc, HwTextView tvPicTitle) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.clContent = clContent;
        this.ivAppIcon = ivAppIcon;
        this.ivBackgroundPic = ivBackgroundPic;
        this.tvPicDesc = tvPicDesc;
        this.tvPicTitle = tvPicTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BannerContentItemBinding bind(View view) {
        String strConcat;
        int i = R.id.btn_open;
        // i always holds the ID being checked, so when a lookup returns null the exception below
        // names that ID; e.g. a missing iv_app_icon gives "Missing required view with ID: "
        // followed by its resource name.
        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.btn_open, view);
        if (hwTextView != null) {
            i = R.id.cl_content;
            ExposureConstraintLayout exposureConstraintLayout = (ExposureConstraintLayout) ViewFinder.findChildViewById(R.id.cl_content, view);
            if (exposureConstraintLayout != null) {
                i = R.id.cl_left_content;
                if (((ExposureConstraintLayout) ViewFinder.findChildViewById(R.id.cl_left_content, view)) != null) {
                    // The root view itself is cast to ExposureConstraintLayout, so a layout with a
                    // different root type throws ClassCastException here, after the earlier
                    // lookups have passed.
                    ExposureConstraintLayout exposureConstraintLayout2 = (ExposureConstraintLayout) view;
                    i = R.id.fl_gradient_overlay;
                    if (((FrameLayout) ViewFinder.findChildViewById(R.id.fl_gradient_overlay, view)) != null) {
                        i = R.id.iv_app_icon;
                        HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.iv_app_icon, view);
                        if (hwImageView != null) {
                            i = R.id.iv_background_pic;
                            HwImageView hwImageView2 = (HwImageView) ViewFinder.findChildViewById(R.id.iv_background_pic, view);
                            if (hwImageView2 != null) {
                                i = R.id.ll_app_title;
                                if (((LinearLayout) ViewFinder.findChildViewById(R.id.ll_app_title, view)) != null) {
                                    i = R.id.tv_pic_desc;
                                    HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.tv_pic_desc, view);
                                    if (hwTextView2 != null) {
                                        i = R.id.tv_pic_title;
                                        HwTextView hwTextView3 = (HwTextView) ViewFinder.findChildViewById(R.id.tv_pic_title, view);
                                        if (hwTextView3 != null) {
                                            return new BannerContentItemBinding(exposureConstraintLayout2, hwTextView, exposureConstraintLayout, hwImageView, hwImageView2, hwTextView2, hwTextView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup fails; getResourceName turns the stored ID into its resource
        // name for the message.
        strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }
}
