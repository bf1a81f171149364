package com.hihonor.intellianalytics.unifiedaccess;

import android.content.Context;

/**
 * Stand-in for the unified-access SDK (the maker's cloud authentication and access service, not available): called members only.
 * The service's settings: the app context, the gateway code (1 open AI, 2 data platform, 3 voice,
 * 4 office, else business), whether v2 authentication is used, the HTTP keep-alive (0 keeps the
 * default) and the AK/SK pair (none unless set).
 */
public class IntelligentAccessConf {
    private final Context context;
    private final int requestGateWay;
    private final boolean isAuthV2;
    private final int keepAliveTime;
    private final String accessKey;
    private final String secretKey;

    private IntelligentAccessConf(Builder builder) {
        this.context = builder.context;
        this.requestGateWay = builder.requestGateWay;
        this.isAuthV2 = builder.isAuthV2;
        this.keepAliveTime = builder.keepAliveTime;
        this.accessKey = builder.accessKey;
        this.secretKey = builder.secretKey;
    }

    public Context getContext() {
        return context;
    }

    public int getRequestGateWay() {
        return requestGateWay;
    }

    public boolean getIsAuthV2() {
        return isAuthV2;
    }

    public int getKeepAliveTime() {
        return keepAliveTime;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public static class Builder {
        private final Context context;
        private int requestGateWay;
        private boolean isAuthV2;
        private int keepAliveTime;
        private String accessKey;
        private String secretKey;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRequestGateWay(int requestGateWay) {
            this.requestGateWay = requestGateWay;
            return this;
        }

        public Builder setIsAuthV2(boolean isAuthV2) {
            this.isAuthV2 = isAuthV2;
            return this;
        }

        public IntelligentAccessConf build() {
            return new IntelligentAccessConf(this);
        }
    }
}
