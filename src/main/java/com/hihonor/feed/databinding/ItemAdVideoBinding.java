/*
 * Declares the typed view holder for the item_ad_video layout. It keeps one public final field per
 * exposed view, the nested binding of the included six-elements layout, and the bound MediaAdData.
 * The constructor only stores views that a concrete subclass has already looked up. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which creates that subclass.
 * Callers then supply data through the abstract setData, and getData returns whatever was last
 * set.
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
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemAdVideoBinding extends ViewDataBinding {
    public final AdFlagCloseView adCloseView;
    public final HnDownloadButton adDownload;
    public final AdFlagCloseView adFlagView;
    public final PictureTextAdRootView adLayout;
    public final AdPlayerContainer adPlayerContainer;
    public final AdPlayerContainer adReplayContainer;
    public final ConstraintLayout clInfo;
    public final AdExposureConstraintLayout clItem;
    /**
     * A nested binding for the included item_six_elements layout, not a plain view. The
     * implementation observes it, so a change reported by it can trigger a rebind of this item.
     */
    public final ItemSixElementsBinding clSixElementsInclude;
    public final View divider;
    public final LinearLayout downRl;
    public final HwImageView infoItemVideoIcon;
    public final RelativeLayout layoutInfo;
    /**
     * Holds the last value given to setData, which may be null; getData hands it back unchanged.
     */
    protected MediaAdData mData;
    public final RoundedImageView rivCover;
    public final HwTextView tvAuthor;
    public final HwTextView tvTitle;

    /**
     * The concrete subclass stores the value and schedules a rebind here, so views are not updated
     * during this call.
     */
    public abstract void setData(@Nullable MediaAdData mediaAdData);

    public ItemAdVideoBinding(Object obj, View view, int i2, AdFlagCloseView adFlagCloseView,
        HnDownloadButton hnDownloadButton, AdFlagCloseView adFlagCloseView2,
        PictureTextAdRootView pictureTextAdRootView, AdPlayerContainer adPlayerContainer,
        AdPlayerContainer adPlayerContainer2, ConstraintLayout constraintLayout,
        AdExposureConstraintLayout adExposureConstraintLayout,
        ItemSixElementsBinding itemSixElementsBinding, View view2, LinearLayout linearLayout,
        HwImageView hwImageView, RelativeLayout relativeLayout, RoundedImageView roundedImageView,
        HwTextView hwTextView, HwTextView hwTextView2) {
        // i2 goes straight to ViewDataBinding as the number of observed local fields; the
        // implementation passes 1, for the included binding.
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
        this.infoItemVideoIcon = hwImageView;
        this.layoutInfo = relativeLayout;
        this.rivCover = roundedImageView;
        this.tvAuthor = hwTextView;
        this.tvTitle = hwTextView2;
    }

    @Nullable
    public MediaAdData getData() {
        return this.mData;
    }

    @NonNull
    public static ItemAdVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Reading the mapper makes sure the binding setup is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the four-argument overload, which performs the
        // inflation.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static ItemAdVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // inflateInternal inflates R.layout.item_ad_video under viewGroup, attaching it when z is
        // true, and casts the result. obj travels through as the binding component.
        return (ItemAdVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_video, viewGroup, z, obj);
    }

    @NonNull
    public static ItemAdVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Reading the mapper makes sure the binding setup is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // With no parent, the inflated root gets no parent layout params and is not attached
        // anywhere.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemAdVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same inflation with a null parent and attachToParent false, so the caller must add the
        // root view to a container itself.
        return (ItemAdVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_video, null, false, obj);
    }

    public static ItemAdVideoBinding bind(@NonNull View view) {
        // Reading the mapper makes sure the binding setup is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The view should be the root of an inflated item_ad_video layout, since binding is
        // resolved against that layout id.
        return bind(view, null);
    }

    @Deprecated
    public static ItemAdVideoBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind finds or builds the binding for this view and layout id; obj is the
        // component, null when called from the one-argument form.
        return (ItemAdVideoBinding) ViewDataBinding.bind(obj, view, R.layout.item_ad_video);
    }
}
