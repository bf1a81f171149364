/*
 * Exposes the views of the item_ad_little_cover layout, including a rounded cover image, a
 * right-side cover container and the included six-elements binding. It also holds the data and
 * channel-page variables. The static factories pass this layout id to ViewDataBinding, which
 * builds the concrete subclass. Variable changes become rebinds only inside the subclass setters;
 * the getters here just return the stored fields.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemAdLittleCoverBinding extends ViewDataBinding {
    public final AdFlagCloseView adCloseView;
    public final HnDownloadButton adDownload;
    public final AdFlagCloseView adFlagView;
    public final PictureTextAdRootView adLayout;
    public final ConstraintLayout clInfo;
    public final AdExposureConstraintLayout clItem;
    /**
     * Container for the right-hand cover; the subclass maps it by id only and binds no value into
     * it.
     */
    public final ConstraintLayout clRightCover;
    /**
     * Binding object of the included six-elements layout, so that layout's rebinding is driven
     * through it.
     */
    public final ItemSixElementsBinding clSixElementsInclude;
    public final View divider;
    public final LinearLayout downRl;
    public final LinearLayout layoutDown;
    public final RelativeLayout layoutInfo;
    /**
     * The cover image is held as a reference only; no value is bound into it by the subclass.
     */
    public final RoundedImageView rivCover;
    public final HwTextView tvAuthor;
    public final HwTextView tvTitle;
    /**
     * The last value given to setData, or null before any call.
     */
    protected MediaAdData mData;
    /**
     * Boxed, so a never-set value reads back as null.
     */
    protected Boolean mIsChannelPage;

    /**
     * The subclass passes localFieldCount 1, for the observed include, and resolves each view from
     * its slot array.
     */
    public ItemAdLittleCoverBinding(Object obj, View view, int localFieldCount, AdFlagCloseView adCloseView,
            HnDownloadButton adDownload, AdFlagCloseView adFlagView, PictureTextAdRootView adLayout,
            ConstraintLayout clInfo, AdExposureConstraintLayout clItem, ConstraintLayout clRightCover,
            ItemSixElementsBinding clSixElementsInclude, View divider, LinearLayout downRl, LinearLayout layoutDown,
            RelativeLayout layoutInfo, RoundedImageView rivCover, HwTextView tvAuthor, HwTextView tvTitle) {
        super(obj, view, localFieldCount);
        this.adCloseView = adCloseView;
        this.adDownload = adDownload;
        this.adFlagView = adFlagView;
        this.adLayout = adLayout;
        this.clInfo = clInfo;
        this.clItem = clItem;
        this.clRightCover = clRightCover;
        this.clSixElementsInclude = clSixElementsInclude;
        this.divider = divider;
        this.downRl = downRl;
        this.layoutDown = layoutDown;
        this.layoutInfo = layoutInfo;
        this.rivCover = rivCover;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
    }

    public static ItemAdLittleCoverBinding bind(View view) {
        // Touches the shared mapper so its holder class gets initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with no binding component object.
        return bind(view, null);
    }

    @Deprecated
    public static ItemAdLittleCoverBinding bind(View view, Object obj) {
        // The view must be the root of an item_ad_little_cover layout, because the concrete class
        // is found through that layout id.
        return (ItemAdLittleCoverBinding) ViewDataBinding.bind(obj, view, R.layout.item_ad_little_cover);
    }

    public static ItemAdLittleCoverBinding inflate(LayoutInflater layoutInflater) {
        // Touches the shared mapper so its holder class gets initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemAdLittleCoverBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflated without a parent or attaching, so the caller places the root and supplies any
        // layout params.
        return (ItemAdLittleCoverBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_little_cover, null, false, obj);
    }

    /**
     * A plain read of the stored field, with no rebind.
     */
    public MediaAdData getData() {
        return this.mData;
    }

    public Boolean getIsChannelPage() {
        return this.mIsChannelPage;
    }

    /**
     * Implementations store the value and mark the data bit so the next pass refreshes the views.
     */
    public abstract void setData(MediaAdData mediaAdData);

    /**
     * Implementations may store this without rebinding, as no view value depends on it.
     */
    public abstract void setIsChannelPage(Boolean bool);

    public static ItemAdLittleCoverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Touches the shared mapper so its holder class gets initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with no binding component object.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemAdLittleCoverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // When attachToParent is false, viewGroup only provides layout params, and the root is not
        // added to it.
        return (ItemAdLittleCoverBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_little_cover, viewGroup, attachToParent, obj);
    }
}
