/*
 * Maps the interest tags dialog views into the typed fields by id and does no expression binding.
 * The dirty mask only records that a first pass is pending, and executeBindings clears it.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.adsdk.common.uikit.hwbutton.widget.HwButton;
import com.hihonor.feed.R;
import com.hihonor.feed.ui.interest.widget.InterestTagsView;
import com.hihonor.uikit.phone.hwbottomsheet.widget.HwBottomSheet;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutUserInterestTagsDialogBindingImpl extends LayoutUserInterestTagsDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Five views are found by id at slots 1 to 5, and slot 0 is the root, which is why
        // mapBindings is asked for six slots.
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.dialog_view_container, 2);
        sViewsWithIds.put(R.id.tag_container, 3);
        sViewsWithIds.put(R.id.interest_tags, 4);
        sViewsWithIds.put(R.id.interest_tags_button, 5);
    }

    private long mDirtyFlags = -1L;

    public LayoutUserInterestTagsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutUserInterestTagsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (InterestTagsView) bindings[4]
            , (HwButton) bindings[5]
            , (FrameLayout) bindings[1]
            , (HwBottomSheet) bindings[0]
            , (LinearLayout) bindings[3]
        );
        // The root bottom sheet is the one view whose tag is cleared here, before setRootTag
        // attaches this binding to it.
        this.mineBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing else can become dirty; hasPendingBindings
            // reports true until the next executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing it, as the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 as the local field count),
        // so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
