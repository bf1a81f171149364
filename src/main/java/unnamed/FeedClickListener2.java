package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;

/**
 * The home feed's presenter as its card holders hold it (homeFeedPresenter): the click handler and
 * the video presenter. Both hand the cards' events on to the feed adapter, so it is a
 * FeedAdapterCallback. Used by its implementers.
 */
public interface FeedClickListener2 extends FeedAdapterCallback {

    /**
     * A click on a feed ad's download button (BaseFeedItemHolder sets it on the button): handed on as a
     * click of the card ("0", not the card view) with status 9, install or open started, as the card's
     * own install click reports it; the button is the extra data.
     */
    default void onAdDownloadClick(View view, HomeFeed feed) {
        Integer position = feed.getPosition();
        onExposureBound(9, "0", position == null ? 0 : position, feed, view);
    }
}
