/*
 * Lazily builds one process-wide OkHttpClient with 10-second connect and read timeouts, using
 * double-checked locking on a volatile field. Later callers get the same instance.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientHolder {
    public static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        // Reads the volatile field once into a local, so the common already-built path takes no
        // lock and does only one volatile read.
        OkHttpClient okHttpClient = client;
        if (okHttpClient != null) {
            return okHttpClient;
        }
        synchronized (OkHttpClientHolder.class) {
            // Checked again inside the lock because another thread may have built the client while
            // this one waited.
            if (client == null) {
                OkHttpClient.Builder connectTimeout = new OkHttpClient.Builder().connectTimeout(10000L, TimeUnit.MILLISECONDS);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                OkHttpClient.Builder readTimeout = connectTimeout.readTimeout(10000L, timeUnit);
                // readTimeout is an OkHttpClient.Builder here, so the client comes from
                // NBSOkHttp3Instrumentation.builderInit rather than a plain build().
                client = !(readTimeout instanceof OkHttpClient.Builder) ? readTimeout.build() : NBSOkHttp3Instrumentation.builderInit(readTimeout);
            }
        }
        return client;
    }
}
