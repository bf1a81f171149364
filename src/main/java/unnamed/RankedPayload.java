package unnamed;

/**
 * Type that RankedItem names (as a field, parameter or cast); no member of it is called.
 */
public interface RankedPayload {
}
