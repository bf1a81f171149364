package ads_mobile_sdk;

import android.webkit.WebResourceRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class av0 (no registry serves the SDK): only the members its
 * callers use. The coroutine WebViewRequestInterceptor runs to detect an ad click from a request; it detects none and gives no response (null), so the WebView loads the resource itself.
 */
public final class av0 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final yu0 client;
    public final WebResourceRequest request;

    public av0(yu0 client, WebResourceRequest request, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new av0(client, request, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((av0) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return null;
    }
}
