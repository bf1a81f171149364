/*
 * OkHttp interceptor and client configurer that installs an HttpDnsResolver as the client's DNS
 * and, when a request fails to connect, asks the resolver's cache to reorder the host's known IPs
 * and retries once. configure must run before any failure can be recovered, since interceptChain
 * rethrows while httpDns is null.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class DnsStrategy2 extends PassThroughInterceptor implements HttpClientConfigurer  {
    public HttpDnsResolver httpDns;
    public final Context context;
    public final DnsStrategy config;

    public DnsStrategy2(Context context, DnsStrategy config) {
        // A null config is logged and rejected before any field is set.
        if (config == null) {
            NetLogger.error("DnsStrategy", "init httpDns error,config is null");
            throw new NullPointerException("dns config is null");
        }
        this.context = context;
        this.config = config;
        // Registers this strategy with ReportManager under the value 2.
        ReportManager.getInstance().addStrategyVersions(new IndexedValue(this, 2));
    }

    @Override
    public final void configure(OkHttpClient.Builder builder) {
        // Each call builds a fresh resolver and replaces the previous one, which later failures
        // then use.
        this.httpDns = new HttpDnsResolver(this.context, this.config);
        builder.dns(this.httpDns);
    }

    @Override
    public final Response interceptChain(Interceptor.Chain chain, Request request) throws IOException {
        try {
            Response proceed = chain.proceed(request);
            if (proceed.code() == 429 || proceed.code() == 503) {
                proceed.header("Retry-After");
            }
            return proceed;
        } catch (IOException e) {
            // Only a ConnectException, or a SocketTimeoutException whose message contains "failed
            // to connect to" in any letter case, goes straight to the DNS refresh; any other
            // IOException is rethrown, except an SSLPeerUnverifiedException whose certificate text
            // lacks the request's top private domain.
            if (!(e instanceof ConnectException) && !((e instanceof SocketTimeoutException) && e.getMessage() != null && e.getMessage().toLowerCase(Locale.ROOT).contains("failed to connect to"))) {
                if (!(e instanceof SSLPeerUnverifiedException)) {
                    throw e;
                }
                String message = e.getMessage();
                String topPrivateDomain = request.url().topPrivateDomain();
                // Only a certificate that does not cover the requested domain leads to a dns refresh
                int certificateIndex = message == null ? -1 : message.indexOf("certificate");
                if (certificateIndex < 0 || topPrivateDomain == null || message.substring(certificateIndex).contains(topPrivateDomain)) {
                    throw e;
                }
            }
            HttpDnsResolver current = this.httpDns;
            // Without a resolver or its cache there is nothing to refresh, so the original failure
            // is rethrown.
            if (current == null || current.cacheManager == null) {
                throw e;
            }
            String host = request.url().host();
            HttpDnsResolver resolver = this.httpDns;
            boolean result;
            // Locks the resolver so the host's IP list is read and handed to the cache without
            // interleaving another thread's refresh; a copy of the IPs is passed.
            synchronized (resolver) {
                result = false;
                if (resolver.cacheManager != null) {
                    Map ipsByHost = resolver.ipsByHost;
                    Collection ips = ipsByHost == null ? null : (Collection) ipsByHost.get(host);
                    if (ips != null) {
                        result = resolver.cacheManager.preferIpsFirst(host, new ArrayList(ips));
                    }
                }
            }
            if (!result) {
                NetLogger.info("DnsStrategy", "Connection Failure, refresh dns cache failure.");
                throw e;
            }
            NetLogger.info("DnsStrategy", "Connection Failure, refresh dns cache success.");
            // The single retry runs outside the try, so a second failure propagates to the caller
            // unchanged.
            return chain.proceed(request);
        }
    }

    @Override
    public String getName() {
        return "dns";
    }
}
