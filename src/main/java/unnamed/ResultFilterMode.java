package unnamed;

/**
 * Three constants, named for keeping conflicts only, successes only, or both.
 */
public enum ResultFilterMode {
    CONFLICTS_ONLY,
    SUCCESS_ONLY,
    BOTH;
}
