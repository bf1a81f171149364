/*
 * A continuation frame for AppShelfOnlineLoaderKt.queryAppStates called on a
 * SearchAppInstallManager; on resumption it re-enters that call and wraps a finished value in
 * ResultValue.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public int stateFlags;
    public Object result;
    public final SearchAppInstallManager owner;

    public ResultContinuation2(SearchAppInstallManager searchAppInstallManager, Continuation continuation2) {
        super(continuation2);
        this.owner = searchAppInstallManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateFlags before re-entering the call, keeping the resumed value
        // in result.
        this.stateFlags |= Integer.MIN_VALUE;
        obj = AppShelfOnlineLoaderKt.queryAppStates(this.owner, null, this);
        // The suspended marker is returned unwrapped, so the caller sees the suspension instead of
        // a ResultValue.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new ResultValue(obj);
    }
}
