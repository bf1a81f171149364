/*
 * Holds the suspended state of TopAppCardIconStyleViewHolder.showTrafficDialog between
 * resumptions. The public fields keep the method's values while it waits. invokeSuspend records
 * the resumed result and calls showTrafficDialog again, passing this object as its continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventContinuation extends ContinuationImpl {
    public Function1 callback;
    public AppData2 dataSource;
    public TopAppCardIconStyleViewHolder repository;
    public final TopAppCardIconStyleViewHolder this$0;
    public Function0 mapper;
    public Object result;
    public String text;
    public int label;

    public EventContinuation(TopAppCardIconStyleViewHolder topAppCardIconStyleViewHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = topAppCardIconStyleViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entry. The other arguments are passed as null, so
        // showTrafficDialog must read its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.showTrafficDialog(null, null, null, null, this);
    }
}
