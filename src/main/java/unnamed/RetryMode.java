package unnamed;

/**
 * How RetryInterceptor waits before the next attempt; computeDelay picks by ordinal, so the order
 * is fixed: FIXED the base delay, INC the base plus the increment per attempt, EXP the base doubled
 * per attempt, IMM no wait, RANDOM the base plus up to two seconds, IGNORE no retry at all, and
 * LIMITING the server's Retry-After header (429 and 503).
 */
public enum RetryMode {
    FIXED,
    INC,
    EXP,
    IMM,
    RANDOM,
    IGNORE,
    LIMITING
}
