/*
 * Rewrites the base of OkHttp requests whose host equals a fixed host string, choosing the target
 * per module. The module name comes from the Retrofit method's Module annotation, else from a
 * Module request tag, else "ROOT". The base URL is taken from the local config map first, then
 * from a per-request country query, then from realUrls, and last from an area query whose result
 * is stored in realUrls. Every request, rewritten or not, loses its interfaceType header and gains
 * a test-request-time header. report clears realUrls so the next request queries again.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.os.SystemClock;

import com.hihonor.search.network.annotation.Module;
import com.hihonor.search.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;
import kotlin.jvm.internal.Intrinsics;

public final class BaseUrlInterceptor implements Interceptor, ReportCallback {
    /**
     * Maps a module name to its resolved base URL string; shared across request threads and
     * emptied by report.
     */
    public ConcurrentHashMap realUrls = new ConcurrentHashMap();

    @Override // unnamed.ReportCallback
    public final void report(String level, String domain, String debugMsg, String originBody) {
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("BaseUrlInterceptor", "onchange realUrls.clear");
        this.realUrls.clear();
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        LogUtils logUtils = LogUtils.INSTANCE;
        Request request = chain.request();
        HttpUrl url = request.url();
        url.host();
        boolean isPlaceholderHost = Intrinsics.areEqual(url.host(), "grs.search.example");
        String host = null;
        HttpUrl httpUrl = null;
        if (isPlaceholderHost) {
            Module module;
            try {
                Invocation invocation = request.tag(Invocation.class);
                if (invocation != null) {
                    module = invocation.method().getAnnotation(Module.class);
                    if (module == null) {
                        module = request.tag(Module.class);
                    }
                } else {
                    module = request.tag(Module.class);
                }
            } catch (Throwable th) {
                LogUtils.INSTANCE.e("BaseUrlInterceptor", th);
                module = null;
            }
            String moduleName;
            if (module == null || (moduleName = module.name()) == null) {
                moduleName = "ROOT";
            }
            String header = request.header("tag-custom-country");
            ConcurrentHashMap realUrls = this.realUrls;
            String cachedUrl;
            // A non-blank tag-custom-country header queries with that country instead, and that
            // result is not stored in realUrls.
            if (header != null && !StringsKt.isBlank(header)) {
                cachedUrl = AreaControl.INSTANCE.queryService(PackageUtils.SEARCH_PACKAGE, moduleName, header, new ValueMapper2(12));
            } else {
                cachedUrl = (String) realUrls.get(moduleName);
            }
            String configuredUrl;
            // A locally configured base URL for the module takes precedence.
            if (!DeviceUtil2.getConfigMap().isEmpty() && DeviceUtil2.getConfigMap().containsKey(moduleName)
                    && (configuredUrl = (String) DeviceUtil2.getConfigMap().get(moduleName)) != null
                    && configuredUrl.length() > 0) {
                String configValue = (String) DeviceUtil2.getConfigMap().get(moduleName);
                if (configValue != null) {
                    httpUrl = HttpUrl.Companion.parse(configValue);
                } else {
                    httpUrl = null;
                }
                boolean alternateEnabled = DnsFallbackManager.alternateEnabled;
                if (httpUrl != null) {
                    host = httpUrl.host();
                }
                if (host != null && host.length() != 0) {
                    // Hosts from configured or freshly queried URLs are added to pendingKeys; a
                    // URL reused from realUrls is not.
                    CommonCaches.pendingKeys.add(host);
                }
            } else if (cachedUrl != null && cachedUrl.length() != 0) {
                httpUrl = HttpUrl.Companion.parse(cachedUrl);
                if (httpUrl != null) {
                    httpUrl.host();
                }
            } else {
                HttpUrl.Companion companion = HttpUrl.Companion;
                String queryService = AreaControl.INSTANCE.queryService(PackageUtils.SEARCH_PACKAGE, moduleName, AreaControl.countryCode, new ValueMapper2(13));
                // Cached before parsing, so later requests for this module reuse the string
                // without querying again.
                realUrls.put(moduleName, queryService);
                httpUrl = companion.parse(queryService);
                if (httpUrl != null) {
                    httpUrl.host();
                }
                boolean alternateEnabled = DnsFallbackManager.alternateEnabled;
                if (httpUrl != null) {
                    host = httpUrl.host();
                }
                if (host != null && host.length() != 0) {
                    CommonCaches.pendingKeys.add(host);
                }
            }
        }
        if (httpUrl != null) {
            httpUrl.host();
        }
        if (httpUrl != null) {
            // Only the scheme, host and port are replaced; the original path, query and fragment
            // stay. A base that fails to parse leaves the URL unchanged.
            HttpUrl build = url.newBuilder().scheme(httpUrl.scheme()).host(httpUrl.host()).port(httpUrl.port()).build();
            if (build != null) {
                url = build;
            }
        }
        url.host();
        try {
            // The header carries milliseconds since boot, read from the elapsed-realtime clock.
            return chain.proceed(request.newBuilder().removeHeader("interfaceType").addHeader("test-request-time", String.valueOf(SystemClock.elapsedRealtime())).url(url).build());
        } catch (IllegalStateException e) {
            // Rethrown as IOException, the checked exception intercept is declared to throw, so
            // callers handle it like a network failure.
            throw new IOException(e.getMessage());
        }
    }
}
