/*
 * Concrete binding for view_custom_action_bar. A static table assigns the four child ids to slots
 * 1 to 4 of the array that mapBindings fills, with the root LinearLayout in slot 0. The private
 * constructor casts those slots into the parent's fields. No variables or observables exist, so
 * the dirty-flag word only tracks a pending pass: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewCustomActionBarBindingImpl extends ViewCustomActionBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers must line up with the constructor's casts. For example, slot 4 is
     * custom_action_about and becomes customActionAbout.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this. Nonzero means a pass is pending.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl_custom_action_back, 1);
        sparseIntArray.put(R.id.custom_action_back_icon, 2);
        sparseIntArray.put(R.id.custom_action_title, 3);
        sparseIntArray.put(R.id.custom_action_about, 4);
    }

    public ViewCustomActionBarBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the root plus the four ids in the table.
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
        // Returns true for every id while storing nothing, since there are no layout variables.
        return true;
    }

    private ViewCustomActionBarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero local fields. Slot 0, the root, is stored as customActionBar, so that field and
        // view refer to one LinearLayout.
        super(dataBindingComponent, view, 0, (HwImageView) bindings[4], (HwImageView) bindings[2], (LinearLayout) bindings[0], (HwTextView) bindings[3], (RelativeLayout) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the root's mapping tag before setRootTag links the binding to the view.
        this.customActionBar.setTag(null);
        setRootTag(view);
        // Replaces the all-ones start value with 1 and schedules the first, empty pass.
        invalidateAll();
    }
}
