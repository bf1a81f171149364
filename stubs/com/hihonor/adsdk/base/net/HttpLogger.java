// Stand-in for the ad SDK's HTTP log line writer (com.hihonor.adsdk.base.net), which no registry serves: writes the
// HTTP logging interceptor's lines to the platform log.
package com.hihonor.adsdk.base.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.d("HttpLogger", message);
    }
}
