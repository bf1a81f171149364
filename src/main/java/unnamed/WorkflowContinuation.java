/*
 * Saves the state of a suspended RemoteSearchRepo.pushSearchQuery call. Its fields hold that
 * call's values, and label holds its resume point.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkflowContinuation extends ContinuationImpl {

    public ValueHolder2 source;
    public String sessionId;
    public String deviceId;
    public String region;
    public String locale;
    public String query;
    public String pkgName;
    public String title;
    public String url;
    public long timeoutMillis;
    public Object result;
    public int label;
    public final RemoteSearchRepo service;

    public WorkflowContinuation(RemoteSearchRepo service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this object as being resumed, so pushSearchQuery
        // continues from its saved fields rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.service.pushSearchQuery(null, null, null, this);
    }
}
