package unnamed;

/**
 * An adapter whose rows hold a swipe layout (SwipeActionAdapter accepts only such adapters; its message calls it
 * the SwipeAdapterInterface): it gives the id of the row's SwipeLayout for a position.
 */
public interface SwipeAdapter {
    int getSwipeLayoutResourceId(int position);
}
