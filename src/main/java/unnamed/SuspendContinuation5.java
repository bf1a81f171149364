/*
 * Continuation bound to a LocalAiSearchController, with fields for an analyze task, status, items,
 * texts, info and record, plus the result and flags. invokeSuspend stores the result and sets the
 * sign bit of suspendFlags. It then calls checkAnalyzedStatus again, passing false, three nulls
 * and this object as its continuation.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
    public AnalyzeTask task;
    public boolean isFirstEmit;
    public long timestamp;
    public Object result;
    public int suspendFlags;
    public String firstText;
    public String secondText;
    public String thirdText;
    public List items;
    public AnalyzeStatus status;
    public AnalyzeItem firstItem;
    public AnalyzeItem secondItem;
    public AnalyzeInfo info;
    public AnalyzeRecord record;
    public final LocalAiSearchController controller;

    public SuspendContinuation5(LocalAiSearchController localAiSearchController, Continuation continuation) {
        this.controller = localAiSearchController;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.controller.checkAnalyzedStatus(false, null, null, null, this);
    }
}
