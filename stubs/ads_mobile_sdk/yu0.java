package ads_mobile_sdk;

import android.webkit.WebViewClient;
import kotlinx.coroutines.CoroutineScope;
import unnamed.WebResourceInterceptor;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class yu0 (no registry serves the SDK): only the members its
 * callers use. The base of the SDK's ad web-view clients (WebResourceLoadClient, WebViewRequestInterceptor): it keeps
 * what it is given - the ad source (AdRequestSource, kept out of the build, so typed Object), the ad request, the scope ({@code c}), the event storage, the clock and the flag
 * reader ({@code f}) - and holds no resource interceptor ({@code n}).
 */
public class yu0 extends WebViewClient {
    public final Object a;
    public final pu0 b;
    public final CoroutineScope c;
    public final st0 d;
    public final w5 e;
    public final ap0 f;
    public WebResourceInterceptor n;

    public yu0(Object a, pu0 b, CoroutineScope c, st0 d, w5 e, ap0 f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
