/*
 * Continuation used by SearchAppInstallManager.getState: on resume it stores the result, sets the
 * sign bit of label, and calls getState again with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public int label;
    public Object result;
    public final SearchAppInstallManager owner;

    public ContinuationWrapper(SearchAppInstallManager service, Continuation continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        SearchAppInstallManager service = this.owner;
        return service.getState(null, this);
    }
}
