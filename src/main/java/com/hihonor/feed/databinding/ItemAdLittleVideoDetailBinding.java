/*
 * Declares the view references and the data variable for the little-video detail ad item, plus
 * static factories that inflate or attach R.layout.item_ad_little_video_detail. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result to this type.
 * Callers then hand a MediaAdData to setData, and the subclass copies its fields into the views.
 * The public view fields are set once in the constructor and never reassigned.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract because setData has no body here, so instances come only from the factories below,
 * which return a subclass that implements it.
 */
public abstract class ItemAdLittleVideoDetailBinding extends ViewDataBinding {
    public final HwImageView adBigPicture;
    public final HnDownloadButton adDownload;
    public final AdFlagCloseView adFlagView;
    public final PictureTextAdRootView adLayout;
    public final AdPlayerContainer adPlayerContainer;
    public final PictureTextAdRootView adRootView;
    public final LinearLayout adVersion;
    public final ConstraintLayout clInfo;
    public final AdExposureConstraintLayout clItem;
    public final ConstraintLayout clSixElements;
    public final LinearLayout downRl;
    public final ConstraintLayout itemLayout;
    public final ConstraintLayout layoutInfo;
    public final ConstraintLayout playerLayout;
    public final ConstraintLayout titleLayout;
    public final HwTextView tvApplicationVersion;
    public final HwTextView tvApplyName;
    public final HwTextView tvAuthor;
    public final HwTextView tvPermissions;
    public final HwTextView tvPrivacy;
    public final HwTextView tvSource;
    public final HwTextView tvTitle;
    public final HwTextView tvVersion;

    /**
     * Last value passed to setData. It is null until then, and getData returns it unchanged.
     */
    protected MediaAdData mData;

    /**
     * Arguments arrive in field order. The subclass constructor casts each one from its slot in
     * the mapped bindings array and passes the number of observed fields as localFieldCount.
     */
    public ItemAdLittleVideoDetailBinding(Object bindingComponent, View view, int localFieldCount, HwImageView adBigPicture, HnDownloadButton adDownload, AdFlagCloseView adFlagView, PictureTextAdRootView adLayout, AdPlayerContainer adPlayerContainer, PictureTextAdRootView adRootView, LinearLayout adVersion, ConstraintLayout clInfo, AdExposureConstraintLayout clItem, ConstraintLayout clSixElements, LinearLayout downRl, ConstraintLayout itemLayout, ConstraintLayout layoutInfo, ConstraintLayout playerLayout, ConstraintLayout titleLayout, HwTextView tvApplicationVersion, HwTextView tvApplyName, HwTextView tvAuthor, HwTextView tvPermissions, HwTextView tvPrivacy, HwTextView tvSource, HwTextView tvTitle, HwTextView tvVersion) {
        super(bindingComponent, view, localFieldCount);
        this.adBigPicture = adBigPicture;
        this.adDownload = adDownload;
        this.adFlagView = adFlagView;
        this.adLayout = adLayout;
        this.adPlayerContainer = adPlayerContainer;
        this.adRootView = adRootView;
        this.adVersion = adVersion;
        this.clInfo = clInfo;
        this.clItem = clItem;
        this.clSixElements = clSixElements;
        this.downRl = downRl;
        this.itemLayout = itemLayout;
        this.layoutInfo = layoutInfo;
        this.playerLayout = playerLayout;
        this.titleLayout = titleLayout;
        this.tvApplicationVersion = tvApplicationVersion;
        this.tvApplyName = tvApplyName;
        this.tvAuthor = tvAuthor;
        this.tvPermissions = tvPermissions;
        this.tvPrivacy = tvPrivacy;
        this.tvSource = tvSource;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    public static ItemAdLittleVideoDetailBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure its holder class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, without attaching, and with a null component.
        return inflate(layoutInflater, null);
    }

    public static ItemAdLittleVideoDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // With attachToParent true the inflated root is added to viewGroup. With false, viewGroup
        // only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemAdLittleVideoDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast holds only while this layout id produces this binding type.
        return (ItemAdLittleVideoDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_little_video_detail, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static ItemAdLittleVideoDetailBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ItemAdLittleVideoDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_little_video_detail, null, false, component);
    }

    /**
     * The view must be the root of this layout, or the lookup cannot produce this binding type.
     */
    public static ItemAdLittleVideoDetailBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemAdLittleVideoDetailBinding bind(View view, Object component) {
        return (ItemAdLittleVideoDetailBinding) ViewDataBinding.bind(component, view, R.layout.item_ad_little_video_detail);
    }

    public MediaAdData getData() {
        return this.mData;
    }

    /**
     * The implementation stores the value and schedules a rebind. The views change when bindings
     * next execute, not inside this call.
     */
    public abstract void setData(MediaAdData mediaAdData);
}
