/*
 * Concrete binding for little_video_bar. A static table maps the ids of the five child views to
 * slots 1 to 5 of the array that ViewDataBinding.mapBindings fills from the inflated tree, with
 * the root in slot 0. The private constructor then hands those slots to the parent's fields. The
 * layout declares no variables or observables, so the dirty-flag word only records whether a pass
 * is pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LittleVideoBarBindingImpl extends LittleVideoBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers here must agree with the casts in the private constructor. For example, slot 5
     * holds custom_action_about and is passed on as customActionAbout.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this. A nonzero value means a binding pass is pending.
     */
    private long mDirtyFlags;

    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.back_btn, 1);
        sparseIntArray.put(R.id.custom_action_back_icon, 2);
        sparseIntArray.put(R.id.scan_title, 3);
        sparseIntArray.put(R.id.more_btn, 4);
        sparseIntArray.put(R.id.custom_action_about, 5);
    }

    public LittleVideoBarBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: the root at 0 plus the five ids listed in sViewsWithIds. There are no
        // included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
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
        // Nothing is observed here, so no change is ever treated as needing a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable id without storing anything, because the layout has
        // no variables to hold.
        return true;
    }

    private LittleVideoBarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero local fields, since nothing is observed. Slot 1 goes to backBtn, 5 to
        // customActionAbout, 2 to customActionBackIcon, 4 to moreBtn and 3 to scanTitle.
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[1], (HwImageView) bindings[5], (HwImageView) bindings[2], (RelativeLayout) bindings[4], (HwTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the root carried for mapping. setRootTag then links this binding to the
        // view, so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Flags start fully set. invalidateAll then replaces them with 1 and schedules the first
        // pass.
        invalidateAll();
    }
}
