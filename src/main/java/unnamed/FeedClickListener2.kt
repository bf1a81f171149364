package unnamed

/**
 * The home feed's click presenter as the feed holders keep it (BaseFeedItemHolder.homeFeedPresenter):
 * FeedClickHandler, which HomeFeedsAdapter hands to each holder, and VideoPlaybackPresenter take this
 * role. The holders' callers cast it to FeedClickHandler for the click and long-click handling.
 */
interface FeedClickListener2
