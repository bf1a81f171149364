package unnamed;

/**
 * A lifecycle-aware feed item that reports its position and can be reset.
 */
public interface FeedStateCallback extends Destroyable {
    int getPosition();

    void reset();
}
