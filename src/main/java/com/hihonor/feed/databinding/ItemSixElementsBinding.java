/*
 * Typed handle for the item_six_elements layout. It holds ten view references fixed at
 * construction and two protected variable slots, a MediaAdData and a Boolean channel-page flag,
 * which the subclass's setters write and the getters here read. An instance comes from inflating
 * the layout, with or without a parent, or from wrapping an existing root. Each route resolves
 * through ViewDataBinding with R.layout.item_six_elements and casts the result to this type.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.MediaAdData;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemSixElementsBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor. The subclass decides which array
     * slot feeds which field.
     */
    public final LinearLayout clSixElements;
    public final HwTextView textDividerPermissions;
    public final HwTextView textDividerPrivacy;
    public final HwTextView textDividerVersion;
    public final HwTextView tvApplicationVersion;
    public final HwTextView tvApplyName;
    public final HwTextView tvPermissions;
    public final HwTextView tvPrivacy;
    public final HwTextView tvSource;
    public final HwTextView tvVersion;
    /**
     * Both slots stay null until the matching setter runs. mIsChannelPage is a boxed Boolean, so
     * code reading it must allow for null.
     */
    protected MediaAdData mData;
    protected Boolean mIsChannelPage;

    /**
     * Parameter order, not names, decides which view lands in which field. It must stay aligned
     * with the casts made in the subclass.
     */
    public ItemSixElementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout clSixElements, HwTextView textDividerPermissions,
        HwTextView textDividerPrivacy, HwTextView textDividerVersion,
        HwTextView tvApplicationVersion, HwTextView tvApplyName, HwTextView tvPermissions,
        HwTextView tvPrivacy, HwTextView tvSource, HwTextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSixElements = clSixElements;
        this.textDividerPermissions = textDividerPermissions;
        this.textDividerPrivacy = textDividerPrivacy;
        this.textDividerVersion = textDividerVersion;
        this.tvApplicationVersion = tvApplicationVersion;
        this.tvApplyName = tvApplyName;
        this.tvPermissions = tvPermissions;
        this.tvPrivacy = tvPrivacy;
        this.tvSource = tvSource;
        this.tvVersion = tvVersion;
    }

    public abstract void setData(MediaAdData data);

    public MediaAdData getData() {
        return mData;
    }

    public abstract void setIsChannelPage(Boolean isChannelPage);

    public Boolean getIsChannelPage() {
        return mIsChannelPage;
    }

    /**
     * Adds the inflated layout to root only when attachToRoot is true. It passes a null component
     * to the four-argument form.
     */
    public static ItemSixElementsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ItemSixElementsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemSixElementsBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.item_six_elements, root, attachToRoot, component);
    }

    /**
     * Parentless inflation: the result is not attached anywhere.
     */
    public static ItemSixElementsBinding inflate(LayoutInflater inflater) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemSixElementsBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ItemSixElementsBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.item_six_elements, null, false, component);
    }

    /**
     * Wraps an existing item_six_elements root. The layout id goes along with the view to the
     * lookup.
     */
    public static ItemSixElementsBinding bind(View view) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemSixElementsBinding bind(View view, Object component) {
        return (ItemSixElementsBinding) bind(component, view, R.layout.item_six_elements);
    }
}
