/*
 * Lazy Kotlin Sequence over another sequence that carries a required transformer and an optional
 * finalTransformer. Nothing runs until iterator() passes this object to a new MultiModeIterator,
 * and each call starts a fresh iteration.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class TransformingSequence2 implements Sequence {
    public final Sequence sequence;
    public final Function1 transformer;
    public final Function1 finalTransformer;

    public TransformingSequence2(Sequence sequence, Function1 transformer, Function1 finalTransformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = sequence;
        this.transformer = transformer;
        // finalTransformer has no null check, so it may be null.
        this.finalTransformer = finalTransformer;
    }

    @Override
    public final Iterator iterator() {
        return new MultiModeIterator(this);
    }
}
