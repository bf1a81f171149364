/*
 * One function type with three behaviours picked by kind: 0 turns a Sequence into its iterator, 1
 * returns its argument unchanged, and any other value returns whether the argument is null. The
 * three shared instances cover kinds 0, 1 and 2.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import kotlin.jvm.internal.Lambda;

public final class SelectorFunction extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;
    public static final SelectorFunction ITERATOR_SELECTOR = new SelectorFunction(0);
    public static final SelectorFunction IDENTITY_SELECTOR = new SelectorFunction(1);
    public static final SelectorFunction NULL_CHECK_SELECTOR = new SelectorFunction(2);

    public SelectorFunction(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                return Boolean.valueOf(obj == null);
            }
            return obj;
        }
        Sequence sequence = (Sequence) obj;
        // Kind 0 requires a non-null Sequence: a null argument passes the cast but throws here,
        // and any other type fails the cast above.
        Intrinsics.checkNotNullParameter(sequence, "it");
        return sequence.iterator();
    }
}
