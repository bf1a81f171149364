package unnamed;

/**
 * Type that FeedListHolderWrapper names (as a field and parameter); no member of it is called.
 */
public interface FeedListHolder {
}
