/*
 * Builds one shared OkHttpClient in its constructor and creates Retrofit API objects from it. The
 * client gets a fixed interceptor chain, EnhancedDns, SecureSSLSocketFactory with
 * SecureX509TrustManager, strict hostname checks, and 15-second connect, write, read and call
 * timeouts. The flag DeviceUtil2.lazy20NotBlank chooses between adding BypassInterceptor and
 * timing three AI search paths. The base URL, Retrofit and config cache are lazies, but the
 * constructor forces Retrofit at once and installs a TokenStore in CommonExtensions, so
 * constructing the holder changes that global state.
 */
package unnamed;

import com.hihonor.secure.android.common.ssl.SecureApacheSSLSocketFactory;
import com.hihonor.secure.android.common.ssl.SecureSSLSocketFactory;
import com.hihonor.secure.android.common.ssl.SecureX509TrustManager;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.jvm.internal.SuspendFunction;

public final class HttpClientHolder {
    public static final HttpClientHolder INSTANCE = ConstantsHolder5.instance;
    public final OkHttpClient client;
    public final Lazy baseUrl;
    public final Lazy retrofit;
    public final Lazy configCache;

    public HttpClientHolder() {
        try {
            final Lazy logLazy = LazyKt.lazy(new DialogFactory(22));
            final Lazy headerLazy = LazyKt.lazy(new DialogFactory(23));

            BaseUrlInterceptor baseUrlInterceptor = new BaseUrlInterceptor();
            // The same interceptor instance is registered with BaseUrlInterceptorHolder and added
            // first to the chain.
            BaseUrlInterceptorHolder.setInstance(baseUrlInterceptor);
            // Interceptors run in the order added: base URL, tokens, headers, logging, tracking,
            // then the optional bypass and finally ResponseBodyInterceptor (progress of response bodies).
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(baseUrlInterceptor)
                    .addInterceptor(new TokenRequestInterceptor())
                    .addInterceptor((Interceptor) headerLazy.getValue())
                    .addInterceptor(new TokenV3Interceptor())
                    .addInterceptor((Interceptor) logLazy.getValue())
                    .addInterceptor(new ApiTrackingInterceptor());

            if (DeviceUtil2.lazy20NotBlank) {
                try {
                    // A Throwable from creating the bypass interceptor is swallowed, leaving the
                    // client without it.
                    builder.addInterceptor(new BypassInterceptor());
                } catch (Throwable t) {
                }
            }

            builder.dns(new EnhancedDns())
                    .sslSocketFactory(
                            SecureSSLSocketFactory.getInstance(AppContextHolder2.getAppContext()),
                            new SecureX509TrustManager(AppContextHolder2.getAppContext()))
                    .hostnameVerifier(SecureApacheSSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .callTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new ResponseBodyInterceptor());

            // Time the AI search calls
            if (!DeviceUtil2.lazy20NotBlank) {
                // Only when the flag is false are these three paths added to CallTimingListener's
                // static list and the timing event listener factory installed.
                CallTimingListener.logBuffer.add("/honoraisearch-app/v3/aiSearch/query");
                CallTimingListener.logBuffer.add("/honoraisearch-app/v1/aiSearch/mindMapping");
                CallTimingListener.logBuffer.add("/honoraisearch-app/v1/aiSearch/preProcessing");
                builder.eventListenerFactory(new CallTimingListenerFactory());
            }

            if (!(builder instanceof OkHttpClient.Builder)) {
                this.client = builder.build();
            } else {
                this.client = NBSOkHttp3Instrumentation.builderInit(builder);
            }
            // Raises the per-host limit to the dispatcher's overall maximum, so requests to one
            // host are capped only by the total.
            this.client.dispatcher().setMaxRequestsPerHost(this.client.dispatcher().getMaxRequests());

            baseUrl = LazyKt.lazy(new DialogFactory(24));
            retrofit = LazyKt.lazy(new LazyValueFactory(this, 8));
            configCache = LazyKt.lazy(new DialogFactory(25));
            // Reading the value forces the Retrofit lazy to initialise during construction.
            Retrofit r = (Retrofit) retrofit.getValue();
            // The app's token store (the tokens of requests naming JWT_TOKEN_NAME, which
            // TokenRequestInterceptor adds), fetched from the device certification service.
            CommonExtensions.tokenProvider = new TokenStore((SuspendFunction) DeviceTokenFetch.create(this));
        } catch (Throwable undeclared) {
            // Any failure, checked or not, leaves the constructor as the original Throwable,
            // unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    public final String getBaseUrl() {
        // The first call evaluates the base URL lazy; later calls return the cached string.
        Object obj = baseUrl.getValue();
        return (String) obj;
    }

    public final Object createService(Class cls) {
        // Each call creates an implementation of the given service interface from the lazily built
        // Retrofit.
        Object value = retrofit.getValue();
        return ((Retrofit) value).create(cls);
    }

    // Rethrows checked exceptions from the client setup unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the Throwable is thrown unchanged and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
