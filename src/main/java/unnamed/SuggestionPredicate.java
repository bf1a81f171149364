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
            case 0:
                return SearchTask.isSameSuggestion(suggestion, suggestion2);
            default:
                return PackageSearchRunnable.isSameSuggestion(suggestion, suggestion2);
        }
    }
}
