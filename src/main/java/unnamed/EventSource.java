package unnamed;

/**
 * What an EventDispatcher dispatches for (its owner). The tree names it only as the dispatcher's
 * constructor argument and calls nothing on it, so it declares nothing.
 */
public interface EventSource {
}
