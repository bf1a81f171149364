package unnamed;

import java.util.Iterator;

public final class TransformingSequence implements ElementSequence {
    public final ElementSequence source;
    public final Transformer transform;

    /**
     * Both arguments are null-checked here, so a bad argument fails at construction rather than
     * during iteration.
     */
    public TransformingSequence(ElementSequence sequence, Transformer transformer) {
        ParamChecks.checkParameterNotNull(sequence, "sequence");
        ParamChecks.checkParameterNotNull(transformer, "transformer");
        this.source = sequence;
        this.transform = transformer;
    }

    @Override
    public final Iterator iterator() {
        return new TransformingIterator(this);
    }
}
