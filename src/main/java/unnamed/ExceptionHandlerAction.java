/*
 * Three-argument callback that, when invoked, passes a channel element it holds to the buffered
 * channel's undelivered-element handler. It uses the coroutine context of the select it was
 * created with, so an element taken during a select that did not complete is not silently dropped.
 */
package unnamed;

import kotlinx.coroutines.selects.SelectImplementation;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.selects.SelectClause;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.channels.BufferedChannel;

public final class ExceptionHandlerAction implements Function3 {
    public final Object key;
    public final BufferedChannel channel;
    public final SelectClause state;

    public ExceptionHandlerAction(Object obj, BufferedChannel cVar, SelectClause selectClause) {
        this.key = obj;
        this.channel = cVar;
        this.state = selectClause;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        CoroutineContext context = (CoroutineContext) obj3;
        BracketedString bracketedString = BufferedChannelKt.NO_ELEMENT;
        Object obj4 = this.key;
        // NO_ELEMENT is a sentinel meaning no element was taken, so the handler is skipped. The
        // comparison is by reference.
        if (obj4 != bracketedString) {
            // state is cast to SelectImplementation to read its context, so a SelectClause of any
            // other type throws ClassCastException here.
            LazyKt.callUndeliveredElement(this.channel.onUndeliveredElement, obj4, ((SelectImplementation) this.state).context);
        }
        return Unit.INSTANCE;
    }
}
