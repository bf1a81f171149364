/*
 * Declares the typed view holder for the item_ad_video_list layout. Its fields are close to those
 * of the item_ad_video holder, but this one adds a groupLoading progress bar, has no cover image,
 * and names the title view tvTitleLayout. The constructor stores views that a concrete subclass
 * has already mapped. The static inflate and bind entry points give R.layout.item_ad_video_list to
 * ViewDataBinding, which produces that subclass. Data goes in through the abstract setData and is
 * read back with getData.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.adsdk.base.widget.base.AdFlagCloseView;
import com.hihonor.adsdk.base.widget.download.HnDownloadButton;
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.MediaAdData;
import com.hihonor.feed.exposure.view.AdExposureConstraintLayout;
import com.hihonor.feed.widget.AdPlayerContainer;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemAdVideoListBinding extends ViewDataBinding {
    public final AdFlagCloseView adCloseView;
    public final HnDownloadButton adDownload;
    public final AdFlagCloseView adFlagView;
    public final PictureTextAdRootView adLayout;
    public final AdPlayerContainer adPlayerContainer;
    public final AdPlayerContainer adReplayContainer;
    public final ConstraintLayout clInfo;
    public final AdExposureConstraintLayout clItem;
    /**
     * A nested binding for the included item_six_elements layout. The implementation watches it as
     * its only observed local field.
     */
    public final ItemSixElementsBinding clSixElementsInclude;
    public final View divider;
    public final LinearLayout downRl;
    /**
     * Filled from a view found by id rather than by binding tag, so executeBindings never writes
     * to it.
     */
    public final HwProgressBar groupLoading;
    public final HwImageView infoItemVideoIcon;
    public final RelativeLayout layoutInfo;
    /**
     * Holds whatever setData last received, including null.
     */
    protected MediaAdData mData;
    public final HwTextView tvAuthor;
    public final HwTextView tvTitleLayout;

    /**
     * Implementations store the value and request a rebind; views change on the next binding pass,
     * not during this call.
     */
    public abstract void setData(@Nullable MediaAdData mediaAdData);

    public ItemAdVideoListBinding(Object obj, View view, int i2, AdFlagCloseView adFlagCloseView,
        HnDownloadButton hnDownloadButton, AdFlagCloseView adFlagCloseView2,
        PictureTextAdRootView pictureTextAdRootView, AdPlayerContainer adPlayerContainer,
        AdPlayerContainer adPlayerContainer2, ConstraintLayout constraintLayout,
        AdExposureConstraintLayout adExposureConstraintLayout,
        ItemSixElementsBinding itemSixElementsBinding, View view2, LinearLayout linearLayout,
        HwProgressBar hwProgressBar, HwImageView hwImageView, RelativeLayout relativeLayout,
        HwTextView hwTextView, HwTextView hwTextView2) {
        // i2 is handed to ViewDataBinding as the observed local field count, which is 1 in the
        // implementation.
        super(obj, view, i2);
        this.adCloseView = adFlagCloseView;
        this.adDownload = hnDownloadButton;
        this.adFlagView = adFlagCloseView2;
        this.adLayout = pictureTextAdRootView;
        this.adPlayerContainer = adPlayerContainer;
        this.adReplayContainer = adPlayerContainer2;
        this.clInfo = constraintLayout;
        this.clItem = adExposureConstraintLayout;
        this.clSixElementsInclude = itemSixElementsBinding;
        this.divider = view2;
        this.downRl = linearLayout;
        this.groupLoading = hwProgressBar;
        this.infoItemVideoIcon = hwImageView;
        this.layoutInfo = relativeLayout;
        this.tvAuthor = hwTextView;
        this.tvTitleLayout = hwTextView2;
    }

    @Nullable
    public MediaAdData getData() {
        return this.mData;
    }

    @NonNull
    public static ItemAdVideoListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Reading the mapper makes sure the binding setup is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Uses a null binding component and defers to the four-argument overload.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static ItemAdVideoListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates R.layout.item_ad_video_list under viewGroup, attaching it only when z is true,
        // then casts the binding that inflateInternal returns.
        return (ItemAdVideoListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_video_list, viewGroup, z, obj);
    }

    @NonNull
    public static ItemAdVideoListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Reading the mapper makes sure the binding setup is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The root is inflated with no parent, so it lacks parent layout params and must be added
        // to a container by the caller.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemAdVideoListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false for attaching, with obj as the binding component.
        return (ItemAdVideoListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_video_list, null, false, obj);
    }

    public static ItemAdVideoListBinding bind(@NonNull View view) {
        // Reading the mapper makes sure the binding setup is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Expects the root view of an inflated item_ad_video_list layout, since binding is
        // resolved against that layout id.
        return bind(view, null);
    }

    @Deprecated
    public static ItemAdVideoListBinding bind(@NonNull View view, @Nullable Object obj) {
        // Resolves the binding for this view against the list layout id; obj is the component,
        // null when called from the one-argument form.
        return (ItemAdVideoListBinding) ViewDataBinding.bind(obj, view, R.layout.item_ad_video_list);
    }
}
