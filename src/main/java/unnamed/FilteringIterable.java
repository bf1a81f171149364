/*
 * Sequence that holds a source sequence, a non-null predicate and a negate flag, and passes itself
 * to a new MultiModeIterator on each iterator() call.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilteringIterable implements Sequence {

    public final Sequence source;
    public final boolean negate;
    public final Function1 predicate;

    public FilteringIterable(Sequence sequence, boolean z, Function1 predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");

        this.source = sequence;
        this.negate = z;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new MultiModeIterator(this);
    }
}
