package unnamed;

/**
 * The result of one regex match as RegexMatcherResult presents itself; its users read the match
 * through RegexMatcherResult's own members, so the type declares none.
 */
public interface MatchData {
}
