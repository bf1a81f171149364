/*
 * Declares the view references, an included six-elements sub-binding and two variables for the
 * three-cover ad item, with static factories that inflate or attach R.layout.item_ad_three_cover.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the
 * result. Callers then supply a MediaAdData and a channel-page flag through the abstract setters,
 * which the subclass implements.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.adsdk.base.widget.base.AdFlagCloseView;
import com.hihonor.adsdk.base.widget.download.HnDownloadButton;
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.MediaAdData;
import com.hihonor.feed.exposure.view.AdExposureConstraintLayout;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract because setData and setIsChannelPage have no body here, so instances come only from the
 * factories, which return a subclass.
 */
public abstract class ItemAdThreeCoverBinding extends ViewDataBinding {
    public final AdFlagCloseView adCloseView;
    public final HnDownloadButton adDownload;
    public final AdFlagCloseView adFlagView;
    public final PictureTextAdRootView adLayout;
    public final ConstraintLayout clInfo;
    public final AdExposureConstraintLayout clItem;
    /**
     * A nested binding for the included six-elements layout, not a plain view. The subclass
     * forwards its lifecycle owner, pending state, invalidation and rebinds.
     */
    public final ItemSixElementsBinding clSixElementsInclude;
    public final View divider;
    public final LinearLayout downRl;
    public final FrameLayout flCover1;
    public final FrameLayout flCover2;
    public final FrameLayout flCover3;
    public final RoundedImageView ivCover1;
    public final RoundedImageView ivCover2;
    public final RoundedImageView ivCover3;
    public final RelativeLayout layoutInfo;
    public final HwTextView tvAuthor;
    public final HwTextView tvTitle;

    /**
     * Last value passed to setData. It is null until then.
     */
    protected MediaAdData mData;
    /**
     * A boxed Boolean, so it can be null as well as true or false. getIsChannelPage returns it
     * unchanged.
     */
    protected Boolean mIsChannelPage;

    /**
     * Stores each view and the included binding in field order. The subclass passes 1 as
     * localFieldCount because it observes the included binding.
     */
    public ItemAdThreeCoverBinding(Object bindingComponent, View view, int localFieldCount, AdFlagCloseView adCloseView, HnDownloadButton adDownload, AdFlagCloseView adFlagView, PictureTextAdRootView adLayout, ConstraintLayout clInfo, AdExposureConstraintLayout clItem, ItemSixElementsBinding clSixElementsInclude, View divider, LinearLayout downRl, FrameLayout flCover1, FrameLayout flCover2, FrameLayout flCover3, RoundedImageView ivCover1, RoundedImageView ivCover2, RoundedImageView ivCover3, RelativeLayout layoutInfo, HwTextView tvAuthor, HwTextView tvTitle) {
        super(bindingComponent, view, localFieldCount);
        this.adCloseView = adCloseView;
        this.adDownload = adDownload;
        this.adFlagView = adFlagView;
        this.adLayout = adLayout;
        this.clInfo = clInfo;
        this.clItem = clItem;
        this.clSixElementsInclude = clSixElementsInclude;
        this.divider = divider;
        this.downRl = downRl;
        this.flCover1 = flCover1;
        this.flCover2 = flCover2;
        this.flCover3 = flCover3;
        this.ivCover1 = ivCover1;
        this.ivCover2 = ivCover2;
        this.ivCover3 = ivCover3;
        this.layoutInfo = layoutInfo;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
    }

    public static ItemAdThreeCoverBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure its holder class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, without attaching, and with a null component.
        return inflate(layoutInflater, null);
    }

    public static ItemAdThreeCoverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // With attachToParent true the root is added to viewGroup. With false, viewGroup only
        // supplies layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemAdThreeCoverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast holds only while this layout id produces this binding type.
        return (ItemAdThreeCoverBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_three_cover, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static ItemAdThreeCoverBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ItemAdThreeCoverBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_three_cover, null, false, component);
    }

    public static ItemAdThreeCoverBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The view must be the root of this layout.
        return bind(view, null);
    }

    @Deprecated
    public static ItemAdThreeCoverBinding bind(View view, Object component) {
        return (ItemAdThreeCoverBinding) ViewDataBinding.bind(component, view, R.layout.item_ad_three_cover);
    }

    public MediaAdData getData() {
        return this.mData;
    }

    public Boolean getIsChannelPage() {
        return this.mIsChannelPage;
    }

    public abstract void setData(MediaAdData mediaAdData);

    /**
     * The implementation only stores the value. It sets no dirty bit and schedules no rebind.
     */
    public abstract void setIsChannelPage(Boolean bool);
}
