/*
 * Keeps the little-video detail screen's notice view and list in step with a
 * LittleVideoDetailViewModel's LiveData, and drives the included little_video_bar binding in the
 * same passes. Setters, LiveData callbacks and the bar's change callback each set a bit in
 * mDirtyFlags. executeBindings then takes and clears those bits under the lock and refreshes only
 * the views whose bits are set. The constructor maps the views before calling invalidateAll,
 * because the first pass needs the all-dirty bit to read every value.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.ui.littlevideo.viewmodel.LittleVideoDetailViewModel;
import com.hihonor.feed.ui.viewbinding.UiStateViewBindingKt;
import com.hihonor.feed.ui.viewmodel.BaseViewModel;
import com.hihonor.feed.widget.HwSwipeRefreshLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.dorbebex.feed.noticeview.FeedNoticeView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLittleVideoDetailBindingImpl extends ActivityLittleVideoDetailBinding {

    /**
     * Include table: the little_video_bar layout, included under view slot 0, becomes binding slot
     * 3, which the constructor casts to toolBar.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; only refresh_layout, in slot 4.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    /**
     * Bits: 0x1 UI state LiveData, 0x2 notice state LiveData, 0x4 included bar, 0x8 view model
     * reference, 0x10 everything. -1 marks all dirty until invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(5);
        String[] includes = new String[]{"little_video_bar"};
        sIncludes.setIncludes(0, includes, new int[]{3},
            new int[]{R.layout.little_video_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
    }

    public ActivityLittleVideoDetailBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLittleVideoDetailBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // A local field count of 3 matches the ids onFieldChange handles: 0 UI state, 1 notice
        // state, 2 toolBar.
        super(bindingComponent, root, 3,
            (FeedNoticeView) bindings[2],
            (HwRecyclerView) bindings[1],
            (HwSwipeRefreshLayout) bindings[4],
            (LittleVideoBarBinding) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeView.setTag(null);
        this.recyclerView.setTag(null);
        // Registers the bar as a child binding, so its changes arrive as local field 2.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any partial bits are replaced by the single bit that
            // every mask in executeBindings contains.
            mDirtyFlags = 0x10L;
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
        // Pending work in the included bar also counts as pending for this layout.
        if (this.toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel(
                (LittleVideoDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
        LittleVideoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in both 0x19 and 0x1a, so a new view model makes the next pass re-fetch and
            // re-register both LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the bar's LiveData observations follow the same lifecycle as this layout's.
        this.toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUiState((LiveData<BaseViewModel.UIState>) object, fieldId);
            case 1:
                return onChangeViewModelNoticeState(
                    (MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeToolBar((LittleVideoBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelUiState(
        LiveData<BaseViewModel.UIState> ViewModelUIState, int ViewModelUIStateIndex) {
        // Only a whole-object change (BR._all) sets bit 0x1; returning true makes the base class
        // schedule a rebind.
        if (ViewModelUIStateIndex == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoticeState(
        MutableLiveData<Integer> ViewModelNoticeState, int ViewModelUIStateIndex) {
        if (ViewModelUIStateIndex == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolBar(LittleVideoBarBinding binding, int FieldId) {
        // Bit 0x4 is in none of the masks in executeBindings; a bar-only change reaches the screen
        // only through executeBindingsOn.
        if (FieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel.UIState viewModelUiStateGetValue = null;
        Integer viewModelNoticeStateGetValue = null;
        LittleVideoDetailViewModel viewModel = mViewModel;

        // 0x1b = 0x10|0x8|0x2|0x1. A toolBar-only change (0x4) skips all LiveData reads.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 = 0x10|0x8|0x1. For example, a notice-only change (0x2) gives 0x2 & 0x19 = 0,
            // so UI state is not read.
            if ((dirtyFlags & 0x19L) != 0) {
                // Read ViewModel.UiState
                androidx.lifecycle.LiveData<BaseViewModel.UIState> viewModelUiState = null;
                if (viewModel != null) {
                    viewModelUiState = viewModel.getUiState();
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when that is
                // null. A later value on that LiveData then comes back as onFieldChange(0, …).
                updateLiveDataRegistration(0, viewModelUiState);

                if (viewModelUiState != null) {
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // Read ViewModel.NoticeState
                LiveData<Integer> viewModelNoticeState = null;
                if (viewModel != null) {
                    viewModelNoticeState = viewModel.getNoticeState();
                }
                updateLiveDataRegistration(1, viewModelNoticeState);
                if (viewModelNoticeState != null) {
                    viewModelNoticeStateGetValue = viewModelNoticeState.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // Uses the same mask as the read, so the adapter gets the value just read, which is
            // null when the view model or its LiveData is null.
            UiStateViewBindingKt.setDetailNoticeState(this.noticeView, viewModelNoticeStateGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The gate matters because viewModelUiStateGetValue stays null when it was not read;
            // without it, a notice-only change would push null into the list.
            UiStateViewBindingKt.setUIState(this.recyclerView, viewModelUiStateGetValue);
        }
        // Runs the bar's pending bindings after this layout's own views, in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolBar);
    }
}
