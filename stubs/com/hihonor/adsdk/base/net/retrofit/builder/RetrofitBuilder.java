// Stand-in for the ad SDK's Retrofit builder (com.hihonor.adsdk.base.net.retrofit.builder), which no registry serves:
// a Retrofit.Builder taking the HTTP client as its builder; withDefaults adds nothing.
package com.hihonor.adsdk.base.net.retrofit.builder;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitBuilder {
    private final Retrofit.Builder builder = new Retrofit.Builder();

    public RetrofitBuilder(Context context) {
    }

    public RetrofitBuilder baseUrl(String baseUrl) {
        builder.baseUrl(baseUrl);
        return this;
    }

    public RetrofitBuilder addConverterFactory(Converter.Factory factory) {
        builder.addConverterFactory(factory);
        return this;
    }

    public RetrofitBuilder addCallAdapterFactory(CallAdapter.Factory factory) {
        builder.addCallAdapterFactory(factory);
        return this;
    }

    public RetrofitBuilder client(OkHttpClient.Builder clientBuilder) {
        builder.client(clientBuilder.build());
        return this;
    }

    public RetrofitBuilder withDefaults() {
        return this;
    }

    public Retrofit build() {
        return builder.build();
    }
}
