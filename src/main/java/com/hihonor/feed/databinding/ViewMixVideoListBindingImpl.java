/*
 * Concrete binding for view_mix_video_list that keeps the refresh notice in step with the view
 * model's UI state. setViewModel stores the model and sets a dirty bit. onFieldChange sets another
 * bit when the observed LiveData reports a change. Both then lead to executeBindings. That pass
 * reads the model's current LiveData, registers on it as observable slot 0, and passes its value
 * to UiStateRefreshViewBinding.setRefreshTip. All flag reads and writes happen under the binding's
 * own lock.
 */
package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.ui.viewbinding.UiStateRefreshViewBinding;
import com.hihonor.feed.ui.viewmodel.BaseViewModel;
import com.hihonor.feed.ui.viewmodel.MixVideoListViewModel;
import com.hihonor.feed.widget.HwSwipeRefreshLayout;
import com.hihonor.feed.widget.nested.HandleFeedBackFrameLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.dorbebex.feed.noticeview.FeedNoticeView;
import com.dorbebex.feed.noticeview.SwipeRefreshNoticeView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewMixVideoListBindingImpl extends ViewMixVideoListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the UI-state LiveData changed, bit 2 means a new model was set, and bit 4 comes
     * from invalidateAll. executeBindings acts when any of them is set, which is mask 7.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only slots 2 to 4 are found by id. Slot 0 (the root) and slot 1 (the refresh notice) are
        // found through their binding tags, which the constructor later clears.
        sparseIntArray.put(R.id.refresh_layout, 2);
        sparseIntArray.put(R.id.recycler_view, 3);
        sparseIntArray.put(R.id.notice_view, 4);
    }

    public ViewMixVideoListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the root plus the four child views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelUiState(LiveData<BaseViewModel.UIState> liveData, int fieldId) {
        // Only the whole-value notification BR._all counts as a UI-state change here.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Returning true after setting bit 1 lets the base class schedule a pass that rereads the
        // state.
        return true;
    }

    @Override
    public void executeBindings() {
        BaseViewModel.UIState uiState;
        LiveData liveData;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A bit raised by another thread during the pass
            // then survives and triggers the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MixVideoListViewModel mixVideoListViewModel = this.mViewModel;
        // Any of the three bits means the model, its LiveData or everything may have changed, so
        // the LiveData is fetched again instead of reused.
        if ((dirtyFlags & 7) != 0) {
            if (mixVideoListViewModel != null) {
                liveData = mixVideoListViewModel.getUiState();
            } else {
                liveData = null;
            }
            // Observes the current LiveData in slot 0 so its changes reach onFieldChange. With no
            // model, null is passed, which drops the earlier registration.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                uiState = (BaseViewModel.UIState) liveData.getValue();
            } else {
                uiState = null;
            }
        } else {
            uiState = null;
        }
        if ((dirtyFlags & 7) != 0) {
            // For example, after setViewModel the flags are 2, and 2 & 7 is nonzero. The notice
            // then receives the model's current state, or null when the model or its value is
            // null.
            UiStateRefreshViewBinding.setRefreshTip(this.refreshNotice, uiState);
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
            // Assigns rather than ORs. Bit 4 alone is enough, because mask 7 includes it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching localFieldCount 1 in the constructor.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelUiState((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than viewModel is refused, so the caller learns that the variable was not
        // taken.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((MixVideoListViewModel) variable);
        return true;
    }

    @Override // com.hihonor.feed.databinding.ViewMixVideoListBinding
    public void setViewModel(MixVideoListViewModel mixVideoListViewModel) {
        // The model is stored before the bit is raised, so the pass that requestRebind schedules
        // reads the new model.
        this.mViewModel = mixVideoListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private ViewMixVideoListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // One local field, for the UI-state LiveData. Slot 1 becomes refreshNotice and slot 0, the
        // root, becomes rootView.
        super(dataBindingComponent, view, 1, (FeedNoticeView) bindings[4], (HwRecyclerView) bindings[3], (HwSwipeRefreshLayout) bindings[2], (SwipeRefreshNoticeView) bindings[1], (HandleFeedBackFrameLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.refreshNotice.setTag(null);
        this.rootView.setTag(null);
        setRootTag(view);
        // Sets the flags to 4 and schedules the first pass. That pass matches mask 7 and reads
        // whatever model is set by then.
        invalidateAll();
    }
}
