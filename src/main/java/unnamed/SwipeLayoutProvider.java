/*
 * Maps a relative offset to a swipe layout resource id.
 */
package unnamed;

public interface SwipeLayoutProvider {
    int getSwipeLayoutResourceId(int relativeOffset);
}
