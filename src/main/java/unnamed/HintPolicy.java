package unnamed;

/**
 * The home search box's hint policy that SearchPageObserver (kind 0) reads: when set, a hint is
 * shown for any search not started by a click, and once only (InputHintData.hasSetHint); when
 * clear, a hint is shown only for word data whose query source is 0. No file sets it or says
 * where its value comes from, so it stays false: the older, narrower policy.
 */
public final class HintPolicy {
    public static boolean hintSetOnce;

    private HintPolicy() {
    }
}
