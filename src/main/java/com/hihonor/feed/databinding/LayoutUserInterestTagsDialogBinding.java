/*
 * Declares the view handles for the user interest tags dialog layout, whose root view is the
 * HwBottomSheet exposed as mineBottomSheet. The six view fields are final and set once by the
 * constructor. The layout declares no bindable variables, so the class only adds static inflate
 * and bind overloads, each resolving to R.layout.layout_user_interest_tags_dialog.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.adsdk.common.uikit.hwbutton.widget.HwButton;
import com.hihonor.feed.R;
import com.hihonor.feed.ui.interest.widget.InterestTagsView;
import com.hihonor.uikit.phone.hwbottomsheet.widget.HwBottomSheet;

import androidx.databinding.DataBindingUtil;

public abstract class LayoutUserInterestTagsDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout dialogViewContainer;

    @NonNull
    public final InterestTagsView interestTags;

    @NonNull
    public final HwButton interestTagsButton;

    @NonNull
    public final FrameLayout mainContent;

    /**
     * Holds the root of the inflated layout; the implementation fills it from slot 0 of the
     * bindings array.
     */
    @NonNull
    public final HwBottomSheet mineBottomSheet;

    @NonNull
    public final LinearLayout tagContainer;

    /**
     * Arguments follow the field names in alphabetical order, so a new view field shifts every
     * later parameter and the implementation's constructor call must change with it.
     */
    public LayoutUserInterestTagsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout dialogViewContainer, InterestTagsView interestTags,
        HwButton interestTagsButton, FrameLayout mainContent, HwBottomSheet mineBottomSheet,
        LinearLayout tagContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogViewContainer = dialogViewContainer;
        this.interestTags = interestTags;
        this.interestTagsButton = interestTagsButton;
        this.mainContent = mainContent;
        this.mineBottomSheet = mineBottomSheet;
        this.tagContainer = tagContainer;
    }

    @NonNull
    public static LayoutUserInterestTagsDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Forwards with a null component to the four-argument overload, which holds the layout id
        // used when inflating under a parent.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LayoutUserInterestTagsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, so the caller adds the root bottom sheet
        // to its container.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static LayoutUserInterestTagsDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutUserInterestTagsDialogBinding) inflateInternal(inflater, R.layout.layout_user_interest_tags_dialog,
            root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutUserInterestTagsDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (LayoutUserInterestTagsDialogBinding) inflateInternal(inflater, R.layout.layout_user_interest_tags_dialog,
            null, false, component);
    }

    public static LayoutUserInterestTagsDialogBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Binds an existing view against layout_user_interest_tags_dialog through the overload
        // below.
        return bind(view, null);
    }

    @Deprecated
    public static LayoutUserInterestTagsDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (LayoutUserInterestTagsDialogBinding) bind(component, view, R.layout.layout_user_interest_tags_dialog);
    }
}
