/*
 * Declares the binding for the item_little_video_card layout, with four views exposed as final
 * fields and ten layout variables held in protected fields. Each variable has an abstract setter
 * for the concrete subclass and a plain getter that returns the field as stored. The static bind
 * and inflate overloads hand the layout id to ViewDataBinding and cast the result to this type.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.exposure.view.ExposureConstraintLayout;
import com.hihonor.feed.net.model.InfosJson;
import com.hihonor.feed.ui.base.NoDoubleClickAction;
import com.hihonor.feed.widget.roundimage.RoundedImageView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemLittleVideoCardBinding extends ViewDataBinding {
    /**
     * Every variable field is a reference type, so each is null until assigned and any getter can
     * return null.
     */
    protected String mCategoryDrawId;
    protected Long mCategoryDrawVersion;
    protected String mCategoryId;
    protected Long mCategoryVersion;
    protected NoDoubleClickAction mClickAction;
    protected InfosJson mItem;
    protected Boolean mNeedQuestionnaireCount;
    protected Integer mParentPosition;
    protected Integer mPosition;
    protected String mTabId;

    public final ExposureConstraintLayout contentView;

    public final TextView contents;

    public final RoundedImageView videoBg;

    public final FrameLayout videoContent;

    /**
     * The subclass supplies the views in the order contentView, contents, videoBg, videoContent;
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    public ItemLittleVideoCardBinding(Object bindingComponent, View view, int localFieldCount, ExposureConstraintLayout exposureConstraintLayout, TextView textView, RoundedImageView roundedImageView, FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
        this.contentView = exposureConstraintLayout;
        this.contents = textView;
        this.videoBg = roundedImageView;
        this.videoContent = frameLayout;
    }

    /**
     * Forwards to the deprecated overload with a null component.
     */
    public static ItemLittleVideoCardBinding bind(View view) {
        // Loads the binder mapper; the default component is null
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemLittleVideoCardBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemLittleVideoCardBinding bind(View view, Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for the view is not of this
        // type.
        return (ItemLittleVideoCardBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_little_video_card);
    }

    @Deprecated
    public static ItemLittleVideoCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ItemLittleVideoCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_little_video_card, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemLittleVideoCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent binderMapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemLittleVideoCardBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ItemLittleVideoCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_little_video_card, null, false, bindingComponent);
    }

    /**
     * Setters are abstract, so storing the value and scheduling a rebind is left to the subclass.
     */
    public abstract void setCategoryDrawId(String categoryDrawId);

    public abstract void setCategoryDrawVersion(Long categoryDrawVersion);

    public abstract void setCategoryId(String categoryId);

    public abstract void setCategoryVersion(Long categoryVersion);

    public abstract void setClickAction(NoDoubleClickAction noDoubleClickAction);

    public abstract void setItem(InfosJson infosJson);

    public abstract void setNeedQuestionnaireCount(Boolean needQuestionnaireCount);

    public abstract void setParentPosition(Integer parentPosition);

    public abstract void setPosition(Integer position);

    public abstract void setTabId(String tabId);

    public String getCategoryDrawId() {
        return this.mCategoryDrawId;
    }

    /**
     * A null Long here throws NullPointerException if unboxed into long.
     */
    public Long getCategoryDrawVersion() {
        return this.mCategoryDrawVersion;
    }

    public String getCategoryId() {
        return this.mCategoryId;
    }

    public Long getCategoryVersion() {
        return this.mCategoryVersion;
    }

    public NoDoubleClickAction getClickAction() {
        return this.mClickAction;
    }

    public InfosJson getItem() {
        return this.mItem;
    }

    /**
     * Returns a Boolean that may be null, so a caller that tests it in an if or unboxes it needs a
     * null check first.
     */
    public Boolean getNeedQuestionnaireCount() {
        return this.mNeedQuestionnaireCount;
    }

    public Integer getParentPosition() {
        return this.mParentPosition;
    }

    /**
     * Unboxing a null result, as in int p = getPosition(), throws NullPointerException;
     * getParentPosition behaves the same way.
     */
    public Integer getPosition() {
        return this.mPosition;
    }

    public String getTabId() {
        return this.mTabId;
    }
}
