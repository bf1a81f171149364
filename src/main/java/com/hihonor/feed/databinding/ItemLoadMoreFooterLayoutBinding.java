/*
 * Declares the view handles for the load-more footer layout and the static entry points that
 * produce a binding for it. The layout has a background row, a progress bar and a state text. The
 * bind and inflate overloads without a component forward to the deprecated overloads with a null
 * component. Those overloads pass the footer layout id to the data binding library and cast the
 * object it returns.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemLoadMoreFooterLayoutBinding extends ViewDataBinding {

    /**
     * Root row of the layout; the implementation fills it from slot 0 of the mapped views.
     */
    public final LinearLayout layoutBg;

    public final HwProgressBar pbLoading;

    public final HwTextView tvState;

    public ItemLoadMoreFooterLayoutBinding(Object obj, View view, int i, LinearLayout linearLayout, HwProgressBar hwProgressBar, HwTextView hwTextView) {
        super(obj, view, i);
        this.layoutBg = linearLayout;
        this.pbLoading = hwProgressBar;
        this.tvState = hwTextView;
    }

    /**
     * Binds a view that is already inflated; the cast assumes the library returns this binding
     * type for the footer layout id.
     */
    public static ItemLoadMoreFooterLayoutBinding bind(View view) {
        // Reading the mapper makes sure the binding utility is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * Inflates without a parent, so the root is left detached and gets no layout params from a
     * parent.
     */
    public static ItemLoadMoreFooterLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure the binding utility is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ItemLoadMoreFooterLayoutBinding bind(View view, Object component) {
        return (ItemLoadMoreFooterLayoutBinding) ViewDataBinding.bind(component, view, R.layout.item_load_more_footer_layout);
    }

    @Deprecated
    public static ItemLoadMoreFooterLayoutBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ItemLoadMoreFooterLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_load_more_footer_layout, null, false, component);
    }

    /**
     * z is attachToRoot: true adds the inflated root to root, false only uses root to build layout
     * params.
     */
    public static ItemLoadMoreFooterLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean z) {
        // Reading the mapper makes sure the binding utility is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, root, z, (Object) null);
    }

    @Deprecated
    public static ItemLoadMoreFooterLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemLoadMoreFooterLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_load_more_footer_layout, root, attachToRoot, component);
    }
}
