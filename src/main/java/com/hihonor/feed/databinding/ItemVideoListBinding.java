/*
 * Declares the typed view handles and bindable state for the video list item layout, and leaves
 * the actual binding to a concrete subclass. Callers get an instance in one of two ways: by
 * inflating the layout through one of the static inflate overloads, or by attaching to an already
 * inflated view with bind. Every overload ends in the base class inflateInternal or bind call
 * keyed on R.layout.item_video_list. The three protected fields hold the item, its list position
 * and the click listener. Subclasses write them in their setters, and the getters here only read
 * them back.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.InfoStream;
import com.hihonor.feed.exposure.view.ExposureConstraintLayout;
import com.hihonor.feed.ui.littlevideo.adapter.LittleVideoListAdapter;
import com.hihonor.feed.widget.roundimage.RoundedImageView;

import androidx.databinding.DataBindingUtil;

/**
 * 视频列表 item 布局绑定类
 */
public abstract class ItemVideoListBinding extends ViewDataBinding {
    /**
     * The four view fields are final and assigned once in the constructor, so a holder can keep
     * this binding and reach the same views for as long as it lives.
     */
    @NonNull
    public final ExposureConstraintLayout contentView;

    @NonNull
    public final TextView contents;

    @NonNull
    public final RoundedImageView videoBg;

    @NonNull
    public final FrameLayout videoContent;

    /**
     * Stays null until setItem is called; the getter returns whatever the subclass last stored,
     * null included.
     */
    @Bindable
    protected InfoStream mItem;

    @Bindable
    protected Integer mPosition;

    @Bindable
    protected LittleVideoListAdapter.ItemClickListener mListener;

    public ItemVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ExposureConstraintLayout contentView, TextView contents,
        RoundedImageView videoBg, FrameLayout videoContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.contents = contents;
        this.videoBg = videoBg;
        this.videoContent = videoContent;
    }

    public abstract void setItem(@Nullable InfoStream item);

    @Nullable
    public InfoStream getItem() {
        return mItem;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setListener(@Nullable LittleVideoListAdapter.ItemClickListener listener);

    @Nullable
    public LittleVideoListAdapter.ItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with no binding component, so the layout id and
        // the cast are kept in one place.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Goes through the two-argument overload, which inflates with no parent and without
        // attaching, so the caller must add the returned root view itself.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemVideoListBinding) inflateInternal(inflater, R.layout.item_video_list,
            root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemVideoListBinding) inflateInternal(inflater, R.layout.item_video_list,
            null, false, component);
    }

    /**
     * Expects a view inflated from item_video_list, since the overload below binds it against that
     * layout id.
     */
    public static ItemVideoListBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemVideoListBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemVideoListBinding) bind(component, view, R.layout.item_video_list);
    }
}
