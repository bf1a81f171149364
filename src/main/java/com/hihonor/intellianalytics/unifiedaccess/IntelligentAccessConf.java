package com.hihonor.intellianalytics.unifiedaccess;

import android.content.Context;

/**
 * Configuration handed to IntelligentAccessService.init: the context, the numeric request gateway
 * code and whether auth v2 is used (AuthUtil builds it with gateway 1 and v2 on). Written from its
 * callers: the access and secret keys and the keep-alive time have no setter there, so they stay
 * null and 0 (a keep-alive of 0 leaves HttpUtils on its default instance).
 */
public class IntelligentAccessConf {
    private final Context context;
    private final int requestGateWay;
    private final boolean isAuthV2;
    private String accessKey;
    private String secretKey;
    private int keepAliveTime;

    public IntelligentAccessConf(Builder builder) {
        this.context = builder.context;
        this.requestGateWay = builder.requestGateWay;
        this.isAuthV2 = builder.isAuthV2;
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

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public int getKeepAliveTime() {
        return keepAliveTime;
    }

    /**
     * Builder for the configuration; the context given here is the one init checks for null.
     */
    public static class Builder {
        private final Context context;
        private int requestGateWay;
        private boolean isAuthV2;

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
