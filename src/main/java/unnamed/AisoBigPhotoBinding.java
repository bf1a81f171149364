/*
 * Binds the big-photo screen layout to typed view fields. inflate loads
 * R.layout.activity_aiso_bigphoto without attaching it, adds it to the parent itself when asked,
 * then passes the view to bind. bind looks up each required child by ID in a fixed order and
 * builds the binding only if every one is found. Otherwise it throws, naming the first missing ID.
 * The root view serves as both rootView and blurBase, and getRoot returns it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.photoview.PhotoViewPager;
import com.hihonor.search.feature.mainpage.presentation.floor.banner.BannerIndicatorView;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import androidx.viewbinding.ViewBinding;

public final class AisoBigPhotoBinding implements ViewBinding {
    public final ExposureFrameLayout blurContentView;
    /**
     * Holds the same object as rootView, because bind passes the cast root view for both
     * arguments.
     */
    public final HnBlurBasePattern blurBase;
    public final BannerIndicatorView indicatorView;
    public final HwColumnLinearLayout layoutBottom;
    public final HnBlurBasePattern rootView;
    public final HwButton saveButton;
    public final HwToolbar toolbar;
    public final HwButton webButton;
    public final PhotoViewPager viewPager;

    /**
     * Parameter order differs from field order: the first argument becomes rootView and the third
     * becomes blurBase.
     */
    public AisoBigPhotoBinding(HnBlurBasePattern hnBlurBasePattern, ExposureFrameLayout exposureFrameLayout, HnBlurBasePattern hnBlurBasePattern2, BannerIndicatorView bannerIndicatorView, HwColumnLinearLayout hwColumnLinearLayout, HwToolbar hwToolbar, HwButton hwButton, HwButton hwButton2, PhotoViewPager photoViewPager) {
        this.rootView = hnBlurBasePattern;
        this.blurContentView = exposureFrameLayout;
        this.blurBase = hnBlurBasePattern2;
        this.indicatorView = bannerIndicatorView;
        this.layoutBottom = hwColumnLinearLayout;
        this.toolbar = hwToolbar;
        this.saveButton = hwButton;
        this.webButton = hwButton2;
        this.viewPager = photoViewPager;
    }

    /**
     * Inflates with no parent, so the layout params of the XML root are not resolved against any
     * container.
     */
    public static AisoBigPhotoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater always gets attachToRoot false so that bind receives the inflated view and not
     * the parent. When z is true the parent is added to here with addView, so it must be non-null.
     */
    public static AisoBigPhotoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_aiso_bigphoto, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AisoBigPhotoBinding bind(View view) {
        // i always holds the ID being looked up, so the exception below names the first child that
        // was absent.
        int i = R.id.hn_blur_content_view;
        ExposureFrameLayout exposureFrameLayout = (ExposureFrameLayout) ViewFinder.findChildViewById(R.id.hn_blur_content_view, view);
        if (exposureFrameLayout != null) {
            // The root is cast without a check; a layout whose root is not an HnBlurBasePattern
            // would throw ClassCastException here.
            HnBlurBasePattern hnBlurBasePattern = (HnBlurBasePattern) view;
            i = R.id.indicatorView;
            BannerIndicatorView bannerIndicatorView = (BannerIndicatorView) ViewFinder.findChildViewById(R.id.indicatorView, view);
            if (bannerIndicatorView != null) {
                i = R.id.layout_bottom;
                HwColumnLinearLayout hwColumnLinearLayout = (HwColumnLinearLayout) ViewFinder.findChildViewById(R.id.layout_bottom, view);
                if (hwColumnLinearLayout != null) {
                    i = R.id.toolbar;
                    HwToolbar hwToolbar = (HwToolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
                    if (hwToolbar != null) {
                        i = R.id.tv_save;
                        HwButton hwButton = (HwButton) ViewFinder.findChildViewById(R.id.tv_save, view);
                        if (hwButton != null) {
                            i = R.id.tv_web;
                            HwButton hwButton2 = (HwButton) ViewFinder.findChildViewById(R.id.tv_web, view);
                            if (hwButton2 != null) {
                                i = R.id.viewPager;
                                PhotoViewPager photoViewPager = (PhotoViewPager) ViewFinder.findChildViewById(R.id.viewPager, view);
                                if (photoViewPager != null) {
                                    return new AisoBigPhotoBinding(hnBlurBasePattern, exposureFrameLayout, hnBlurBasePattern, bannerIndicatorView, hwColumnLinearLayout, hwToolbar, hwButton, hwButton2, photoViewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
