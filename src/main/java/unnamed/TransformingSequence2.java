package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class TransformingSequence2 implements Sequence {
    public final Sequence sequence;
    public final Function12 transformer;
    public final Function12 finalTransformer;

    /**
     * finalTransformer is not checked and may be null. Each iterator() call builds a fresh
     * MultiModeIterator over this object.
     */
    public TransformingSequence2(Sequence sequence, Function12 transformer, Function12 finalTransformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = sequence;
        this.transformer = transformer;
        this.finalTransformer = finalTransformer;
    }

    @Override
    public final Iterator iterator() {
        return new MultiModeIterator(this);
    }
}
