/*
 * Adapts one of several sources into an ItemSequence, choosing the iterator on each iterator()
 * call from mode. Mode 0 uses a ViewGroup through ViewGroupIterator, 1 an array, 2 any Iterable,
 * and 3 a suspending block run as a generator. Any other mode returns an Iterator that was given
 * directly.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Iterator;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class MultiSourceIterable implements ItemSequence {
    public final int mode;
    public final Object source;

    public MultiSourceIterable(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            case 0:
                return new ViewGroupIterator((ViewGroup) obj, 0);
            case 1:
                return ArrayIteratorKt.iterator((Object[]) obj);
            case 2:
                return ((Iterable) obj).iterator();
            case 3:
                Function2 block = (Function2) obj;
                Intrinsics.checkNotNullParameter(block, "block");
                SequenceBuilder sequenceBuilder = new SequenceBuilder();
                // createCoroutineUnintercepted creates the block's coroutine without starting it.
                // SequenceBuilder is both its receiver and its completion, and nextStep holds the
                // coroutine.
                sequenceBuilder.nextStep = IntrinsicsKt.createCoroutineUnintercepted(block, sequenceBuilder, sequenceBuilder);
                return sequenceBuilder;
            default:
                // Every call returns the same Iterator object, so later calls see it already
                // advanced.
                return (Iterator) obj;
        }
    }
}
