/*
 * Abstract binding for the video full-screen layout, exposing a ConstraintLayout, a FrameLayout
 * and a nested toolbar binding as public final fields. The inflate overloads pass the
 * feed_video_full_screen_layout id to inflateInternal, and bind passes it to ViewDataBinding.bind.
 * The mapper-free forms first call getDefaultComponent and then delegate with a null binder
 * mapper.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;

import androidx.databinding.DataBindingUtil;

public abstract class FeedVideoFullScreenLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout clFullScreen;

    public final FrameLayout flFullScreen;

    /**
     * Holds a nested binding for the transparent action bar layout rather than a plain view; its
     * own views are reached through that binding's fields.
     */
    public final ViewTransparentActionBarBinding toolbarFullScreen;

    /**
     * Takes the two views and the nested binding that the subclass has already built.
     */
    public FeedVideoFullScreenLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clFullScreen, FrameLayout flFullScreen,
            ViewTransparentActionBarBinding toolbarFullScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFullScreen = clFullScreen;
        this.flFullScreen = flFullScreen;
        this.toolbarFullScreen = toolbarFullScreen;
    }

    public static FeedVideoFullScreenLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // touches the binder mapper so it is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The trailing null selects the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FeedVideoFullScreenLayoutBinding inflate(LayoutInflater inflater) {
        // touches the binder mapper so it is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Passing null selects inflate(LayoutInflater, Object), which inflates with no parent and
        // does not attach.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FeedVideoFullScreenLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object binderMapper) {
        // Forwards the parent and attach flag to inflateInternal together with this layout's id.
        return (FeedVideoFullScreenLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.feed_video_full_screen_layout, root, attachToRoot, binderMapper);
    }

    @Deprecated
    public static FeedVideoFullScreenLayoutBinding inflate(LayoutInflater inflater,
            Object binderMapper) {
        return (FeedVideoFullScreenLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.feed_video_full_screen_layout, null, false, binderMapper);
    }

    public static FeedVideoFullScreenLayoutBinding bind(View view) {
        // touches the binder mapper so it is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Selects bind(View, Object) with a null mapper.
        return bind(view, null);
    }

    @Deprecated
    public static FeedVideoFullScreenLayoutBinding bind(View view,
            Object binderMapper) {
        // Wraps an existing view from this layout instead of inflating a new one, and casts the
        // result to this type.
        return (FeedVideoFullScreenLayoutBinding) ViewDataBinding.bind(binderMapper, view, R.layout.feed_video_full_screen_layout);
    }
}
