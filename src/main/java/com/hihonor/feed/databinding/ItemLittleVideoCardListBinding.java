/*
 * Holds the five views of the item_little_video_card_list layout: a title, a divider, a bottom
 * divider LinearLayout, a DZStickyNavLayouts refresh layout and a RecyclerView. It offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component delegate to the deprecated ones with a null component, and those
 * leave the choice of concrete binding class to ViewDataBinding through the layout id.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.R;
import com.hihonor.feed.widget.DZStickyNavLayouts;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemLittleVideoCardListBinding extends ViewDataBinding {

    public final LinearLayout bottomDivider;
    public final View divider;
    public final RecyclerView recyclerView;
    public final DZStickyNavLayouts refreshLayout;
    public final HwTextView title;

    /**
     * Stores the views the subclass has already looked up; each field is final and set only here.
     */
    public ItemLittleVideoCardListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout bottomDivider
            , View divider
            , RecyclerView recyclerView
            , DZStickyNavLayouts refreshLayout
            , HwTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }

    public static ItemLittleVideoCardListBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // loads the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ItemLittleVideoCardListBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemLittleVideoCardListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_little_video_card_list, root, attachToRoot
                , component);
    }

    public static ItemLittleVideoCardListBinding inflate(LayoutInflater inflater) {
        // loads the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, so the result is detached and gets no layout parameters from a
        // container.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemLittleVideoCardListBinding inflate(LayoutInflater inflater
            , Object component) {
        return (ItemLittleVideoCardListBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.item_little_video_card_list, null, false, component);
    }

    public static ItemLittleVideoCardListBinding bind(View view) {
        // loads the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // For a view already inflated from item_little_video_card_list; the cast assumes the
        // binding found for that layout is this type.
        return bind(view, null);
    }

    @Deprecated
    public static ItemLittleVideoCardListBinding bind(View view, Object component) {
        return (ItemLittleVideoCardListBinding) bind(component, view, R.layout.item_little_video_card_list);
    }
}
