package unnamed;

/**
 * Type that MatchPredicate names (as a field, parameter or cast); no member of it is called.
 */
public interface MatchContext {
}
