/*
 * Bundles an instrumented OkHttp client, a base URL and an API config, and lazily builds one
 * Retrofit from them. Constructing it also registers the config with ReportManager and starts
 * pre-connecting: each valid URL in the PreConnectManager singleton's set is handed, with the
 * client, to its executor. getRetrofit is synchronized and keeps the first Retrofit built.
 */
package unnamed;

import android.webkit.URLUtil;

import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.HashSet;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetworkConfig {

    public final OkHttpClient httpClient;

    public final String baseUrl;

    public final ApiConfig apiConfig;

    public Retrofit retrofit;

    public NetworkConfig(NetworkConfigBuilder builder) {
        // Both paths pass through NBSOkHttp3Instrumentation.builderInit; without a builder from
        // the caller a default OkHttpClient.Builder is used.
        this.httpClient =
                builder.httpClientBuilder == null
                        ? NBSOkHttp3Instrumentation.builderInit(new OkHttpClient.Builder())
                        : NBSOkHttp3Instrumentation.builderInit(builder.httpClientBuilder);
        this.baseUrl = builder.baseUrl;
        this.apiConfig = builder.apiConfig;
        ReportManager.getInstance()
                .addStrategyVersions(new IndexedValue(this, 0));
        // Double-checked creation: the second check inside the lock stops two threads that
        // construct configs at once from both creating a manager.
        if (PreConnectManager.instance == null) {
            synchronized (PreConnectManager.class) {
                if (PreConnectManager.instance == null) {
                    PreConnectManager.instance = new PreConnectManager();
                }
            }
        }
        PreConnectManager preConnectManager = PreConnectManager.instance;
        OkHttpClient client = this.httpClient;
        Logger.i("PreConnectManager", "start pre connect");
        HashSet urls = preConnectManager.urls;
        if (urls != null && !urls.isEmpty()) {
            if (client == null) {
                Logger.i("PreConnectManager", "okHttpClient is null, can not pre connect");
            } else {
                // One try covers the whole loop, so an exception for one URL, such as
                // Request.Builder rejecting it, skips all remaining URLs.
                try {
                    for (String url : (HashSet<String>) urls) {
                        // URLUtil.isNetworkUrl accepts only http and https URLs; anything else is
                        // logged and skipped.
                        if (!URLUtil.isNetworkUrl(url)) {
                            Logger.e("PreConnectManager", "invalid url:" + url);
                            continue;
                        }
                        Request request = new Request.Builder().url(url).build();
                        // Requests run on the executor, so the constructor does not wait for the
                        // network.
                        preConnectManager.executor.execute(new DispatchRunnable4(1, client, request));
                    }
                } catch (Exception e) {
                    Logger.e("PreConnectManager", "pre connect error:" + e.getMessage());
                }
            }
        } else {
            Logger.i("PreConnectManager", "pre connect urls is empty, skip");
        }
    }

    public final Retrofit createRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit's build() fails without a base URL, so with baseUrl null one must be set by the
        // apiConfig step.
        if (baseUrl != null) {
            builder.baseUrl(baseUrl);
        }
        builder.client(httpClient);
        if (apiConfig != null) {
            builder = com.hihonor.adsdk.base.net.r.a.a(
                    (com.hihonor.adsdk.base.net.r.a) ((DefaultApiConfig) apiConfig).delegate, builder);
        }
        // Retrofit tries converter factories in the order added, so scalars handles String and
        // primitive bodies before Gson, which accepts any type.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build();
    }

    public final synchronized Retrofit getRetrofit() {
        if (this.retrofit == null) {
            this.retrofit = createRetrofit();
        }
        return this.retrofit;
    }
}
