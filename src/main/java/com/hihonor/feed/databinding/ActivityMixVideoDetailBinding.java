/*
 * Holds the references for the activity_mix_video_detail layout: a content frame, a
 * MixVideoListView and the included little_video_bar binding, plus a view-model slot. Static entry
 * points inflate or bind the layout through ViewDataBinding with its layout id. The public
 * overloads forward a null component to the deprecated ones. Storing the view model is left to the
 * subclass.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.ui.mixvideo.view.MixVideoListView;
import com.hihonor.feed.ui.mixvideo.viewmodel.MixVideoDetailViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityMixVideoDetailBinding extends ViewDataBinding {
    public final FrameLayout content;
    public final MixVideoListView mixVideoList;
    /**
     * Same LittleVideoBarBinding type as in the little-video detail binding, so both screens
     * include the same bar layout.
     */
    public final LittleVideoBarBinding toolBar;
    /**
     * Null until a subclass's setViewModel stores a value.
     */
    protected MixVideoDetailViewModel mViewModel;

    /**
     * Each view arrives already cast by the subclass and is assigned once.
     */
    public ActivityMixVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout content, MixVideoListView mixVideoList, LittleVideoBarBinding toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.mixVideoList = mixVideoList;
        this.toolBar = toolBar;
    }

    public static ActivityMixVideoDetailBinding inflate(LayoutInflater inflater) {
        // initialises the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Same as the three-argument form with a null parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityMixVideoDetailBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mix_video_detail, null, false,
            dataBindingComponent);
    }

    public static ActivityMixVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // initialises the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityMixVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object dataBindingComponent) {
        // With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mix_video_detail, root, attachToRoot,
            dataBindingComponent);
    }

    public static ActivityMixVideoDetailBinding bind(View view) {
        // initialises the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityMixVideoDetailBinding bind(View view, Object dataBindingComponent) {
        // The cast assumes the binding found for this view and layout id is of this type.
        return (ActivityMixVideoDetailBinding) ViewDataBinding.bind(dataBindingComponent, view,
            R.layout.activity_mix_video_detail);
    }

    public MixVideoDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(
        MixVideoDetailViewModel viewModel);
}
