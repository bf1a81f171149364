/*
 * Maps the six slots of the little-video list layout into the base class fields. It forwards
 * invalidation, the lifecycle owner, the pending-binding check and execution to the included
 * custom action bar. No view reads the view model: setViewModel only stores it, and
 * executeBindings only clears this layout's flags before running the bar. The included bar is the
 * single observed local field.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.ui.littlevideo.viewmodel.LittleVideoListViewModel;
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLittleVideoListBindingImpl extends ActivityLittleVideoListBinding {

    /**
     * view_custom_action_bar, included under slot 1 (the toolBar frame), becomes slot 2.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views found by id: top_container in slot 3, fragment_container in 4,
     * hn_blur_bottom_container in 5.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 bar changed, 0x4 everything. -1 marks all dirty until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(6);
        String[] includes = new String[]{"view_custom_action_bar"};
        sIncludes.setIncludes(1, includes, new int[]{2},
            new int[]{R.layout.view_custom_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.hn_blur_bottom_container, 5);
    }

    public ActivityLittleVideoListBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLittleVideoListBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Slot 0 is the root HnBlurBasePattern. A local field count of 1 covers customerToolBar
        // alone.
        super(bindingComponent, root, 1,
            (ViewCustomActionBarBinding) bindings[2],
            (FragmentContainerView) bindings[4],
            (HnBlurBottomContainer) bindings[5],
            (HnBlurBasePattern) bindings[0],
            (FrameLayout) bindings[1],
            (HnBlurTopContainer) bindings[3]);
        // Makes the bar a child binding at local field 0, so its changes reach
        // onChangeCustomerToolBar.
        setContainedBinding(this.customerToolBar);
        this.hnBlurPattern.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-invalidation bit, then cascades to the bar.
            mDirtyFlags = 0x4L;
        }
        this.customerToolBar.invalidateAll();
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
        if (this.customerToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel(
                (LittleVideoListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
        LittleVideoListViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar's observations follow the same lifecycle as this layout's.
        this.customerToolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCustomerToolBar((ViewCustomActionBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCustomerToolBar(ViewCustomActionBarBinding binding, int FieldId) {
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
            // Clears every bit, including 0x1; the bar's own content is refreshed by the call
            // below.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.customerToolBar);
    }
}
