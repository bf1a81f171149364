package unnamed;

/**
 * Type that FeedListHolderWrapper names (as a field and parameter); written from its use: no member of it is called.
 */
public interface FeedListHolder {
}
