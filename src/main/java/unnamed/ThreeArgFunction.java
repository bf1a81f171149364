package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * Three-argument callback chosen by type; the first two invoke arguments are always ignored.
 * Type 0 (ChannelIterator's undelivered-element handler, the kind a file creates) hands the element
 * to kotlinx's callUndeliveredElement; the mutex unlock types are in ThreeArgFunctionLibraryCopies.java.
 */
public final class ThreeArgFunction implements Function3 {
    public final int type;
    public final Object t1;
    public final Object t2;

    public ThreeArgFunction(int type, Object first, Object second) {
        this.type = type;
        this.t1 = first;
        this.t2 = second;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Object result;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
            default:
                // Only the third argument, a coroutine context, is used here.
                kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement((Function1) this.t1, this.t2, (CoroutineContext) third);
                result = unit;
                break;
        }
        return result;
    }
}
