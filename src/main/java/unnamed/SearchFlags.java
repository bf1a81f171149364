package unnamed;

/**
 * Flags of the result page's tabs. fallbackEnabled: whether a tab whose list ends with no result asks
 * its fragment for the no-result fallback (LoadStateAdapter reads it once per bind). No file sets it;
 * it is on, and the server's CombinePageTabFallBackConfig (fallBackConfig == 1) still decides whether
 * the app tab loads a recommendation.
 */
public final class SearchFlags {
    public static boolean fallbackEnabled = true;

    private SearchFlags() {
    }
}
