/*
 * Gives typed access to the views of the view_custom_action_bar layout: a LinearLayout root
 * exposed as customActionBar, a RelativeLayout back area, a back icon, an about icon and a title
 * text. Callers either bind a view tree that is already inflated or inflate the layout. Each path
 * funnels into a ViewDataBinding call keyed by R.layout.view_custom_action_bar, whose result is
 * cast to this type. The concrete subclass resolves the views and passes them to the constructor
 * here.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ViewCustomActionBarBinding extends ViewDataBinding {
    public final HwImageView customActionAbout;

    public final HwImageView customActionBackIcon;

    public final LinearLayout customActionBar;

    public final HwTextView customActionTitle;

    public final RelativeLayout rlCustomActionBack;

    /**
     * The subclass passes views it has cast out of its bindings array. customActionBar is the
     * layout's own root, so it is the same object as view.
     */
    public ViewCustomActionBarBinding(Object bindingComponent, View view, int localFieldCount, HwImageView customActionAbout, HwImageView customActionBackIcon, LinearLayout customActionBar, HwTextView customActionTitle, RelativeLayout rlCustomActionBack) {
        super(bindingComponent, view, localFieldCount);
        this.customActionAbout = customActionAbout;
        this.customActionBackIcon = customActionBackIcon;
        this.customActionBar = customActionBar;
        this.customActionTitle = customActionTitle;
        this.rlCustomActionBack = rlCustomActionBack;
    }

    public static ViewCustomActionBarBinding bind(View view) {
        // Reading the shared mapper makes sure its holder is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. Because of the cast, the view should be the root of a
        // view_custom_action_bar tree.
        return bind(view, null);
    }

    @Deprecated
    public static ViewCustomActionBarBinding bind(View view, Object bindingComponent) {
        return (ViewCustomActionBarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_custom_action_bar);
    }

    public static ViewCustomActionBarBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component and no parent.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ViewCustomActionBarBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root to a hierarchy
        // before it has layout params from a parent.
        return (ViewCustomActionBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_custom_action_bar, null, false, bindingComponent);
    }

    public static ViewCustomActionBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, keeping the caller's parent and attach choice.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ViewCustomActionBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // attachToParent true adds the root to viewGroup during inflation. With false, viewGroup
        // only supplies the root's layout params.
        return (ViewCustomActionBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_custom_action_bar, viewGroup, attachToParent, bindingComponent);
    }
}
