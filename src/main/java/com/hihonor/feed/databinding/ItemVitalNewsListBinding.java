/*
 * Binds the item_vital_news_list layout, whose only exposed view is the RecyclerView rvVitalNews.
 * The non-deprecated bind and inflate overloads pass a null binding component to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding's bind or inflateInternal and
 * cast the returned binding to this type.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemVitalNewsListBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor, so it points to the same view for the life of the
     * binding.
     */
    public final RecyclerView rvVitalNews;

    public ItemVitalNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvVitalNews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVitalNews = rvVitalNews;
    }

    public static ItemVitalNewsListBinding bind(View view) {
        // Reading the mapper makes sure its holder class is initialised.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemVitalNewsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ItemVitalNewsListBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from item_vital_news_list, because the
        // layout id decides which binding class is created.
        return (ItemVitalNewsListBinding) bind(component, view, R.layout.item_vital_news_list);
    }

    @Deprecated
    public static ItemVitalNewsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemVitalNewsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vital_news_list, root, attachToRoot, component);
    }

    public static ItemVitalNewsListBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemVitalNewsListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return (ItemVitalNewsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vital_news_list, null, false, component);
    }
}
