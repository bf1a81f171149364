/*
 * Picks the data-binding object for three notice-view layouts from a layout id and the root view's
 * tag. getDataBinder switches on the id. In each case it checks the tag against that layout's
 * "layout/..._0" string, builds the binding on a match, and otherwise throws
 * IllegalArgumentException with the received tag in its message. An id the switch does not list
 * gives null.
 */
package com.dorbebex.feed.noticeview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import unnamed.ErrorStateBinding;
import unnamed.FeedWidgetNoticeViewBinding;
import unnamed.StringFormat;
import unnamed.TextSettingViewBinding;

/**
 * Cases 1 to 3 of DataBinderMapperImpl.getDataBinder (same package), unchanged, kept out of the build
 * (build-excludes.txt): their bindings ErrorStateBinding and FeedWidgetNoticeViewBinding stand nowhere in the tree,
 * TextSettingViewBinding's base neither, and no file binds these layouts through data binding.
 */
final class DataBinderMapperImplLibraryCopies {
    /**
     * Layout ids that getDataBinder switches on; the three values must stay distinct so that each
     * case label is reachable.
     */
    static final int LAYOUT_FEEDDEEPWIDGETNOTICEVIEW = 1;
    static final int LAYOUT_FEEDWIDGETNOTICEINTOPVIEW = 2;
    static final int LAYOUT_FEEDWIDGETNOTICEVIEW = 3;

    public final ViewDataBinding getDataBinder(View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
                    case LAYOUT_FEEDDEEPWIDGETNOTICEVIEW: {
                        // Calling equals on the literal means a null tag gives false and reaches
                        // the exception rather than a NullPointerException.
                        if ("layout/feed_deep_widget_notice_view_0".equals(tag)) {
                            return new ErrorStateBinding(view);
                        }
                        // A tag that does not match means the view was not inflated from this
                        // layout, so no binding is built.
                        throw new IllegalArgumentException(StringFormat.concat("The tag for feed_deep_widget_notice_view is invalid. Received: ", tag));
                    }
                    case LAYOUT_FEEDWIDGETNOTICEINTOPVIEW: {
                        if ("layout/feed_widget_notice_in_top_view_0".equals(tag)) {
                            Object viewsWithIds = TextSettingViewBinding.VIEWS_WITH_IDS;
                            // Collects the layout's child views; the casts check their types
                            Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, TextSettingViewBinding.VIEWS_WITH_IDS);
                            // mapBindings was asked for 4 slots, so indices 0 to 3 are filled from
                            // the layout's views; a view of another type at a slot makes its cast
                            // throw ClassCastException.
                            LinearLayout contentLayout = (LinearLayout) bindings[2];
                            LinearLayout rootLayout = (LinearLayout) bindings[0];
                            HwTextView secondTextView = (HwTextView) bindings[3];
                            HwTextView firstTextView = (HwTextView) bindings[1];
                            TextSettingViewBinding binding = new TextSettingViewBinding(null, view, rootLayout);
                            // -1L sets all 64 bits of dirtyFlags.
                            binding.dirtyFlags = -1L;
                            // The root layout's tag is cleared, then setRootTag ties view to this
                            // binding.
                            binding.rootLayout.setTag(null);
                            binding.setRootTag(view);
                            // invalidateAll requests a full rebind before the binding is returned.
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(StringFormat.concat("The tag for feed_widget_notice_in_top_view is invalid. Received: ", tag));
                    }
                    case LAYOUT_FEEDWIDGETNOTICEVIEW: {
                        if ("layout/feed_widget_notice_view_0".equals(tag)) {
                            return new FeedWidgetNoticeViewBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormat.concat("The tag for feed_widget_notice_view is invalid. Received: ", tag));
                    }
        }
        // Reached only for an id other than 1, 2 or 3.
        return null;
    }
}
