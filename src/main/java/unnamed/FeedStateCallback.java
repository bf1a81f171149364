package unnamed;

/**
 * A lifecycle-aware feed item that reports its position and can be reset.
 */
public interface FeedStateCallback extends Destroyable {
    int getPosition();

    void reset();

    /** Reloads the floor's own data; a floor that can reload overrides it. */
    default void refreshFloor() {
    }

    /** Told after the result page added or removed floors; a floor that lays out by its neighbours overrides it. */
    default void onFloorsChanged() {
    }
}
