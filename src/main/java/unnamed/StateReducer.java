/*
 * Turns the old ResultState into the next one, depending on which subclass this is. InitialState
 * yields a fresh state with only the second flag set and an empty list. DefaultInstanceHolder
 * yields ResultState.copy of the old state with the given values and 61. Any other subclass throws
 * CoroutineException.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 状态包装类
 *
 */
public abstract class StateReducer implements Transformer {

    @Override
    public final ResultState transform(ResultState oldState) {
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        if (this instanceof InitialState) {
            return handleInitial();
        } else if (this instanceof DefaultInstanceHolder) {
            return handleDefault(oldState);
        } else {
            throw new CoroutineException(0, 0, 0);
        }
    }

    private ResultState handleInitial() {
        return new ResultState(
                false,
                true,
                false,
                EmptyList.INSTANCE,
                null,
                null);
    }

    private ResultState handleDefault(ResultState oldState) {
        return ResultState.copy(
                oldState, false, false, null, null, null, 61);
    }
}
