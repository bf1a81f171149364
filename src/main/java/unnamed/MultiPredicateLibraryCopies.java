package unnamed;

import com.hihonor.oldbrain.search.model.PreInstallApkCandidate;
import com.hihonor.oldbrain.search.utils.RecoverAppSearcher;

// MultiPredicateLibraryCopies: kind 0 of MultiPredicate (same package), unchanged and kept out of the
// build. No file creates it (RecoverAppSearcher filters with its own lambdas) and the member it names
// (matchesApkName) is not held. Not compiled.
final class MultiPredicateLibraryCopies {
    public final boolean test(Object input) {
        switch (this.classId) {
            case 0:
                return RecoverAppSearcher.matchesApkName((PreInstallApkCandidate) captured, (String) input);
        }
    }
}
