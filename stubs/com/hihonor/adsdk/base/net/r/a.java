// Stand-in for the ad SDK's shrunk API-settings class (com.hihonor.adsdk.base.net.r.a), which no registry
// serves: NetworkConfig applies it to its Retrofit builder. The stand-in carries no settings and hands the
// builder back as it is.
package com.hihonor.adsdk.base.net.r;

import retrofit2.Retrofit;

public class a {
    public static Retrofit.Builder a(a config, Retrofit.Builder builder) {
        return builder;
    }
}
