/*
 * Concrete binding for view_transparent_action_bar. A static table assigns the four child ids to
 * slots 1 to 4 of the array that mapBindings fills, with the root LinearLayout in slot 0. The
 * private constructor casts those slots into the parent's fields. With no variables or
 * observables, the dirty-flag word only tracks whether a pass is pending: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewTransparentActionBarBindingImpl extends ViewTransparentActionBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots must agree with the constructor's casts. For example, slot 3 is ai_tag and becomes
     * aiTag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this. Nonzero means a pass is pending.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.transparent_action_back_icon, 1);
        sparseIntArray.put(R.id.transparent_action_title, 2);
        sparseIntArray.put(R.id.ai_tag, 3);
        sparseIntArray.put(R.id.transparent_action_about, 4);
    }

    public ViewTransparentActionBarBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the root plus the four mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, as the layout has no variables.
        return true;
    }

    private ViewTransparentActionBarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero local fields. Slot 0, the root, is stored as transparentActionBar.
        super(dataBindingComponent, view, 0, (HwTextView) bindings[3], (HwImageView) bindings[4], (HwImageView) bindings[1], (LinearLayout) bindings[0], (HwTextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the root's mapping tag before setRootTag links the binding to the view.
        this.transparentActionBar.setTag(null);
        setRootTag(view);
        // Replaces the all-ones start value with 1 and schedules the first, empty pass.
        invalidateAll();
    }
}
