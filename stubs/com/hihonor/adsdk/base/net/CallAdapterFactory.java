// Stand-in for the ad SDK's Retrofit call adapter factory (com.hihonor.adsdk.base.net), which no registry serves: it
// adapts no return type of its own, so Retrofit's built-in adapters serve.
package com.hihonor.adsdk.base.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class CallAdapterFactory extends CallAdapter.Factory {
    public static CallAdapterFactory create() {
        return new CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
