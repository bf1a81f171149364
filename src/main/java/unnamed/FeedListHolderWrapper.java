/*
 * Holds one FeedListHolder in a final public field, set once by the constructor.
 */
package unnamed;

public final class FeedListHolderWrapper {

    public final FeedListHolder delegate;

    public FeedListHolderWrapper(FeedListHolder feedListHolder) {
        this.delegate = feedListHolder;
    }
}
