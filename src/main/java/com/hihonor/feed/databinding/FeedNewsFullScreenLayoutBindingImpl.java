/*
 * Locates the news full-screen layout's two views and tracks whether a rebind is pending.
 * mapBindings fills two slots, the root ConstraintLayout at 0 and fl_full_screen at 1, and the
 * constructor then marks the binding dirty. executeBindings only clears the flags because nothing
 * is bound.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.hihonor.feed.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class FeedNewsFullScreenLayoutBindingImpl extends FeedNewsFullScreenLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single id takes slot 1 because slot 0 is the root, which is why mapBindings is told
        // 2 slots.
        sViewsWithIds.put(R.id.fl_full_screen, 1);
    }

    private long mDirtyFlags = -1L;

    public FeedNewsFullScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FeedNewsFullScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // newsFullScreen is the root, so the tag it carried from the layout file is cleared before
        // the binding records itself on the root.
        this.newsFullScreen.setTag(null);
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
            // Raises the flag so hasPendingBindings returns true until executeBindings sets it
            // back to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so any id is reported as set without storing
        // anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
