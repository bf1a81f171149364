/*
 * Sequence that pairs a source sequence with a Transformer; each iterator call returns a new
 * TransformingIterator built over this object.
 */
package unnamed;

import kotlin.sequences.Sequence;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class TransformingSequence implements Sequence {
    public final Sequence source;
    public final Transformer transform;

    public TransformingSequence(Sequence sequence, Transformer transformer) {
        // Both arguments are checked at construction, so a null source or transformer fails here
        // rather than during iteration.
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.source = sequence;
        this.transform = transformer;
    }

    @Override
    public final Iterator iterator() {
        return new TransformingIterator(this);
    }
}
