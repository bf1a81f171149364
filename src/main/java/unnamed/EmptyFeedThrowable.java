package unnamed;

/**
 * The error state of a home feed load that brought too few items (HomeFeedsObserver): carries no
 * message or fields of its own, as SilentThrowable.
 */
public final class EmptyFeedThrowable extends Throwable {
}
