package unnamed;

/**
 * The home feed's "no more feeds" load error (HomeFeedLoadCoroutine, HomeFeedsAdapter): throwable with
 * no message or cause of its own. It carries only its type.
 */
public final class EmptyFeedState extends Throwable {
}
