/*
 * Holds typed references to the views of the item_big_cover layout plus one BaseBody variable.
 * Static factories either inflate that layout or wrap a view already inflated from it. Each
 * factory ends in the data binding library with R.layout.item_big_cover, which returns the
 * concrete subclass. setData is left abstract so the subclass can store the value and schedule a
 * rebind. The overloads without a component argument touch the default component and then pass
 * null as the component.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.BaseBody;
import com.hihonor.feed.exposure.view.ExposureConstraintLayout;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemBigCoverBinding extends ViewDataBinding {

    public final ExposureConstraintLayout clItem;

    public final View divider;

    public final FrameLayout flCover;

    public final Group groupVideo;

    public final RelativeLayout ivCancel;

    public final HwImageView ivCancelImg;

    public final HwImageView ivPlayIc;

    public final RoundedImageView rivCover;

    public final RoundedImageView rivMask;

    public final HwTextView tvAuthor;

    public final HwTextView tvTitle;

    public final HwTextView tvVideoDuration;

    /**
     * Body currently shown by the row; null until setData is called, and getData returns it
     * exactly as stored.
     */
    protected BaseBody mData;

    /**
     * Only stores the references the subclass looked up; localFieldCount goes to ViewDataBinding
     * as the number of observed fields, which the subclass passes as 0.
     */
    public ItemBigCoverBinding(Object obj, View view, int localFieldCount, ExposureConstraintLayout clItem, View divider, FrameLayout flCover, Group groupVideo, RelativeLayout ivCancel, HwImageView ivCancelImg, HwImageView ivPlayIc, RoundedImageView rivCover, RoundedImageView rivMask, HwTextView tvAuthor, HwTextView tvTitle, HwTextView tvVideoDuration) {
        super(obj, view, localFieldCount);
        this.clItem = clItem;
        this.divider = divider;
        this.flCover = flCover;
        this.groupVideo = groupVideo;
        this.ivCancel = ivCancel;
        this.ivCancelImg = ivCancelImg;
        this.ivPlayIc = ivPlayIc;
        this.rivCover = rivCover;
        this.rivMask = rivMask;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
        this.tvVideoDuration = tvVideoDuration;
    }

    public static ItemBigCoverBinding bind(View view) {
        // Reading the mapper makes sure its holder class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates to the overload taking a component object, with null for that object.
        return bind(view, null);
    }

    public static ItemBigCoverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Reading the mapper makes sure its holder class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public BaseBody getData() {
        return this.mData;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, so callers should set
     * data here and not write mData directly.
     */
    public abstract void setData(BaseBody baseBody);

    @Deprecated
    public static ItemBigCoverBinding bind(View view, Object obj) {
        // Binds a view that was already inflated from item_big_cover instead of inflating a new
        // one.
        return (ItemBigCoverBinding) ViewDataBinding.bind(obj, view, R.layout.item_big_cover);
    }

    @Deprecated
    public static ItemBigCoverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent decides whether the new root is added to viewGroup; viewGroup can still
        // supply layout params when it is false.
        return (ItemBigCoverBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_big_cover, viewGroup, attachToParent, obj);
    }

    public static ItemBigCoverBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure its holder class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemBigCoverBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent and attachToParent false, the root comes back detached, so the caller
        // must add getRoot() to a container itself.
        return (ItemBigCoverBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_big_cover, null, false, obj);
    }
}
