package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.q83}): the coroutine AdListenerBroadcaster launches to deliver one listener call ({@code s41}, {@code t41}). The SDK's listener interface is not rebuilt and no ad loads, so it delivers nothing and ends. */
public final class q83 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object event;

    public q83(Object event, Continuation continuation) {
        super(2, continuation);
        this.event = event;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new q83(event, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((q83) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
