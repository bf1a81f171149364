/*
 * Declares the binding for the item_interest_tags layout, whose only exposed view is the tbTag
 * toggle button passed in by the subclass constructor. The static bind and inflate methods hand
 * the view or inflater, the layout id and a null or given component to ViewDataBinding, which
 * creates the concrete binding; each method returns that binding cast to this type.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.uikit.phone.hwtoggle.widget.HwToggleButton;

import androidx.databinding.DataBindingUtil;

public abstract class ItemInterestTagsBinding extends ViewDataBinding {

    /**
     * The toggle is fixed when the binding is built and cannot be replaced afterwards.
     */
    public final HwToggleButton tbTag;

    public ItemInterestTagsBinding(Object bindingComponent, View view, int localFieldCount, HwToggleButton hwToggleButton) {
        super(bindingComponent, view, localFieldCount);
        this.tbTag = hwToggleButton;
    }

    /**
     * The one-argument and two-argument forms forward to the deprecated overloads with a null
     * component.
     */
    public static ItemInterestTagsBinding bind(View view) {
        // Loads the binder mapper; the default component is null
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemInterestTagsBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemInterestTagsBinding bind(View view, Object bindingComponent) {
        return (ItemInterestTagsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_interest_tags);
    }

    @Deprecated
    public static ItemInterestTagsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The inflated root is added to viewGroup only when attachToParent is true.
        return (ItemInterestTagsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_interest_tags, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemInterestTagsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * With a null parent, the inflater builds no layout parameters for the root from its XML
     * attributes.
     */
    @Deprecated
    public static ItemInterestTagsBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ItemInterestTagsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_interest_tags, null, false, bindingComponent);
    }
}
