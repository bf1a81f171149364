package com.hihonor.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.hihonor.feed.BR;
import com.hihonor.feed.R;
import com.hihonor.feed.ui.viewbinding.UiStateRefreshViewBinding;
import com.hihonor.feed.ui.viewbinding.UiStateViewBindingKt;
import com.hihonor.feed.ui.viewmodel.BaseViewModel;
import com.hihonor.feed.ui.viewmodel.FeedVideoDetailListModel;
import com.hihonor.feed.widget.HwSwipeRefreshLayout;
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.dorbebex.feed.noticeview.NoticeView;
import com.dorbebex.feed.noticeview.SwipeRefreshNoticeView;

import androidx.databinding.DataBindingComponent;

/**
 * Dirty flag bits: 1 is uiState, 2 is the toolbar, 4 is uiData, 8 is the view model, and 16 means
 * invalidate everything.
 */
public class ActivityFeedVideoDetailListBindingImpl extends ActivityFeedVideoDetailListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts as all bits set, so the first executeBindings treats every value as changed.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten binding slots: 0 to 5 come from the layout's bound views, 6 is the included toolbar,
        // 7 to 9 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1 hosts the include: slot 6 is filled with the binding of view_custom_action_bar.
        sIncludes.a(1, new int[] { 6 }, new String[] { "view_custom_action_bar" },
                new int[] { R.layout.view_custom_action_bar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 7);
        sViewsWithIds.put(R.id.content_view, 8);
        sViewsWithIds.put(R.id.hn_blur_bottom_container, 9);
    }

    public ActivityFeedVideoDetailListBindingImpl(DataBindingComponent bindingComponent,
            View view) {
        // The count 10 must stay equal to the highest slot index plus one.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityFeedVideoDetailListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] viewBindings) {
        // The count 3 is the number of local observed fields, ids 0 to 2, handled in
        // onFieldChange.
        super(bindingComponent, root, 3, (FrameLayout) viewBindings[8],
                (ViewCustomActionBarBinding) viewBindings[6], (HnBlurBottomContainer) viewBindings[9],
                (HnBlurBasePattern) viewBindings[0], (NoticeView) viewBindings[5],
                (HwRecyclerView) viewBindings[3], (SwipeRefreshNoticeView) viewBindings[4],
                (HwSwipeRefreshLayout) viewBindings[2], (FrameLayout) viewBindings[1],
                (HnBlurTopContainer) viewBindings[7]);
        // Registers the toolbar binding as a child, so it is rebound together with this binding.
        setContainedBinding(this.customerToolBar);
        this.hnBlurPattern.setTag(null);
        this.noticeView.setTag(null);
        this.recycler.setTag(null);
        this.refreshNotice.setTag(null);
        this.swipe.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone is enough: every mask in executeBindings (29, 25, 28) includes bit 16.
            this.mDirtyFlags = 16L;
        }
        // The included toolbar must be invalidated too, or it would keep stale values.
        this.customerToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here.
        if (this.customerToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false so the caller knows it was not
        // set.
        if (BR.viewModel == variableId) {
            setViewModel((FeedVideoDetailListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FeedVideoDetailListModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 makes both the uiState and uiData branches run, since masks 25 and 28 include
            // 8.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.customerToolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the first arguments given to updateLiveDataRegistration: 0 for uiState,
        // 2 for uiData.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelUiState((LiveData<BaseViewModel.UIState>) object, fieldId);
        case 1:
            return onChangeCustomerToolBar((ViewCustomActionBarBinding) object, fieldId);
        case 2:
            return onChangeViewModelUiData((LiveData<BaseViewModel.UIData>) object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeViewModelUiState(LiveData<BaseViewModel.UIState> object, int fieldId) {
        // Only a whole-object change marks the field dirty; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCustomerToolBar(ViewCustomActionBarBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUiData(LiveData<BaseViewModel.UIData> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes made during binding mark a
            // new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseViewModel.UIState viewModelUiStateGetValue = null;
        BaseViewModel.UIData viewModelUiDataGetValue = null;
        LiveData<BaseViewModel.UIState> viewModelUiState = null;
        LiveData<BaseViewModel.UIData> viewModelUiData = null;
        BaseViewModel viewModel = this.mViewModel;

        // 29 is 1, 4, 8 and 16 together: any reason to reread either LiveData.
        if ((dirtyFlags & 29L) != 0) {

            // 25 is 1, 8 and 16: the uiState value or the model changed, or everything did.
            if ((dirtyFlags & 25L) != 0) {

                if (viewModel != null) {
                    viewModelUiState = viewModel.getUiState();
                }
                // Called even with null, so a previous LiveData is dropped when the model is
                // cleared.
                updateLiveDataRegistration(0, viewModelUiState);

                if (viewModelUiState != null) {
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }
            }
            // 28 is 4, 8 and 16: the uiData value or the model changed.
            if ((dirtyFlags & 28L) != 0) {

                if (viewModel != null) {
                    viewModelUiData = viewModel.getUiData();
                }
                updateLiveDataRegistration(2, viewModelUiData);

                if (viewModelUiData != null) {
                    viewModelUiDataGetValue = viewModelUiData.getValue();
                }
            }
        }
        if ((dirtyFlags & 25L) != 0) {
            // With no model or no value, the views receive null state.
            UiStateViewBindingKt.setNoticeState(this.noticeView, viewModelUiStateGetValue);
            UiStateViewBindingKt.setUIState(this.recycler, viewModelUiStateGetValue);
            UiStateRefreshViewBinding.setRefreshTip(this.refreshNotice, viewModelUiStateGetValue);
            UiStateRefreshViewBinding.setNotifyRefresh(this.swipe, viewModelUiStateGetValue);
        }
        if ((dirtyFlags & 28L) != 0) {
            // The recycler gets both the UI state and the video items, each only when its own bits
            // are set.
            UiStateViewBindingKt.setVideoItems(this.recycler, viewModelUiDataGetValue);
        }
        // The toolbar binding runs on every pass; it decides on its own whether it has work.
        ViewDataBinding.executeBindingsOn(this.customerToolBar);
    }
}
