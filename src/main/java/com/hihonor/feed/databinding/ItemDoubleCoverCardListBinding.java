/*
 * Holds typed references to the views of item_double_cover_card_list, a row with a left and a
 * right card, each with a cover, mask, play icon, title and author. It also holds two InfoStream
 * variables, one per card. Static factories inflate that layout or wrap an already inflated view.
 * All of them reach the data binding library with R.layout.item_double_cover_card_list, which
 * returns the concrete subclass. The two setters are abstract, so the subclass can mark each side
 * dirty on its own and rebind only the side that changed.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.InfoStream;
import com.hihonor.feed.exposure.view.ExposureConstraintLayout;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemDoubleCoverCardListBinding extends ViewDataBinding {

    public final ExposureConstraintLayout clItemLeft;

    public final ExposureConstraintLayout clItemRight;

    public final View divider;

    public final LinearLayout exposureLayout;

    public final FrameLayout flCoverLeft;

    public final FrameLayout flCoverRight;

    public final HwImageView ivPlayIcLeft;

    public final HwImageView ivPlayIcRight;

    public final RoundedImageView rivCoverLeft;

    public final RoundedImageView rivCoverRight;

    public final RoundedImageView rivMaskLeft;

    public final RoundedImageView rivMaskRight;

    public final HwTextView tvAuthorLeft;

    public final HwTextView tvAuthorRight;

    public final HwTextView tvTitleLeft;

    public final HwTextView tvTitleRight;

    /**
     * Data for the left card; null until setLeftData is called.
     */
    protected InfoStream mLeftData;

    /**
     * Data for the right card; null until setRightData is called, and independent of the left
     * side.
     */
    protected InfoStream mRightData;

    /**
     * Only stores the looked-up references; localFieldCount is the number of observed fields,
     * passed as 0 by the subclass.
     */
    public ItemDoubleCoverCardListBinding(Object obj, View view, int localFieldCount, ExposureConstraintLayout clItemLeft, ExposureConstraintLayout clItemRight, View divider, LinearLayout exposureLayout, FrameLayout flCoverLeft, FrameLayout flCoverRight, HwImageView ivPlayIcLeft, HwImageView ivPlayIcRight, RoundedImageView rivCoverLeft, RoundedImageView rivCoverRight, RoundedImageView rivMaskLeft, RoundedImageView rivMaskRight, HwTextView tvAuthorLeft, HwTextView tvAuthorRight, HwTextView tvTitleLeft, HwTextView tvTitleRight) {
        super(obj, view, localFieldCount);
        this.clItemLeft = clItemLeft;
        this.clItemRight = clItemRight;
        this.divider = divider;
        this.exposureLayout = exposureLayout;
        this.flCoverLeft = flCoverLeft;
        this.flCoverRight = flCoverRight;
        this.ivPlayIcLeft = ivPlayIcLeft;
        this.ivPlayIcRight = ivPlayIcRight;
        this.rivCoverLeft = rivCoverLeft;
        this.rivCoverRight = rivCoverRight;
        this.rivMaskLeft = rivMaskLeft;
        this.rivMaskRight = rivMaskRight;
        this.tvAuthorLeft = tvAuthorLeft;
        this.tvAuthorRight = tvAuthorRight;
        this.tvTitleLeft = tvTitleLeft;
        this.tvTitleRight = tvTitleRight;
    }

    public static ItemDoubleCoverCardListBinding bind(View view) {
        // Reading the mapper makes sure its holder class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component object.
        return bind(view, null);
    }

    public static ItemDoubleCoverCardListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Reading the mapper makes sure its holder class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * Returns the stored value as is, so it is null while the left card has no data.
     */
    public InfoStream getLeftData() {
        return this.mLeftData;
    }

    public InfoStream getRightData() {
        return this.mRightData;
    }

    /**
     * The subclass stores the value and flags only the left side, so setting it does not rewrite
     * the right card's texts.
     */
    public abstract void setLeftData(InfoStream infoStream);

    /**
     * Same as setLeftData but for the right card, with its own dirty bit.
     */
    public abstract void setRightData(InfoStream infoStream);

    @Deprecated
    public static ItemDoubleCoverCardListBinding bind(View view, Object obj) {
        // Binds a view that was already inflated from item_double_cover_card_list instead of
        // inflating a new one.
        return (ItemDoubleCoverCardListBinding) ViewDataBinding.bind(obj, view, R.layout.item_double_cover_card_list);
    }

    @Deprecated
    public static ItemDoubleCoverCardListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent decides whether the new root is added to viewGroup.
        return (ItemDoubleCoverCardListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_double_cover_card_list, viewGroup, attachToParent, obj);
    }

    public static ItemDoubleCoverCardListBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure its holder class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component object, so the root is inflated without a parent.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemDoubleCoverCardListBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent and attachToParent false, so the caller must add getRoot() to a container.
        return (ItemDoubleCoverCardListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_double_cover_card_list, null, false, obj);
    }
}
