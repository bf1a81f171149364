/*
 * Wires a full-screen layout whose root ConstraintLayout holds a FrameLayout and an included
 * transparent action bar binding, and which has no variables of its own to bind. The constructor
 * maps the three views, registers the toolbar as a contained binding and marks everything dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * toolbar binding, so a rebind of this layout drives the toolbar's own bindings. The only shared
 * state is mDirtyFlags, which is changed only while synchronized on this.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class FeedVideoFullScreenLayoutBindingImpl extends FeedVideoFullScreenLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: slot 0 is the root, its child slot 1 is filled by inflating the
        // included action bar layout, and slot 2 is found through its view id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"view_transparent_action_bar"}, new int[] {1}, new int[] {R.layout.view_transparent_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_full_screen, 2);
    }

    private long mDirtyFlags = -1L;

    public FeedVideoFullScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FeedVideoFullScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
                , (com.hihonor.feed.databinding.ViewTransparentActionBarBinding) bindings[1]
                );
        this.clFullScreen.setTag(null);
        // Registering the toolbar as contained lets it share this binding's rebind scheduling and
        // lifecycle owner.
        setContainedBinding(this.toolbarFullScreen);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; it replaces the other bits rather than adding
                // to them.
                mDirtyFlags = 0x2L;
        }
        toolbarFullScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarFullScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarFullScreen((com.hihonor.feed.databinding.ViewTransparentActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarFullScreen(com.hihonor.feed.databinding.ViewTransparentActionBarBinding ToolbarFullScreen, int fieldId) {
        // Only a whole-binding change of the toolbar marks bit 0x1; a change to a single field
        // returns false and leaves the flags untouched.
        if (fieldId == com.hihonor.feed.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarFullScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything, because this layout declares no
        // variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing here reads the flags, so they are simply cleared before the toolbar's
            // pending bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarFullScreen);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarFullScreen
        flag 1 (0x2L): null
    flag mapping end*/
}
