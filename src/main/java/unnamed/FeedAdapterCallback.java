package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;

/**
 * Hands a home feed card's events on to the feed tracker: the card holders pass them to their
 * adapter (HomeFeedsAdapter), which passes them to its ExposureTracker; the click handler passes
 * them to the adapter it was given. Used by its implementers and callers.
 */
public interface FeedAdapterCallback {

    /** An event of a feed card (entrance or click status, event name, position, feed, extra data). */
    void onExposureBound(int entrance, String name, int position, HomeFeed feed, Object extra);

    /** A change of a feed card's item (entrance, feed, source of the change). */
    void onExposureItemChanged(int entrance, HomeFeed feed, String source);
}
