package unnamed;

import com.hihonor.smartsearch.dev.response.Explanation;

import java.util.function.ToIntFunction;

/**
 * Scores an Explanation by its node position. The argument must be an Explanation, or
 * the cast throws.
 */
public final class ExplanationScorer implements ToIntFunction {
    public final int applyAsInt(Object explanation) {
        return ((Explanation) explanation).getPosition();
    }
}
