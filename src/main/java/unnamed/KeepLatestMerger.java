package unnamed;

import com.hihonor.smartsearch.dev.index.IndexForm;

import java.util.function.BinaryOperator;

/**
 * Merge function for two IndexForm values. Arguments of any other type fail the cast.
 */
public final class KeepLatestMerger implements BinaryOperator {
    @Override // java.util.function.BiFunction
    public final Object apply(Object first, Object second) {
        // Of two forms under one key, the later one is kept.
        IndexForm earlier = (IndexForm) first;
        return (IndexForm) second;
    }
}
