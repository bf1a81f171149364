/*
 * Maps the four slots of the mix-video detail layout into the base fields, and keeps the included
 * little_video_bar as a child binding. It passes invalidation, the lifecycle owner, pending checks
 * and execution on to that child. Only the bar is observed, at local field 0. The view model is
 * stored but bound to no view, so each pass only clears this layout's flags and runs the bar.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.ui.mixvideo.view.MixVideoListView;
import com.hihonor.feed.ui.mixvideo.viewmodel.MixVideoDetailViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMixVideoDetailBindingImpl extends ActivityMixVideoDetailBinding {

    /**
     * little_video_bar, included under root slot 0, becomes slot 1.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views found by id: content in slot 2, mixVideoList in slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root RelativeLayout is held privately; the base class exposes no field for it.
     */
    private final RelativeLayout mboundView0;
    /**
     * Bits: 0x1 bar changed, 0x4 everything. -1 marks all dirty until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(4);
        String[] includes = new String[]{"little_video_bar"};
        sIncludes.setIncludes(0, includes, new int[]{1},
            new int[]{R.layout.little_video_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.mixVideoList, 3);
    }

    public ActivityMixVideoDetailBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMixVideoDetailBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // A local field count of 1 covers toolBar alone.
        super(bindingComponent, root, 1,
            (FrameLayout) bindings[2],
            (MixVideoListView) bindings[3],
            (LittleVideoBarBinding) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the bar as local field 0, so its changes reach onChangeToolBar.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-invalidation bit, then cascades to the bar.
            mDirtyFlags = 0x4L;
        }
        this.toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar's pending work also counts as pending for this layout.
        if (this.toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel(
                (MixVideoDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
        MixVideoDetailViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar's observations follow the same lifecycle as this layout's.
        this.toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolBar((LittleVideoBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolBar(LittleVideoBarBinding binding, int FieldId) {
        // Only whole-object changes set bit 0x1; returning true makes the base class schedule a
        // rebind.
        if (FieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every bit, including the bar's 0x1; the bar refreshes itself through
            // executeBindingsOn.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolBar);
    }
}
