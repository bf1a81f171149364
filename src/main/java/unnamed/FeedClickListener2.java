package unnamed;

/**
 * The home feed's presenter as its card holders hold it (homeFeedPresenter): the click handler and
 * the video presenter. Both hand the cards' events on to the feed adapter, so it is a
 * FeedAdapterCallback. Written from its implementers.
 */
public interface FeedClickListener2 extends FeedAdapterCallback {
}
