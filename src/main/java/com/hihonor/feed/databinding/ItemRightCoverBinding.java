/*
 * Typed handle for the item_right_cover layout. It holds one final field per view, each set once
 * in the constructor, and a protected InfoStream slot that the concrete subclass writes in setData
 * and getData reads back. An instance comes from inflating the layout, with or without a parent,
 * or from wrapping an already inflated root. Each route ends in a ViewDataBinding lookup keyed by
 * R.layout.item_right_cover, whose result is cast to this type. The non-deprecated entry points
 * pass a null component on to the deprecated forms.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.InfoStream;
import com.hihonor.feed.exposure.view.ExposureConstraintLayout;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemRightCoverBinding extends ViewDataBinding {

    /**
     * Each view reference is final and assigned only in the constructor, so it stays tied to the
     * views of one inflated layout for the life of this object.
     */
    public final ExposureConstraintLayout clItem;
    public final FrameLayout clRightCover;
    public final View divider;
    public final RelativeLayout ivCancel;
    public final HwImageView ivCancelImg;
    public final HwImageView ivPlayIc;
    public final LinearLayout llAuthor;
    public final RoundedImageView rivCover;
    public final RoundedImageView rivMask;
    public final View spaceView;
    public final HwTextView tvAuthor;
    public final HwTextView tvTitle;
    public final HwTextView tvVideoWatchCount;
    /**
     * Holds the last value passed to the subclass's setData. It is null until then, and getData
     * returns it unchanged.
     */
    protected InfoStream mData;

    /**
     * Stores each view as given. The subclass supplies them already cast from its mapped bindings
     * array, so the parameter order here must match the order of the casts made there.
     */
    public ItemRightCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ExposureConstraintLayout clItem, FrameLayout clRightCover, View divider,
        RelativeLayout ivCancel, HwImageView ivCancelImg, HwImageView ivPlayIc,
        LinearLayout llAuthor, RoundedImageView rivCover, RoundedImageView rivMask,
        View spaceView, HwTextView tvAuthor, HwTextView tvTitle, HwTextView tvVideoWatchCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.clRightCover = clRightCover;
        this.divider = divider;
        this.ivCancel = ivCancel;
        this.ivCancelImg = ivCancelImg;
        this.ivPlayIc = ivPlayIc;
        this.llAuthor = llAuthor;
        this.rivCover = rivCover;
        this.rivMask = rivMask;
        this.spaceView = spaceView;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
        this.tvVideoWatchCount = tvVideoWatchCount;
    }

    /**
     * The implementation decides whether storing the value also marks the binding dirty and
     * schedules a rebind.
     */
    public abstract void setData(InfoStream data);

    public InfoStream getData() {
        return mData;
    }

    /**
     * Inflates item_right_cover, adding it to root only when attachToRoot is true. It delegates to
     * the four-argument form with a null component.
     */
    public static ItemRightCoverBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ItemRightCoverBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemRightCoverBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.item_right_cover, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the new view is never attached to anything.
     */
    public static ItemRightCoverBinding inflate(LayoutInflater inflater) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemRightCoverBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ItemRightCoverBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.item_right_cover, null, false, component);
    }

    /**
     * Wraps an already inflated item_right_cover view. The layout id goes along with the view to
     * the lookup, so the view should be the root of that layout.
     */
    public static ItemRightCoverBinding bind(View view) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemRightCoverBinding bind(View view, Object component) {
        return (ItemRightCoverBinding) bind(component, view, R.layout.item_right_cover);
    }
}
