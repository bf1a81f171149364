/*
 * Declares the single title text view of the related-title layout and the static bind and inflate
 * entry points that return a binding for it. The overloads without a component pass null to the
 * deprecated ones, which hand the layout id to the data binding library and cast its result.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemRelatedTitleBinding extends ViewDataBinding {

    /**
     * Only view exposed here; the layout root is kept privately by the subclass.
     */
    public final HwTextView tvTitle;

    public ItemRelatedTitleBinding(Object obj, View view, int i, HwTextView hwTextView) {
        super(obj, view, i);
        this.tvTitle = hwTextView;
    }

    /**
     * The view must belong to the related-title layout for the cast to hold.
     */
    public static ItemRelatedTitleBinding bind(View view) {
        // Reading the mapper makes sure the binding utility is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * Inflates detached, with no parent.
     */
    public static ItemRelatedTitleBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure the binding utility is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ItemRelatedTitleBinding bind(View view, Object component) {
        return (ItemRelatedTitleBinding) ViewDataBinding.bind(component, view, R.layout.item_related_title);
    }

    @Deprecated
    public static ItemRelatedTitleBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ItemRelatedTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_related_title, null, false, component);
    }

    /**
     * z is attachToRoot: true adds the new root to root, false only borrows its layout params.
     */
    public static ItemRelatedTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean z) {
        // Reading the mapper makes sure the binding utility is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, root, z, (Object) null);
    }

    @Deprecated
    public static ItemRelatedTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemRelatedTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_related_title, root, attachToRoot, component);
    }
}
