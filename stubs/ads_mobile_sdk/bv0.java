package ads_mobile_sdk;

import android.webkit.WebResourceRequest;
import kotlin.Unit;
import unnamed.WebResourceInterceptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class bv0 (no registry serves the SDK): only the members its
 * callers use. The coroutine WebViewRequestInterceptor runs to ask its resource interceptor for a response; it gives none (null), so the WebView loads the resource itself.
 */
public final class bv0 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebResourceInterceptor interceptor;
    public final yu0 client;
    public final WebResourceRequest request;

    public bv0(WebResourceInterceptor interceptor, yu0 client, WebResourceRequest request, Continuation continuation) {
        super(2, continuation);
        this.interceptor = interceptor;
        this.client = client;
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new bv0(interceptor, client, request, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((bv0) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return null;
    }
}
