/*
 * Declares the binding for the item_interest_tags_title layout, exposing its title view as
 * txTitle. The concrete subclass passes that view into the constructor. Each static bind and
 * inflate overload hands R.layout.item_interest_tags_title and a null or given component to
 * ViewDataBinding and casts the result to this type.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemInterestTagsTitleBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; the binding holds no variable that writes text into it.
     */
    public final TextView txTitle;

    public ItemInterestTagsTitleBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.txTitle = textView;
    }

    /**
     * Forwards to the deprecated overload with a null component.
     */
    public static ItemInterestTagsTitleBinding bind(View view) {
        // Loads the binder mapper; the default component is null
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemInterestTagsTitleBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemInterestTagsTitleBinding bind(View view, Object bindingComponent) {
        return (ItemInterestTagsTitleBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_interest_tags_title);
    }

    @Deprecated
    public static ItemInterestTagsTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The new root joins viewGroup only when attachToParent is true.
        return (ItemInterestTagsTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_interest_tags_title, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemInterestTagsTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemInterestTagsTitleBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Passing null and false yields a root with no parent and no XML-derived layout
        // parameters.
        return (ItemInterestTagsTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_interest_tags_title, null, false, bindingComponent);
    }
}
