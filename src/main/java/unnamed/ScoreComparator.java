/*
 * A Comparator that orders items by descending score: mode 0 scores through source as an
 * ElementScorer, and any other mode scores through it as an ItemScorer.
 */
package unnamed;

import java.util.Comparator;
import java.util.regex.Pattern;

public final class ScoreComparator implements Comparator {
    public final int mode;
    public final Object source;

    public ScoreComparator(Object callback, int type) {
        this.mode = type;
        this.source = callback;
    }

    @Override
    public final int compare(Object left, Object right) {
        int mode = this.mode;
        Object call = this.source;
        switch (mode) {
            case 0:
                // Subtracting left from right puts higher scores first; for example, scores 5 and
                // 2 give -3, so the item scoring 5 sorts first.
                return ((ElementScorer) call).score(right) - ((ElementScorer) call).score(left);
            default:
                ItemScorer callback = (ItemScorer) call;
                Pattern pattern = ScoringRules.pattern;
                return callback.score(right) - callback.score(left);
        }
    }
}
