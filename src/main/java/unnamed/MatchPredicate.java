/*
 * Single boolean test of whether a target matches within a context.
 */
package unnamed;

public interface MatchPredicate {
    boolean matches(MatchTarget target, MatchContext context);
}
