/*
 * Typed handle for the item_three_cover layout. It holds twelve view references set once in the
 * constructor, covering three cover frames with their images, and two protected slots, an
 * InfoStream and a Boolean channel-page flag. The subclass's setters write those slots and the
 * getters here read them back. An instance comes from inflating the layout, with or without a
 * parent, or from wrapping an existing root. Each route resolves through ViewDataBinding with
 * R.layout.item_three_cover and casts the result to this type.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class ItemThreeCoverBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once. The subclass decides which bindings-array slot
     * feeds each field.
     */
    public final ExposureConstraintLayout clItem;
    public final View divider;
    public final FrameLayout flCover1;
    public final FrameLayout flCover2;
    public final FrameLayout flCover3;
    public final RelativeLayout ivCancel;
    public final HwImageView ivCancelImg;
    public final RoundedImageView ivCover1;
    public final RoundedImageView ivCover2;
    public final RoundedImageView ivCover3;
    public final HwTextView tvAuthor;
    public final HwTextView tvTitle;
    /**
     * Both slots are null until their setters run. mIsChannelPage is a boxed Boolean, so code
     * reading it must allow for null.
     */
    protected InfoStream mData;
    protected Boolean mIsChannelPage;

    /**
     * Fields are filled in parameter order. The subclass's casts must follow this exact sequence,
     * or views land in the wrong fields or fail to cast.
     */
    public ItemThreeCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ExposureConstraintLayout clItem, View divider, FrameLayout flCover1, FrameLayout flCover2,
        FrameLayout flCover3, RelativeLayout ivCancel, HwImageView ivCancelImg,
        RoundedImageView ivCover1, RoundedImageView ivCover2, RoundedImageView ivCover3,
        HwTextView tvAuthor, HwTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.divider = divider;
        this.flCover1 = flCover1;
        this.flCover2 = flCover2;
        this.flCover3 = flCover3;
        this.ivCancel = ivCancel;
        this.ivCancelImg = ivCancelImg;
        this.ivCover1 = ivCover1;
        this.ivCover2 = ivCover2;
        this.ivCover3 = ivCover3;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
    }

    public abstract void setData(InfoStream data);

    public InfoStream getData() {
        return mData;
    }

    public abstract void setIsChannelPage(Boolean isChannelPage);

    public Boolean getIsChannelPage() {
        return mIsChannelPage;
    }

    /**
     * Adds the inflated layout to root only when attachToRoot is true. It delegates to the
     * four-argument form with a null component.
     */
    public static ItemThreeCoverBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ItemThreeCoverBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemThreeCoverBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.item_three_cover, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result is never attached.
     */
    public static ItemThreeCoverBinding inflate(LayoutInflater inflater) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemThreeCoverBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ItemThreeCoverBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.item_three_cover, null, false, component);
    }

    /**
     * Wraps an already inflated item_three_cover root. The layout id goes along with the view to
     * the lookup.
     */
    public static ItemThreeCoverBinding bind(View view) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemThreeCoverBinding bind(View view, Object component) {
        return (ItemThreeCoverBinding) bind(component, view, R.layout.item_three_cover);
    }
}
