/*
 * Holds the settings the access service is configured with: an Android Context, an access key, a
 * secret key, an integer gateway code and a business identifier. Values are gathered on the nested
 * Builder through chained setters and copied into a new instance by build(). The instance has only
 * getters, so its values cannot be changed after it is built.
 */
package com.hihonor.voiceaccess;

import android.content.Context;

/**
 * 接入服务配置类
 */
public class VoiceAccessConf {
    private Context context;

    private String accessKey;
    private String secretKey;
    private int requestGateWay;
    private String businessIdentifier;

    /**
     * A null builder is accepted and leaves every field at its default, which is null for the
     * references and 0 for the gateway code.
     */
    public VoiceAccessConf(Builder builder) {
        if (builder != null) {
            this.context = builder.context;
            this.accessKey = builder.accessKey;
            this.secretKey = builder.secretKey;
            this.requestGateWay = builder.requestGateWay;
            this.businessIdentifier = builder.businessIdentifier;
        }
    }

    // getter
    public String getAccessKey() {
        return accessKey;
    }

    public String getBusinessIdentifier() {
        return businessIdentifier;
    }

    public Context getContext() {
        return context;
    }


    public int getRequestGateWay() {
        return requestGateWay;
    }

    public String getSecretKey() {
        return secretKey;
    }

    /**
     * Builder类
     */
    public static class Builder {
        private Context context;
        private String accessKey;
        private String secretKey;
        private int requestGateWay;
        private String businessIdentifier;

        /**
         * The context given here can be replaced later through setContext. build may be called
         * with any setter skipped, which leaves that value null or 0.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public VoiceAccessConf build() {
            return new VoiceAccessConf(this);
        }

        public Builder setAccessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public Builder setBusinessIdentifier(String businessIdentifier) {
            this.businessIdentifier = businessIdentifier;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }


        public Builder setRequestGateWay(int requestGateWay) {
            this.requestGateWay = requestGateWay;
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }
    }


}
