package ads_mobile_sdk;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class zu0 (no registry serves the SDK): only the members its
 * callers use. The coroutine WebViewRequestInterceptor launches for each intercepted request; no ad event is reported, so it ends.
 */
public final class zu0 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final yu0 client;
    public final Uri uri;
    public final WebResourceRequest request;

    public zu0(yu0 client, Uri uri, WebResourceRequest request, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.uri = uri;
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new zu0(client, uri, request, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((zu0) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
