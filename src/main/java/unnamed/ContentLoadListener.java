package unnamed;

/**
 * Adds no members of its own to HotSearchCallbacks.
 */
public interface ContentLoadListener extends HotSearchCallbacks {}
