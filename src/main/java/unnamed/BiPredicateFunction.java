package unnamed;

/**
 * The two-argument step WebViewTracker rewrites its flag maps with (Map.replaceAll through BooleanBiFunction);
 * kinds 5 (the load-progress flags) and 6 (the shown-height flags), used by
 * WebViewTracker.reset for a new page, clear each flag: every entry (key, reported) becomes false, so each
 * threshold is reported again once.
 */
public final class BiPredicateFunction {
    public final int kind;

    public BiPredicateFunction(int kind) {
        this.kind = kind;
    }

    public Object invoke(Object key, Object value) {
        return Boolean.FALSE;
    }
}
