/*
 * Abstract binding for the news full-screen layout, exposing a FrameLayout and the root
 * ConstraintLayout as public final fields. New views are created through inflateInternal and an
 * existing view is wrapped through ViewDataBinding.bind, both with the
 * feed_news_full_screen_layout id. The overloads without a mapper call getDefaultComponent and
 * pass null on.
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

public abstract class FeedNewsFullScreenLayoutBinding extends ViewDataBinding {

    public final FrameLayout flFullScreen;

    /**
     * FeedNewsFullScreenLayoutBindingImpl fills this with the root view from slot 0.
     */
    public final ConstraintLayout newsFullScreen;

    /**
     * Takes the two views already found by the subclass; the layout declares no variables.
     */
    public FeedNewsFullScreenLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flFullScreen, ConstraintLayout newsFullScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flFullScreen = flFullScreen;
        this.newsFullScreen = newsFullScreen;
    }

    public static FeedNewsFullScreenLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // touches the binder mapper so it is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The trailing null selects the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FeedNewsFullScreenLayoutBinding inflate(LayoutInflater inflater) {
        // touches the binder mapper so it is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Passing null selects inflate(LayoutInflater, Object), which inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FeedNewsFullScreenLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object binderMapper) {
        // Forwards the parent and attach flag unchanged to inflateInternal, with this layout's id.
        return (FeedNewsFullScreenLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.feed_news_full_screen_layout, root, attachToRoot, binderMapper);
    }

    @Deprecated
    public static FeedNewsFullScreenLayoutBinding inflate(LayoutInflater inflater,
            Object binderMapper) {
        return (FeedNewsFullScreenLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.feed_news_full_screen_layout, null, false, binderMapper);
    }

    public static FeedNewsFullScreenLayoutBinding bind(View view) {
        // touches the binder mapper so it is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Selects bind(View, Object) with a null mapper.
        return bind(view, null);
    }

    @Deprecated
    public static FeedNewsFullScreenLayoutBinding bind(View view,
            Object binderMapper) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return (FeedNewsFullScreenLayoutBinding) ViewDataBinding.bind(binderMapper, view, R.layout.feed_news_full_screen_layout);
    }
}
