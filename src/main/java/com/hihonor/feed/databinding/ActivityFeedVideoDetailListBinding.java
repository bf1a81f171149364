/*
 * Holds typed references to the views of the activity_feed_video_detail_list layout and to the
 * FeedVideoDetailListModel it shows. Static inflate and bind factories hand the layout id to
 * ViewDataBinding, which returns the concrete subclass for that layout. Callers inflate or bind
 * first, then pass a model to setViewModel; the subclass implements that setter and updates the
 * views. The nested action bar arrives as its own binding object, customerToolBar, rather than as
 * a plain view.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.ui.viewmodel.FeedVideoDetailListModel;
import com.hihonor.feed.widget.HwSwipeRefreshLayout;
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.dorbebex.feed.noticeview.NoticeView;
import com.dorbebex.feed.noticeview.SwipeRefreshNoticeView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityFeedVideoDetailListBinding extends ViewDataBinding {

    public final FrameLayout contentView;

    /**
     * Binding of the included action bar layout, so its views are reached through this object and
     * its bindings run alongside this one's.
     */
    public final ViewCustomActionBarBinding customerToolBar;

    public final HnBlurBottomContainer hnBlurBottomContainer;

    public final HnBlurBasePattern hnBlurPattern;

    public final NoticeView noticeView;

    public final HwRecyclerView recycler;

    public final SwipeRefreshNoticeView refreshNotice;

    public final HwSwipeRefreshLayout swipe;

    public final FrameLayout toolBar;

    public final HnBlurTopContainer topContainer;

    /**
     * Last model handed to setViewModel; null until then, and getViewModel returns it as stored.
     */
    protected FeedVideoDetailListModel mViewModel;

    /**
     * Takes views the subclass has already looked up; _localFieldCount is the number of observed
     * slots the subclass handles in onFieldChange.
     */
    public ActivityFeedVideoDetailListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout contentView, ViewCustomActionBarBinding customerToolBar,
            HnBlurBottomContainer hnBlurBottomContainer, HnBlurBasePattern hnBlurPattern,
            NoticeView noticeView, HwRecyclerView recycler, SwipeRefreshNoticeView refreshNotice,
            HwSwipeRefreshLayout swipe, FrameLayout toolBar, HnBlurTopContainer topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.customerToolBar = customerToolBar;
        this.hnBlurBottomContainer = hnBlurBottomContainer;
        this.hnBlurPattern = hnBlurPattern;
        this.noticeView = noticeView;
        this.recycler = recycler;
        this.refreshNotice = refreshNotice;
        this.swipe = swipe;
        this.toolBar = toolBar;
        this.topContainer = topContainer;
    }

    /**
     * Inflates the layout under root; with attachToRoot false, root only supplies layout
     * parameters, as LayoutInflater itself does.
     */
    public static ActivityFeedVideoDetailListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Reading the mapper field makes sure the binding mapper is set up.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
     * itself.
     */
    public static ActivityFeedVideoDetailListBinding inflate(LayoutInflater inflater) {
        // Reading the mapper field makes sure the binding mapper is set up.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityFeedVideoDetailListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id selects the binding class registered for it, which is what makes the cast
        // hold.
        return (ActivityFeedVideoDetailListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_feed_video_detail_list, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityFeedVideoDetailListBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ActivityFeedVideoDetailListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_video_detail_list, null,
                false, component);
    }

    /**
     * Wraps a view already inflated from this layout, such as an activity's content view, instead
     * of inflating again.
     */
    public static ActivityFeedVideoDetailListBinding bind(View view) {
        // Reading the mapper field makes sure the binding mapper is set up.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityFeedVideoDetailListBinding bind(View view,
            Object component) {
        // Delegates with this layout id so that the matching subclass is built around the given
        // view.
        return (ActivityFeedVideoDetailListBinding) ViewDataBinding.bind(component, view, R.layout.activity_feed_video_detail_list);
    }

    public FeedVideoDetailListModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind, so the views change
     * when that rebind runs rather than inside this call.
     */
    public abstract void setViewModel(FeedVideoDetailListModel viewModel);
}
