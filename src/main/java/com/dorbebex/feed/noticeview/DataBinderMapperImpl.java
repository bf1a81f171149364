/*
 * Lets the data binding runtime turn a layout resource id or a view tag into a binding. The static
 * table folds the four layout resource ids into small local ids, and both getDataBinder methods
 * switch on those. getLayoutId resolves a tag through the shared LayoutPathRegistry table, and
 * collectDependencies chains in the base adapters mapper so its layouts are resolved as well.
 */
package com.dorbebex.feed.noticeview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hihonor.search.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import unnamed.LayoutPathRegistry;
import unnamed.StringFormat;
import unnamed.TipTextBinding;

/**
 * Maps the four notice layouts to their bindings, checking each inflated view's tag against the
 * expected layout path before building one. Only the swipe-refresh notice is bound through data binding
 * (SwipeRefreshNoticeView); the other three layouts' cases, whose binding classes stand nowhere in the tree
 * and which nothing binds (NoticeView and FeedNoticeView use NoticeBinding), are in DataBinderMapperImplLibraryCopies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so local ids start at 1 and 0 can mean a
     * layout this mapper does not handle.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    private static final int LAYOUT_FEEDDEEPWIDGETNOTICEVIEW = 1;

    private static final int LAYOUT_FEEDWIDGETNOTICEINTOPVIEW = 2;

    private static final int LAYOUT_FEEDWIDGETNOTICEVIEW = 3;

    private static final int LAYOUT_FEEDWIDGETSWIPEREFRESHNOTICE = 4;

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_deep_widget_notice_view,
                LAYOUT_FEEDDEEPWIDGETNOTICEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_widget_notice_in_top_view,
                LAYOUT_FEEDWIDGETNOTICEINTOPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_widget_notice_view, LAYOUT_FEEDWIDGETNOTICEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_widget_swipe_refresh_notice,
                LAYOUT_FEEDWIDGETSWIPEREFRESHNOTICE);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.feed_widget_swipe_refresh_notice maps to 4 and reaches the switch,
        // while any unlisted layout id maps to 0 and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A registered layout whose view has no tag fails here, before its tag is
                // compared.
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case LAYOUT_FEEDWIDGETSWIPEREFRESHNOTICE: {
                        // The tag must match this path exactly, suffix included. Local ids 1 to 3
                        // have no case, so they leave the switch and return null.
                        if ("layout/feed_widget_swipe_refresh_notice_0".equals(tag)) {
                            return new TipTextBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormat.concat("The tag for feed_widget_swipe_refresh_notice is invalid. Received: ", tag));
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns before views[0] is read.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. Even when it is present, this method returns
            // null for every layout.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag maps to 0 without a registry lookup.
            return 0;
        }
        Integer tmpVal = (Integer) LayoutPathRegistry.layoutIdToPath.get(tag);
        // A tag absent from the registry also gives 0, and the null check keeps it from being
        // unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0 is registered, as "_all". Any other id gives null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
