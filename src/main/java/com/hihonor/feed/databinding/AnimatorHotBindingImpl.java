/*
 * Finds the animator_hot views and passes them to AnimatorHotBinding, with the root LinearLayout
 * in slot 0 becoming animatorLl. No data is bound, so the dirty-flag word only records whether a
 * rebind is pending between invalidateAll and executeBindings.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.hihonor.feed.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class AnimatorHotBindingImpl extends AnimatorHotBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animator_back, 1);
        // animator_back fills slot 1 and animator_text fills slot 2; with the root at 0, this
        // gives the count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.animator_text, 2);
    }

    private long mDirtyFlags = -1L;

    public AnimatorHotBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AnimatorHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.hihonor.feed.widget.FeedVerticalTextView) bindings[2]
        );
        // animatorLl is the root itself, so the tag it carried from the layout file is cleared
        // here.
        this.animatorLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view is updated.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is reported as set and nothing is
        // stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
