/*
 * Abstract binding for the interest tags screen. It exposes the layout's id-bearing views as
 * public final fields, keeps the view model reference and leaves setViewModel to the subclass. New
 * views are inflated through inflateInternal with the activity_user_interest_tags layout id, and
 * an existing view is wrapped through ViewDataBinding.bind with the same id. The short inflate
 * overloads and bind(View) first call getDefaultComponent, then delegate with a null binder
 * mapper.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.adsdk.common.uikit.hwbutton.widget.HwButton;
import com.hihonor.feed.R;
import com.hihonor.feed.ui.interest.UserInterestTagsViewModel;
import com.hihonor.feed.ui.interest.widget.InterestTagsView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityUserInterestTagsBinding extends ViewDataBinding {

    public final ConstraintLayout cltContent;

    public final FrameLayout interestBarContainLayout;

    public final InterestTagsView interestTags;

    public final HnBlurBasePattern interestTagsBlurPattern;

    public final HnBlurBottomContainer interestTagsBottomPattern;

    public final HwButton interestTagsButton;

    public final LinearLayout interestTagsLayoutRoot;

    public final HnBlurTopContainer interestTagsTopPattern;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it is null until a
     * view model is set.
     */
    protected UserInterestTagsViewModel mViewModel;

    /**
     * Stores the views the subclass has already located, after passing the component, root and
     * observed-field count to ViewDataBinding.
     */
    public ActivityUserInterestTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cltContent, FrameLayout interestBarContainLayout, InterestTagsView interestTags,
            HnBlurBasePattern interestTagsBlurPattern, HnBlurBottomContainer interestTagsBottomPattern,
            HwButton interestTagsButton, LinearLayout interestTagsLayoutRoot,
            HnBlurTopContainer interestTagsTopPattern) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cltContent = cltContent;
        this.interestBarContainLayout = interestBarContainLayout;
        this.interestTags = interestTags;
        this.interestTagsBlurPattern = interestTagsBlurPattern;
        this.interestTagsBottomPattern = interestTagsBottomPattern;
        this.interestTagsButton = interestTagsButton;
        this.interestTagsLayoutRoot = interestTagsLayoutRoot;
        this.interestTagsTopPattern = interestTagsTopPattern;
    }

    public static ActivityUserInterestTagsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // touches the binder mapper so it is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The trailing null selects the four-argument overload, so no binder mapper is passed on.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ActivityUserInterestTagsBinding inflate(LayoutInflater inflater) {
        // touches the binder mapper so it is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Passing null selects inflate(LayoutInflater, Object), because no two-argument overload
        // takes a ViewGroup; that overload inflates with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityUserInterestTagsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object binderMapper) {
        // The parent and attachToRoot flag go straight to inflateInternal along with the layout
        // id, and the result is cast to this type.
        return (ActivityUserInterestTagsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_user_interest_tags, root, attachToRoot, binderMapper);
    }

    @Deprecated
    public static ActivityUserInterestTagsBinding inflate(LayoutInflater inflater,
            Object binderMapper) {
        return (ActivityUserInterestTagsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_user_interest_tags, null, false, binderMapper);
    }

    public static ActivityUserInterestTagsBinding bind(View view) {
        // touches the binder mapper so it is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Selects bind(View, Object) with a null mapper.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityUserInterestTagsBinding bind(View view,
            Object binderMapper) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ActivityUserInterestTagsBinding) ViewDataBinding.bind(binderMapper, view, R.layout.activity_user_interest_tags);
    }

    public UserInterestTagsViewModel getViewModel() {
        // Returns null until setViewModel has stored a value.
        return mViewModel;
    }

    /**
     * Each subclass decides what a set does; ActivityUserInterestTagsBindingImpl only stores the
     * reference.
     */
    public abstract void setViewModel(UserInterestTagsViewModel viewModel);
}
