/*
 * Gives typed access to the view_mix_video_list layout, a feed list made of a recycler view inside
 * a swipe-refresh layout, with a notice view and a refresh notice under a
 * HandleFeedBackFrameLayout root. It also carries one layout variable, a MixVideoListViewModel.
 * Callers bind or inflate through ViewDataBinding, keyed by R.layout.view_mix_video_list, and then
 * hand a model to setViewModel. The subclass watches the model's UI state and updates the refresh
 * notice from it.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.ui.viewmodel.MixVideoListViewModel;
import com.hihonor.feed.widget.HwSwipeRefreshLayout;
import com.hihonor.feed.widget.nested.HandleFeedBackFrameLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.dorbebex.feed.noticeview.FeedNoticeView;
import com.dorbebex.feed.noticeview.SwipeRefreshNoticeView;

import androidx.databinding.DataBindingUtil;

public abstract class ViewMixVideoListBinding extends ViewDataBinding {
    public final FeedNoticeView noticeView;

    public final HwRecyclerView recyclerView;

    public final HwSwipeRefreshLayout refreshLayout;

    public final SwipeRefreshNoticeView refreshNotice;

    public final HandleFeedBackFrameLayout rootView;

    /**
     * The last model given to setViewModel, which the subclass reads on each binding pass. It
     * stays null until a model is set.
     */
    protected MixVideoListViewModel mViewModel;

    /**
     * localFieldCount tells the base class how many observable slots the subclass registers. Here
     * that covers the UI-state LiveData.
     */
    public ViewMixVideoListBinding(Object bindingComponent, View view, int localFieldCount, FeedNoticeView noticeView, HwRecyclerView recyclerView, HwSwipeRefreshLayout refreshLayout, SwipeRefreshNoticeView refreshNotice, HandleFeedBackFrameLayout rootView) {
        super(bindingComponent, view, localFieldCount);
        this.noticeView = noticeView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.refreshNotice = refreshNotice;
        this.rootView = rootView;
    }

    public static ViewMixVideoListBinding bind(View view) {
        // Reading the shared mapper makes sure its holder is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. The view should be the root of a view_mix_video_list
        // tree, because the result is cast to this type.
        return bind(view, null);
    }

    @Deprecated
    public static ViewMixVideoListBinding bind(View view, Object bindingComponent) {
        return (ViewMixVideoListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_mix_video_list);
    }

    public static ViewMixVideoListBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component and no parent.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ViewMixVideoListBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With no parent, the root is returned unattached and without layout params from a parent.
        return (ViewMixVideoListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_mix_video_list, null, false, bindingComponent);
    }

    public static ViewMixVideoListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, keeping the caller's parent and attach flag.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ViewMixVideoListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // attachToParent true adds the root to viewGroup during inflation. With false, viewGroup
        // only supplies layout params.
        return (ViewMixVideoListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_mix_video_list, viewGroup, attachToParent, bindingComponent);
    }

    public MixVideoListViewModel getViewModel() {
        // Returns the stored model without triggering any rebind.
        return this.mViewModel;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind, so the refresh notice
     * tracks that model's UI state.
     */
    public abstract void setViewModel(MixVideoListViewModel mixVideoListViewModel);
}
