/*
 * Gives typed access to the views of the view_transparent_action_bar layout: a LinearLayout root
 * exposed as transparentActionBar, back and about icons, a title and an aiTag text. Callers bind a
 * view tree that is already inflated or inflate the layout. Every path ends in a ViewDataBinding
 * call keyed by R.layout.view_transparent_action_bar, whose result is cast to this type. The
 * concrete subclass resolves the views and passes them to the constructor below.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ViewTransparentActionBarBinding extends ViewDataBinding {
    public final HwTextView aiTag;

    public final HwImageView transparentActionAbout;

    public final HwImageView transparentActionBackIcon;

    public final LinearLayout transparentActionBar;

    public final HwTextView transparentActionTitle;

    /**
     * The views arrive already cast by the subclass. transparentActionBar is the root itself, so
     * it is the same object as view.
     */
    public ViewTransparentActionBarBinding(Object bindingComponent, View view, int localFieldCount, HwTextView aiTag, HwImageView transparentActionAbout, HwImageView transparentActionBackIcon, LinearLayout transparentActionBar, HwTextView transparentActionTitle) {
        super(bindingComponent, view, localFieldCount);
        this.aiTag = aiTag;
        this.transparentActionAbout = transparentActionAbout;
        this.transparentActionBackIcon = transparentActionBackIcon;
        this.transparentActionBar = transparentActionBar;
        this.transparentActionTitle = transparentActionTitle;
    }

    public static ViewTransparentActionBarBinding bind(View view) {
        // Reading the shared mapper makes sure its holder is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. The view should be the root of a
        // view_transparent_action_bar tree, because the result is cast to this type.
        return bind(view, null);
    }

    @Deprecated
    public static ViewTransparentActionBarBinding bind(View view, Object bindingComponent) {
        return (ViewTransparentActionBarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_transparent_action_bar);
    }

    public static ViewTransparentActionBarBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component and no parent.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ViewTransparentActionBarBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent and no attaching, so the caller places the returned root into a hierarchy.
        return (ViewTransparentActionBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_transparent_action_bar, null, false, bindingComponent);
    }

    public static ViewTransparentActionBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, keeping the caller's parent and attach choice.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ViewTransparentActionBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // attachToParent true adds the root to viewGroup during inflation. With false, viewGroup
        // only supplies layout params.
        return (ViewTransparentActionBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_transparent_action_bar, viewGroup, attachToParent, bindingComponent);
    }
}
