package unnamed;

/**
 * Marker interface; it adds no members beyond those of Function12.
 */
public interface SearchFragmentStateListener extends Function12 {
}
