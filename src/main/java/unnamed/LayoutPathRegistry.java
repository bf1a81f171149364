package unnamed;

import com.hihonor.search.R;

import java.util.HashMap;

public abstract class LayoutPathRegistry {
    /**
     * Maps layout path strings to layout resource ids; it is filled once in the static block with
     * four entries, matching its initial capacity.
     */
    public static final HashMap layoutIdToPath = new HashMap<>(4);

    static {
        // Each call stores two id and path pairs; the map comes second in the arguments.
        StringFormatter.putEntries(R.layout.feed_deep_widget_notice_view, layoutIdToPath, "layout/feed_deep_widget_notice_view_0", R.layout.feed_widget_notice_in_top_view, "layout/feed_widget_notice_in_top_view_0");
        StringFormatter.putEntries(R.layout.feed_widget_notice_view, layoutIdToPath, "layout/feed_widget_notice_view_0", R.layout.feed_widget_swipe_refresh_notice, "layout/feed_widget_swipe_refresh_notice_0");
    }
}
