/*
 * Kotlin continuation that holds runQuery's locals across suspension points. Each resumption
 * stores the result and calls runQuery again with placeholder arguments and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * 保存 SuspendingContinuation1.runQuery 在挂起点之间的状态
 */
public final class QueryContinuation2 extends ContinuationImpl {
    public Object savedArg1;
    public Object savedArg2;
    public Object savedArg3;
    public Object savedArg4;
    public String savedName1;
    public Object savedArg5;
    public Object savedArg6;
    public String savedName2;
    public TrafficDialogFactory savedTimer;
    public int stateA;
    public int stateB;
    public int stateC;
    public int label;
    public QueryContinuation2(final SuspendingContinuation1 moveStateMachine, final Continuation continuation2) {
        super(continuation2);
        this.outer = moveStateMachine;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Setting the sign bit of label lets runQuery tell this resumption apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return SuspendingContinuation1.runQuery(outer, 0, null, null, null, 0, 0, null, this);
    }
    public final SuspendingContinuation1 outer;
}
