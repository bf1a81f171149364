/*
 * Gives typed access to the views of the item_ad_big_cover_short layout and to its two variables:
 * a MediaAdData and a Boolean channel-page flag. Every static bind and inflate overload ends in a
 * ViewDataBinding call with this layout id, and the result is cast to this type. The abstract
 * setters are implemented by a subclass, which stores each value and turns changes into view
 * updates. The getters here only read back the stored fields.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemAdBigCoverShortBinding extends ViewDataBinding {
    public final AdFlagCloseView adCloseView;
    public final HnDownloadButton adDownload;
    public final AdFlagCloseView adFlagView;
    public final PictureTextAdRootView adLayout;
    public final ConstraintLayout clInfo;
    public final AdExposureConstraintLayout clItem;
    /**
     * This is the binding object of the included six-elements layout, not a plain view, so that
     * layout's variables and rebinding are driven through it.
     */
    public final ItemSixElementsBinding clSixElementsInclude;
    public final View divider;
    public final LinearLayout downRl;
    public final FrameLayout flCover;
    public final RelativeLayout layoutInfo;
    public final HwImageView rivCover;
    public final HwTextView tvAuthor;
    public final HwTextView tvTitleLayout;
    /**
     * Holds the last value passed to setData and is null until then; getData reads it back.
     */
    protected MediaAdData mData;
    /**
     * Boxed, so it stays null when no value has been set.
     */
    protected Boolean mIsChannelPage;

    /**
     * The subclass resolves each view before calling this. localFieldCount is the number of
     * observed slots, and the Impl passes 1 for the included binding.
     */
    public ItemAdBigCoverShortBinding(Object obj, View view, int localFieldCount, AdFlagCloseView adCloseView,
            HnDownloadButton adDownload, AdFlagCloseView adFlagView, PictureTextAdRootView adLayout,
            ConstraintLayout clInfo, AdExposureConstraintLayout clItem, ItemSixElementsBinding clSixElementsInclude,
            View divider, LinearLayout downRl, FrameLayout flCover, RelativeLayout layoutInfo, HwImageView rivCover, HwTextView tvAuthor,
            HwTextView tvTitleLayout) {
        super(obj, view, localFieldCount);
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
        this.tvTitleLayout = tvTitleLayout;
    }

    public static ItemAdBigCoverShortBinding bind(View view) {
        // Touches the shared mapper so its holder class gets initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with no binding component object.
        return bind(view, null);
    }

    @Deprecated
    public static ItemAdBigCoverShortBinding bind(View view, Object obj) {
        // The view must be the root of an item_ad_big_cover_short layout, because ViewDataBinding
        // resolves the concrete binding class from that layout id.
        return (ItemAdBigCoverShortBinding) ViewDataBinding.bind(obj, view, R.layout.item_ad_big_cover_short);
    }

    public static ItemAdBigCoverShortBinding inflate(LayoutInflater layoutInflater) {
        // Touches the shared mapper so its holder class gets initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemAdBigCoverShortBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the root carries no container layout
        // params, and the caller must add it to a parent.
        return (ItemAdBigCoverShortBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_big_cover_short, null, false, obj);
    }

    /**
     * Only returns the stored field and never schedules a rebind.
     */
    public MediaAdData getData() {
        return this.mData;
    }

    public Boolean getIsChannelPage() {
        return this.mIsChannelPage;
    }

    /**
     * Implementations store the value and decide whether the views need rebinding.
     */
    public abstract void setData(MediaAdData mediaAdData);

    public abstract void setIsChannelPage(Boolean bool);

    public static ItemAdBigCoverShortBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Touches the shared mapper so its holder class gets initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with no binding component object, keeping the parent and attach choice.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemAdBigCoverShortBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With attachToParent true, the root is added to viewGroup during inflation; otherwise
        // viewGroup only supplies layout params.
        return (ItemAdBigCoverShortBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_big_cover_short, viewGroup, attachToParent, obj);
    }
}
