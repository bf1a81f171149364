package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.MediaAdData;

import androidx.databinding.DataBindingUtil;

/**
 * Binding for item_ad_big_cover. It holds ad data and a channel-page flag, plus the included
 * six-elements binding.
 */
public abstract class ItemAdBigCoverBinding extends ViewDataBinding {

    /**
     * adCloseView and adFlagView share a type but are bound differently. Only adFlagView gets a
     * visibility.
     */
    public final com.hihonor.adsdk.base.widget.base.AdFlagCloseView adCloseView;
    public final com.hihonor.adsdk.base.widget.download.HnDownloadButton adDownload;
    public final com.hihonor.adsdk.base.widget.base.AdFlagCloseView adFlagView;
    public final com.hihonor.adsdk.picturetextad.PictureTextAdRootView adLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout clInfo;
    public final com.hihonor.feed.exposure.view.AdExposureConstraintLayout clItem;
    public final com.hihonor.feed.databinding.ItemSixElementsBinding clSixElementsInclude;
    public final android.view.View divider;
    public final android.widget.LinearLayout downRl;
    public final android.widget.FrameLayout flCover;
    public final android.widget.RelativeLayout layoutInfo;
    public final com.hihonor.feed.widget.roundimage.RoundedImageView rivCover;
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvAuthor;
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitle;
    /**
     * mData drives every binding. mIsChannelPage is only stored.
     */
    protected MediaAdData mData;
    protected Boolean mIsChannelPage;

    public ItemAdBigCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.hihonor.adsdk.base.widget.base.AdFlagCloseView adCloseView,
        com.hihonor.adsdk.base.widget.download.HnDownloadButton adDownload,
        com.hihonor.adsdk.base.widget.base.AdFlagCloseView adFlagView,
        com.hihonor.adsdk.picturetextad.PictureTextAdRootView adLayout,
        androidx.constraintlayout.widget.ConstraintLayout clInfo,
        com.hihonor.feed.exposure.view.AdExposureConstraintLayout clItem,
        com.hihonor.feed.databinding.ItemSixElementsBinding clSixElementsInclude,
        android.view.View divider, android.widget.LinearLayout downRl,
        android.widget.FrameLayout flCover, android.widget.RelativeLayout layoutInfo,
        com.hihonor.feed.widget.roundimage.RoundedImageView rivCover,
        com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvAuthor,
        com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adCloseView = adCloseView;
        this.adDownload = adDownload;
        this.adFlagView = adFlagView;
        this.adLayout = adLayout;
        this.clInfo = clInfo;
        this.clItem = clItem;
        this.clSixElementsInclude = clSixElementsInclude;
        this.divider = divider;
        this.downRl = downRl;
        this.flCover = flCover;
        this.layoutInfo = layoutInfo;
        this.rivCover = rivCover;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
    }

    /**
     * Setting data schedules a rebind in the generated subclass.
     */
    public abstract void setData(MediaAdData data);
    public MediaAdData getData() {
        return mData;
    }

    /**
     * The implementation only stores the value. Changing it triggers no rebind.
     */
    public abstract void setIsChannelPage(Boolean isChannelPage);
    public Boolean getIsChannelPage() {
        return mIsChannelPage;
    }

    @Deprecated
    public static ItemAdBigCoverBinding inflate(LayoutInflater inflater,
        Object component) {
        // The result is not attached to a parent, because the parent is null and attachToRoot is
        // false.
        return (ItemAdBigCoverBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_ad_big_cover, null, false, component);
    }

    @Deprecated
    public static ItemAdBigCoverBinding bind(View view, Object component) {
        // A view from another layout causes the cast to fail.
        return (ItemAdBigCoverBinding)ViewDataBinding.bind(component, view, R.layout.item_ad_big_cover);
    }

    @Deprecated
    public static ItemAdBigCoverBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemAdBigCoverBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_ad_big_cover, root, attachToRoot, component);
    }

    /**
     * Invokes {@link #inflate(LayoutInflater, Object)} using a null component.
     *
     * @param inflater The LayoutInflater used to inflate the View's contents.
     * @return A new instance of the generated Binding class.
     */
    public static ItemAdBigCoverBinding inflate(LayoutInflater inflater) {
        // Reading the mapper makes sure DataBindingUtil is initialised.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // This passes a null component to the deprecated overload.
        return inflate(inflater, null);
    }

    /**
     * Invokes {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} using a null component.

     * @param inflater The LayoutInflater used to inflate the View's contents.
     * @param root -- the root ViewGroup of the View being bound to this Binding class, if any.
     * @param attachToRoot Whether the inflated View should attach to {@code root} immediately.
     * @return A new instance of the generated Binding class.
     */
    public static ItemAdBigCoverBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure DataBindingUtil is initialised.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Binds {@code view} using a null component.
     *
     * @param view The View previously created using the appropriate layout XML.
     * @return A new instance of the generated Binding class.
     */
    public static ItemAdBigCoverBinding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialised.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
}
