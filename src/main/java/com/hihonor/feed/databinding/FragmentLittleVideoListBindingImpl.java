/*
 * Keeps a little-video list screen's swipe layout, recycler, refresh notice and notice view in
 * step with the view model's UI state LiveData. setViewModel stores the model and flags a rebind;
 * executeBindings then reads viewModel.uiState, registers that LiveData in observer slot 0 and
 * passes its current value to four binding adapters, one per view. When the LiveData emits,
 * onFieldChange sets bit 0x1 and the next rebind repeats the same read. mDirtyFlags is changed
 * only while synchronized on this.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class FragmentLittleVideoListBindingImpl extends FragmentLittleVideoListBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Both are null, so mapBindings fills the five slots from the layout's own binding tags, with
     * no includes and no views found by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public FragmentLittleVideoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentLittleVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the uiState LiveData in slot 0.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[0]
                , (com.dorbebex.feed.noticeview.NoticeView) bindings[4]
                , (com.hihonor.feed.widget.nested.NestedRecyclerView) bindings[2]
                , (com.dorbebex.feed.noticeview.SwipeRefreshNoticeView) bindings[3]
                , (com.hihonor.feed.widget.HwSwipeRefreshLayout) bindings[1]
                );
        this.contentView.setTag(null);
        this.noticeView.setTag(null);
        this.recycler.setTag(null);
        this.refreshNotice.setTag(null);
        this.swipe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 requests a full rebind; it replaces rather than adds to the other bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered by updateLiveDataRegistration in executeBindings,
                // so each change of the uiState LiveData arrives here.
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.hihonor.feed.ui.viewmodel.BaseViewModel.UIState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.hihonor.feed.ui.viewmodel.BaseViewModel.UIState> ViewModelUiState, int fieldId) {
        if (fieldId == com.hihonor.feed.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.hihonor.feed.BR.viewModel == variableId) {
            setViewModel((com.hihonor.feed.ui.littlevideo.viewmodel.LittleVideoListViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.hihonor.feed.ui.littlevideo.viewmodel.LittleVideoListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; because the uiState read depends on it, the next
            // executeBindings looks up the LiveData again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.hihonor.feed.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets setters called during the rebind mark new
            // work instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hihonor.feed.ui.littlevideo.viewmodel.LittleVideoListViewModel viewModel = mViewModel;
        // 0x7 is the union of the uiState (0x1), viewModel (0x2) and full-rebind (0x4) bits, so
        // any of them triggers the read; after setViewModel alone the flags are 0x2, and 0x2 & 0x7
        // is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.uiState
            androidx.lifecycle.LiveData<com.hihonor.feed.ui.viewmodel.BaseViewModel.UIState> viewModelUiState = null;
            // read viewModel.uiState.getValue()
            com.hihonor.feed.ui.viewmodel.BaseViewModel.UIState viewModelUiStateGetValue = null;

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Registering even when the LiveData is null moves slot 0 to the current view
                // model's LiveData or to nothing; with a null view model all four adapters receive
                // a null state.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                com.hihonor.feed.ui.viewbinding.UiStateViewBindingKt.setNoticeState(this.noticeView, viewModelUiStateGetValue);
                com.hihonor.feed.ui.viewbinding.UiStateViewBindingKt.setUIState(this.recycler, viewModelUiStateGetValue);
                com.hihonor.feed.ui.viewbinding.UiStateRefreshViewBinding.setRefreshTip(this.refreshNotice, viewModelUiStateGetValue);
                com.hihonor.feed.ui.viewbinding.UiStateRefreshViewBinding.setNotifyRefresh(this.swipe, viewModelUiStateGetValue);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
