/*
 * Declares the binding for the item_interest_tags_header layout, which exposes no views and no
 * variables of its own. Every static bind and inflate overload reaches ViewDataBinding.bind or
 * inflateInternal with R.layout.item_interest_tags_header and casts the result to this type. The
 * non-deprecated overloads supply a null component.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemInterestTagsHeaderBinding extends ViewDataBinding {
    /**
     * localFieldCount sizes the parent's table of observed fields; the concrete subclass passes 0.
     */
    public ItemInterestTagsHeaderBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * Forwards to the deprecated overload with a null component.
     */
    public static ItemInterestTagsHeaderBinding bind(View view) {
        // Loads the binder mapper; the default component is null
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemInterestTagsHeaderBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemInterestTagsHeaderBinding bind(View view, Object bindingComponent) {
        return (ItemInterestTagsHeaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_interest_tags_header);
    }

    /**
     * With attachToParent true the new root is added to viewGroup; with false, a non-null
     * viewGroup is only used to build the root's layout parameters.
     */
    @Deprecated
    public static ItemInterestTagsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ItemInterestTagsHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_interest_tags_header, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemInterestTagsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemInterestTagsHeaderBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent and false return a detached root that has no layout parameters from its
        // XML.
        return (ItemInterestTagsHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_interest_tags_header, null, false, bindingComponent);
    }
}
