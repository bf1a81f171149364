package unnamed;

// SuggestionPredicateLibraryCopies: mode 0 of SuggestionPredicate (same package), unchanged and kept out
// of the build. No file creates it (SearchTask filters with its own lambda over its private isSameSuggestionData);
// PackageSearchRunnable creates mode 1. Not compiled.
final class SuggestionPredicateLibraryCopies {
    public final boolean test(Object obj) {
        switch (mode) {
            case 0:
                return SearchTask.isSameSuggestion(suggestion, suggestion2);
        }
    }
}
