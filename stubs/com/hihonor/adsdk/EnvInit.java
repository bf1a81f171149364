// Stand-in for the ad SDK's environment setup (com.hihonor.adsdk), which no registry serves: the last word on the ad
// SDK's HTTP client settings for a test or other server environment. Ads are not rebuilt here and no environment is
// set: the client keeps its settings.
package com.hihonor.adsdk;

import okhttp3.OkHttpClient;

public final class EnvInit {
    private EnvInit() {
    }

    public static void configure(OkHttpClient.Builder builder) {
    }
}
