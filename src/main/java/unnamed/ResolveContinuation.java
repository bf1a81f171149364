/*
 * Continuation state for the suspending resolve method of SecRecAppCardIconStyleViewHolder. Its
 * fields hold the holder, card data, text and callbacks across suspension points. invokeSuspend
 * re-enters resolve with null arguments and this object as the continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {

    public Object result;

    public SecRecAppCardIconStyleViewHolder holder;

    public AppCardData cardData;

    public String text;

    public Function1 callback;

    public Function0 onFinish;
    public int label;
    public final SecRecAppCardIconStyleViewHolder owner;

    public ResolveContinuation(SecRecAppCardIconStyleViewHolder secRecAppCardIconStyleViewHolder, Continuation continuation2) {
        this.owner = secRecAppCardIconStyleViewHolder;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label so resolve resumes at the saved step rather than
        // treating this as a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, null, null, this);
    }
}
