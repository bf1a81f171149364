/*
 * Gives typed access to the five views of the little_video_bar layout: two RelativeLayout buttons,
 * two HwImageView icons and an HwTextView title. A caller either binds a view tree that is already
 * inflated or inflates the layout itself. Every entry point ends in a ViewDataBinding call keyed
 * by R.layout.little_video_bar, and the concrete binding it returns fills these fields in its
 * constructor. The overloads that take no component pass null in its place.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class LittleVideoBarBinding extends ViewDataBinding {
    public final RelativeLayout backBtn;

    public final HwImageView customActionAbout;

    public final HwImageView customActionBackIcon;

    public final RelativeLayout moreBtn;

    public final HwTextView scanTitle;

    /**
     * localFieldCount is the number of observable slots the subclass watches. The views arrive
     * already resolved, because the subclass casts them out of its mapped bindings array.
     */
    public LittleVideoBarBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout backBtn, HwImageView customActionAbout, HwImageView customActionBackIcon, RelativeLayout moreBtn, HwTextView scanTitle) {
        super(bindingComponent, view, localFieldCount);
        this.backBtn = backBtn;
        this.customActionAbout = customActionAbout;
        this.customActionBackIcon = customActionBackIcon;
        this.moreBtn = moreBtn;
        this.scanTitle = scanTitle;
    }

    public static LittleVideoBarBinding bind(View view) {
        // Reading the shared mapper makes sure its holder is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component and casts the result to this type, so the view passed in
        // should be the root of a little_video_bar tree.
        return bind(view, null);
    }

    @Deprecated
    public static LittleVideoBarBinding bind(View view, Object bindingComponent) {
        return (LittleVideoBarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.little_video_bar);
    }

    public static LittleVideoBarBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. The root is not given a parent, so it has no parent
        // layout params until the caller adds it to a hierarchy.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LittleVideoBarBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attachToParent false means the root is returned unattached.
        return (LittleVideoBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.little_video_bar, null, false, bindingComponent);
    }

    public static LittleVideoBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Same as the component form, except that the component passed on is null.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static LittleVideoBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true the root is added to viewGroup during inflation. With false,
        // viewGroup only supplies layout params for the root.
        return (LittleVideoBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.little_video_bar, viewGroup, attachToParent, bindingComponent);
    }
}
