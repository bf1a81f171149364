/*
 * Abstract binding for the animator_hot layout that exposes its back image, container and vertical
 * text view as public final fields. The inflate overloads and bind funnel into inflateInternal or
 * ViewDataBinding.bind with the animator_hot layout id. The short forms first call
 * getDefaultComponent and then pass a null binder mapper.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.widget.FeedVerticalTextView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;

import androidx.databinding.DataBindingUtil;

public abstract class AnimatorHotBinding extends ViewDataBinding {

    public final HwImageView animatorBack;

    public final LinearLayout animatorLl;

    public final FeedVerticalTextView animatorText;

    /**
     * Takes the views the subclass has already found; this layout declares no view model or other
     * variable.
     */
    public AnimatorHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HwImageView animatorBack, LinearLayout animatorLl, FeedVerticalTextView animatorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animatorBack = animatorBack;
        this.animatorLl = animatorLl;
        this.animatorText = animatorText;
    }

    public static AnimatorHotBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // touches the binder mapper so it is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The trailing null selects the four-argument overload, which inflates with the given
        // parent and attach flag.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static AnimatorHotBinding inflate(LayoutInflater inflater) {
        // touches the binder mapper so it is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Passing null selects inflate(LayoutInflater, Object), so the layout is inflated with no
        // parent and is not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static AnimatorHotBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object binderMapper) {
        return (AnimatorHotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.animator_hot, root,
                attachToRoot, binderMapper);
    }

    @Deprecated
    public static AnimatorHotBinding inflate(LayoutInflater inflater,
            Object binderMapper) {
        return (AnimatorHotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.animator_hot, null, false,
                binderMapper);
    }

    public static AnimatorHotBinding bind(View view) {
        // touches the binder mapper so it is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Selects bind(View, Object) with a null mapper.
        return bind(view, null);
    }

    @Deprecated
    public static AnimatorHotBinding bind(View view, Object binderMapper) {
        // Wraps an existing view of this layout instead of inflating, and casts the result to this
        // type.
        return (AnimatorHotBinding) ViewDataBinding.bind(binderMapper, view, R.layout.animator_hot);
    }
}
