/*
 * Holds the settings for walking ranges over text: the input, a start index, a limit, and a
 * transform from the text and an integer position to a pair of integers.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Sequence over the ranges of {@code input}; iteration is done by {@link MatchRangeIterator}.
 */
public final class CharSequenceSplitter implements ItemSequence {
    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final Function2<CharSequence, Integer, Pair<Integer, Integer>> transform;

    public CharSequenceSplitter(CharSequence input, int startIndex, int limit,
                                Function2<CharSequence, Integer, Pair<Integer, Integer>> transform) {
        // Only input is null-checked; transform is stored as given.
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return new MatchRangeIterator(this);
    }
}
