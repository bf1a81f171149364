/*
 * Declares the eight views of the item_little_video_detail layout and its single variable, a
 * LittleVideoData item. The static inflate and bind methods create or attach the concrete binding
 * through ViewDataBinding using that layout id. The no-component overloads delegate with a null
 * component. setItem is abstract, so storing and observing the item is left to the subclass.
 * getItem returns mItem, which stays null until setItem runs.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.LittleVideoData;
import com.hihonor.feed.exposure.view.ExposureConstraintLayout;
import com.hihonor.feed.videoplay.view.HonorVideoView;
import com.hihonor.feed.widget.HwExpandableTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemLittleVideoDetailBinding extends ViewDataBinding {

    public final HwTextView aiTag;
    public final ExposureConstraintLayout contentView;
    public final HwImageView coverImage;
    /**
     * errorStatus is a binding of its own for the included play-error layout rather than a plain
     * view; its views are reached through that binding's fields.
     */
    public final LayoutLittleVideoPlayErrorBinding errorStatus;
    public final ConstraintLayout itemLayout;
    public final HwProgressBar progressBar;
    public final HwExpandableTextView titleView;
    public final HonorVideoView videoView;
    /**
     * Protected so the subclass's setItem can assign it; readers go through getItem.
     */
    protected LittleVideoData mItem;

    public ItemLittleVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HwTextView aiTag
            , ExposureConstraintLayout contentView
            , HwImageView coverImage
            , LayoutLittleVideoPlayErrorBinding errorStatus
            , ConstraintLayout itemLayout
            , HwProgressBar progressBar
            , HwExpandableTextView titleView
            , HonorVideoView videoView
    ) {
        // The local field count passed by the subclass tells ViewDataBinding how many observed
        // objects, such as the item, this binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.aiTag = aiTag;
        this.contentView = contentView;
        this.coverImage = coverImage;
        this.errorStatus = errorStatus;
        this.itemLayout = itemLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.videoView = videoView;
    }

    public static ItemLittleVideoDetailBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // loads the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // attachToRoot decides whether the inflated layout is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ItemLittleVideoDetailBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemLittleVideoDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_little_video_detail, root, attachToRoot
                , component);
    }

    public static ItemLittleVideoDetailBinding inflate(LayoutInflater inflater) {
        // loads the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // No parent is given, so the layout is inflated detached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemLittleVideoDetailBinding inflate(LayoutInflater inflater
            , Object component) {
        return (ItemLittleVideoDetailBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.item_little_video_detail, null, false, component);
    }

    public static ItemLittleVideoDetailBinding bind(View view) {
        // loads the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // For a view already inflated from item_little_video_detail.
        return bind(view, null);
    }

    @Deprecated
    public static ItemLittleVideoDetailBinding bind(View view, Object component) {
        return (ItemLittleVideoDetailBinding) bind(component, view, R.layout.item_little_video_detail);
    }

    public LittleVideoData getItem() {
        // Returns the item last passed to setItem, or null if none has been set.
        return mItem;
    }

    /**
     * The subclass stores the item in mItem, registers it for property changes, marks it dirty and
     * requests a rebind.
     */
    public abstract void setItem(LittleVideoData Item);
}
