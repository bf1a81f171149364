package ads_mobile_sdk;

import android.net.Uri;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class ru0 (no registry serves the SDK): only the members its
 * callers use. The coroutine WebResourceLoadClient runs for a loaded resource URI its checker matches; no ad event is reported, so it ends.
 */
public final class ru0 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final yu0 client;
    public final Uri uri;

    public ru0(yu0 client, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ru0(client, uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ru0) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
