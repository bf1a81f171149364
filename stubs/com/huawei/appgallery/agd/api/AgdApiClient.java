// Stand-in for the Huawei AppGallery download (AGD) SDK AgdApiClient, which no registry serves: the connection to the AppGallery market service. That market is not present here: connecting reports SERVICE_MISSING to the connection callbacks.
package com.huawei.appgallery.agd.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class AgdApiClient {
    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);

        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;

    private AgdApiClient(Builder builder) {
        this.context = builder.context;
        this.callbacks = new ArrayList<>(builder.callbacks);
    }

    public void connect() {
        ConnectionResult result = new ConnectionResult(ConnectionResult.SERVICE_MISSING, "AppGallery not available", null);
        for (ConnectionCallbacks callback : callbacks) {
            callback.onConnectionFailed(result);
        }
    }

    public void disconnect() {
    }

    public boolean isConnected() {
        return false;
    }

    public static class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            if (callback != null) {
                callbacks.add(callback);
            }
            return this;
        }

        public AgdApiClient build() {
            return new AgdApiClient(this);
        }
    }
}
