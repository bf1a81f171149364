/*
 * Concrete footer binding that finds its three views once and keeps a single dirty bit; with no
 * variables or expressions, a rebind only clears that bit.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLoadMoreFooterLayoutBindingImpl extends ItemLoadMoreFooterLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the progress bar to 1 and the state text to 2;
     * the root takes slot 0, which is why mapBindings is given a count of 3.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-bind flag, read and written while holding this; 1 means a rebind is due and 0 means
     * none.
     */
    private long mDirtyFlags;

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.tv_state, 2);
    }

    public ItemLoadMoreFooterLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemLoadMoreFooterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, so onFieldChange has no field to
        // react to.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (HwProgressBar) bindings[1], (HwTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the root's tag once the views have been located.
        this.layoutBg.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings resets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
