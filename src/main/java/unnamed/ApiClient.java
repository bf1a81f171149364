/*
 * At class initialization, builds one shared Retrofit instance and the CloudTokenApi proxy created
 * from it. The static block builds an OkHttp client with EnhancedDns and a chain of interceptors,
 * then produces it through NBS instrumentation. It adds a Moshi converter that includes
 * NullStringAdapter and takes the base URL from one lazy config value. A second lazy config value
 * is created last and is not read during initialization.
 */
package unnamed;

import com.hihonor.feed.net.interceptor.ErrorHandlingInterceptor;
import com.hihonor.obs.cloud.NullStringAdapter;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public abstract class ApiClient {
    public static final Lazy secondaryUrlConfig;
    public static final Retrofit retrofit;
    /** The cloud token endpoints on that Retrofit (TokenFetcher asks it for the device token). */
    public static final CloudTokenApi netApi;

    static {
        Lazy primaryUrlConfig = CommonUtils.lazyValue(0);
        // Application interceptors see the request in the order added. Logging is added last, so
        // it sees the request after the header, body and error interceptors have passed it on. It
        // logs full bodies except in release builds.
        OkHttpClient.Builder mutableNetworkBoundConfig = new OkHttpClient.Builder()
                .dns(new EnhancedDns())
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new ResponseBodyInterceptor())
                .addInterceptor(new ErrorHandlingInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(FlagUtils.isReleaseBuild() ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY));
        OkHttpClient okHttpService = !(mutableNetworkBoundConfig instanceof OkHttpClient.Builder) ? mutableNetworkBoundConfig.build() : NBSOkHttp3Instrumentation.builderInit(mutableNetworkBoundConfig);
        Moshi config = new Moshi.Builder().add(NullStringAdapter.INSTANCE).build();
        Retrofit.Builder mutableNetworkBoundConfig1 = new Retrofit.Builder();
        // Reading the value forces the lazy initializer during class loading. A null value fails
        // the check below, and the exception aborts initialization of ApiClient.
        Object baseUrlValue = primaryUrlConfig.getValue();
        Intrinsics.checkNotNullExpressionValue(baseUrlValue, "getValue(...)");
        Retrofit.Builder retrofitBuilder = mutableNetworkBoundConfig1.baseUrl((String) baseUrlValue)
                .addConverterFactory(MoshiConverterFactory.create(config))
                .client(okHttpService);
        retrofit = retrofitBuilder.build();
        // Needs retrofit, so it must come after build().
        netApi = retrofit.create(CloudTokenApi.class);
        secondaryUrlConfig = CommonUtils.lazyValue(1);
    }

}
