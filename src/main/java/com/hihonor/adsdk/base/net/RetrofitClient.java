/*
 * Creates Retrofit service proxies that send requests through an OkHttp client set up with a
 * custom DNS resolver, fixed timeouts, connection retry and a request event listener. One
 * process-wide instance is reached through a holder class. The ad API proxy is built lazily once
 * and then reused.
 */
package com.hihonor.adsdk.base.net;

import com.hihonor.adsdk.EnvInit;
import com.hihonor.adsdk.base.HnAds;
import com.hihonor.adsdk.base.api.AdApi;
import com.hihonor.adsdk.base.net.config.ApiHosts;
import com.hihonor.adsdk.base.net.converter.ResponseConverter;
import com.hihonor.adsdk.base.net.dns.HttpDns;
import com.hihonor.adsdk.base.net.retrofit.builder.RetrofitBuilder;
import com.hihonor.adsdk.base.net.timing.NetEventListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitClient {

    private static final int CONNECT_TIMEOUT = 10;

    private static final int READ_WRITE_TIMEOUT = 30;

    /**
     * Volatile so that a thread skipping the lock in getApiService sees a fully built proxy rather
     * than a partly published one.
     */
    private volatile AdApi apiService;

    private RetrofitClient() {

    }

    public <T> T createService(
        final Class<T> serviceClass) {
        return createService(ApiHosts.getBaseUrl(), serviceClass);
    }

    public <T> T createService(final String baseUrl,
        final Class<T> serviceClass) {
        // Each call builds a new Retrofit and a new OkHttp client; only getApiService keeps its
        // result.
        return new RetrofitBuilder(HnAds.get().getContext())
            .baseUrl(baseUrl)
            .addConverterFactory(new ResponseConverter())
            .client(buildHttpClient())
            .addCallAdapterFactory(CallAdapterFactory.create())
            .withDefaults()
            .build()
            .create(serviceClass);
    }

    /**
     * 创建okHttp builder
     *
     * @return builder
     */
    private OkHttpClient.Builder buildHttpClient() {
        // Connect waits up to 10 seconds, while read and write each wait up to 30 seconds.
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
            .dns(HttpDns.getInstance().createDns())
            .readTimeout(READ_WRITE_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(READ_WRITE_TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .eventListener(new NetEventListener());
        // Runs after the defaults above, so whatever it changes on the builder overrides them.
        EnvInit.configure(builder);
        return builder;
    }

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 创建日志拦截器
     *
     * @return logging
     */
    private HttpLoggingInterceptor createLoggingInterceptor() {
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    public AdApi getApiService() {
        // Double-checked locking: the unlocked check keeps later calls fast, and the locked
        // recheck stops two threads racing to build two proxies.
        if (apiService == null) {
            synchronized (RetrofitClient.class) {
                if (apiService == null) {
                    apiService = createService(AdApi.class);
                }
            }
        }
        return apiService;
    }

    /**
     * 单例初始化
     */
    public static final class SingletonHolder {

        /**
         * Created when the holder class is first loaded, which happens on the first getInstance
         * call; the JVM runs that initialisation once.
         */
        static final RetrofitClient INSTANCE = new RetrofitClient();

        private SingletonHolder() {
        }
    }

}
