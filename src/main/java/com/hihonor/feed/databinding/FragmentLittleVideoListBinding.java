package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.ui.littlevideo.viewmodel.LittleVideoListViewModel;

import androidx.databinding.DataBindingUtil;

/**
 * Binding for fragment_little_video_list. It exposes the five views and holds the view model that
 * the generated subclass applies.
 */
public abstract class FragmentLittleVideoListBinding extends ViewDataBinding {

    public final android.widget.FrameLayout contentView;
    public final com.dorbebex.feed.noticeview.NoticeView noticeView;
    public final com.hihonor.feed.widget.nested.NestedRecyclerView recycler;
    public final com.dorbebex.feed.noticeview.SwipeRefreshNoticeView refreshNotice;
    public final com.hihonor.feed.widget.HwSwipeRefreshLayout swipe;
    protected LittleVideoListViewModel mViewModel;

    /**
     * The _localFieldCount argument is the number of observable slots the subclass watches.
     */
    public FragmentLittleVideoListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.FrameLayout contentView,
        com.dorbebex.feed.noticeview.NoticeView noticeView,
        com.hihonor.feed.widget.nested.NestedRecyclerView recycler,
        com.dorbebex.feed.noticeview.SwipeRefreshNoticeView refreshNotice,
        com.hihonor.feed.widget.HwSwipeRefreshLayout swipe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.noticeView = noticeView;
        this.recycler = recycler;
        this.refreshNotice = refreshNotice;
        this.swipe = swipe;
    }

    public abstract void setViewModel(LittleVideoListViewModel viewModel);
    public LittleVideoListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This overload and the other component-taking ones are deprecated. The overloads below pass a
     * null component.
     */
    @Deprecated
    public static FragmentLittleVideoListBinding inflate(LayoutInflater inflater,
        Object component) {
        // A null parent with attachToRoot false returns the inflated view without attaching it.
        return (FragmentLittleVideoListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_little_video_list, null, false, component);
    }

    @Deprecated
    public static FragmentLittleVideoListBinding bind(View view,
        Object component) {
        // Casts the result, so a view that was not inflated from this layout leads to an error
        // here.
        return (FragmentLittleVideoListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_little_video_list);
    }

    @Deprecated
    public static FragmentLittleVideoListBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentLittleVideoListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_little_video_list, root, attachToRoot, component);
    }

    /**
     * Invokes {@link #inflate(LayoutInflater, Object)} using a null component.
     *
     * @param inflater The LayoutInflater used to inflate the View's contents.
     * @return A new instance of the generated Binding class.
     */
    public static FragmentLittleVideoListBinding inflate(LayoutInflater inflater) {
        // Reading the mapper makes sure DataBindingUtil is initialised.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Any mapper lookup needed before delegation happens above through sMapper.
        return inflate(inflater, null);
    }

    /**
     * Invokes {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} using a null component.

     * @param inflater The LayoutInflater used to inflate the View's contents.
     * @param root -- the root ViewGroup of the View being bound to this Binding class, if any.
     * @param attachToRoot Whether the inflated View should attach to {@code root} immediately.
     * @return A new instance of the generated Binding class.
     */
    public static FragmentLittleVideoListBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure DataBindingUtil is initialised.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Binds {@code view} using a null component.
     *
     * @param view The View previously created using the appropriate layout XML.
     * @return A new instance of the generated Binding class.
     */
    public static FragmentLittleVideoListBinding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialised.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
}
