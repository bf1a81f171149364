package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class dv0 (no registry serves the SDK): only the members its
 * callers use. The coroutine WebResourceLoadClient launches for each loaded resource URL; no ad event is reported, so it ends.
 */
public final class dv0 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final yu0 client;
    public final String url;

    public dv0(yu0 client, String url, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.url = url;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new dv0(client, url, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((dv0) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
