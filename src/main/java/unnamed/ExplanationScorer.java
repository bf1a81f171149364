package unnamed;

import com.hihonor.smartsearch.dev.response.Explanation;

import java.util.function.ToIntFunction;

/**
 * Scores an Explanation by delegating to Explanation.e. The argument must be an Explanation, or
 * the cast throws.
 */
public final class ExplanationScorer implements ToIntFunction {
    public final int applyAsInt(Object explanation) {
        return Explanation.e((Explanation) explanation);
    }
}
