/*
 * Declares the view handles and the single bindable data object for the vital news item layout,
 * with the root layout, the title text view and the dot view exposed as final fields. Instances
 * come from the static inflate overloads or from bind on an existing view, and each path resolves
 * to R.layout.item_vital_news. A concrete subclass implements setData and performs the actual
 * binding.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.BaseBody;
import com.hihonor.feed.exposure.view.ExposureRelativeLayout;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

/**
 * 快讯 item 布局绑定类
 */
public abstract class ItemVitalNewsBinding extends ViewDataBinding {
    @NonNull
    public final ExposureRelativeLayout clItem;

    @NonNull
    public final HwTextView tvTitle;

    @NonNull
    public final View viewDot;

    /**
     * Holds whatever setData last stored, possibly null; getData just returns it.
     */
    @Bindable
    protected BaseBody mData;

    public ItemVitalNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ExposureRelativeLayout clItem, HwTextView tvTitle, View viewDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.tvTitle = tvTitle;
        this.viewDot = viewDot;
    }

    public abstract void setData(@Nullable BaseBody data);

    @Nullable
    public BaseBody getData() {
        return mData;
    }

    @NonNull
    public static ItemVitalNewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Forwards with a null component to the four-argument overload, the one place that names
        // the layout id for inflation under a parent.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemVitalNewsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemVitalNewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemVitalNewsBinding) inflateInternal(inflater, R.layout.item_vital_news,
            root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemVitalNewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemVitalNewsBinding) inflateInternal(inflater, R.layout.item_vital_news,
            null, false, component);
    }

    public static ItemVitalNewsBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Binds an existing view against item_vital_news through the overload below.
        return bind(view, null);
    }

    @Deprecated
    public static ItemVitalNewsBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemVitalNewsBinding) bind(component, view, R.layout.item_vital_news);
    }
}
