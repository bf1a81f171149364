/*
 * Locates the interest tags screen's views, hands them to the base class and tracks pending
 * rebinds with a dirty-flag word. The constructor maps slots 0 to 8, keeps the root LinearLayout
 * in a private field and calls invalidateAll. executeBindings clears the flags without updating
 * any view, and setVariable routes the viewModel id to setViewModel.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ActivityUserInterestTagsBindingImpl extends ActivityUserInterestTagsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the eight ids fill slots 1 to 8; for example,
        // interest_tags_button lands in slot 8 and is cast to the button type.
        sViewsWithIds.put(R.id.interest_tags_layout_root, 1);
        sViewsWithIds.put(R.id.interest_tags_blur_pattern, 2);
        sViewsWithIds.put(R.id.interest_tags_top_pattern, 3);
        sViewsWithIds.put(R.id.interest_bar_contain_layout, 4);
        sViewsWithIds.put(R.id.cltContent, 5);
        sViewsWithIds.put(R.id.interest_tags, 6);
        sViewsWithIds.put(R.id.interest_tags_bottom_pattern, 7);
        sViewsWithIds.put(R.id.interest_tags_button, 8);
    }

    /**
     * Holds the root LinearLayout from slot 0, kept here because the base class has no field for
     * it; interestTagsLayoutRoot is a separate view in slot 1.
     */
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityUserInterestTagsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 9 is the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityUserInterestTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (com.hihonor.feed.ui.interest.widget.InterestTagsView) bindings[6]
                , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern) bindings[2]
                , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBottomContainer) bindings[7]
                , (com.hihonor.adsdk.common.uikit.hwbutton.widget.HwButton) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried from the layout file before the binding records
        // itself on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // the word to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false; a value of the wrong type
        // throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.hihonor.feed.ui.interest.UserInterestTagsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.hihonor.feed.ui.interest.UserInterestTagsViewModel Variable) {
        // Only stores the reference for getViewModel; it neither changes mDirtyFlags nor requests
        // a rebind.
        this.mViewModel = Variable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
