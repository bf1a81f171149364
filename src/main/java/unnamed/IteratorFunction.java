/*
 * A single shared instance, ITERATOR, serves as the one-argument method reference, and its
 * reflection metadata is passed to FunctionReferenceImpl.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.sequences.Sequence;

/**
 * Function reference that calls Sequence.iterator().
 */
public final class IteratorFunction extends FunctionReferenceImpl implements Function1 {

    public static final IteratorFunction ITERATOR = new IteratorFunction(1, Sequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IteratorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Sequence sequence = (Sequence) obj;
        // A null argument fails here with Kotlin's parameter-null exception naming p0; otherwise
        // the call returns whatever iterator the sequence provides.
        Intrinsics.checkNotNullParameter(sequence, "p0");
        return sequence.iterator();
    }
}
