package unnamed;

import com.hihonor.oldbrain.search.model.Suggestion;

import java.util.function.Predicate;

/**
 * Mode 0 uses SearchTask's suggestion match; any other mode uses PackageSearchRunnable's.
 */
public final class SuggestionPredicate implements Predicate {
    public final int mode;
    public final Suggestion target;

    public SuggestionPredicate(Suggestion suggestion, int i) {
        this.mode = i;
        this.target = suggestion;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int mode = this.mode;
        Suggestion suggestion = this.target;
        // A non-Suggestion argument throws ClassCastException.
        Suggestion suggestion2 = (Suggestion) obj;
        switch (mode) {
            // Mode 0 (SearchTask's check; no file creates it, SearchTask filters with its own
            // lambda) is in SuggestionPredicateLibraryCopies.
            default:
                return PackageSearchRunnable.isSameSuggestion(suggestion, suggestion2);
        }
    }
}
