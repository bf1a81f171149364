/*
 * Eight string settings are copied once from a Builder into final fields, so a built request
 * cannot change afterwards, and SupportSDK reads them back through the getters.
 */
package com.hihonor.android.support;

/**
 * The support (help and feedback) module's start-up settings: the app's code and key, the
 * country and language, the support server and analytics addresses and the log folder. The app
 * builds one (CustomerServiceHelper) and hands it to {@link SupportSDK#init}.
 */
public final class SupportReq {
    private final String appCode;
    private final String appKey;
    private final String countryCode;
    private final String languageCode;
    private final String defaultLanguageCode;
    private final String supportServerUrl;
    private final String haSdkServer;
    private final String logPath;

    /**
     * Copies each builder field in turn without checking any value, so a setter that was never
     * called leaves its field null.
     */
    private SupportReq(Builder b) {
        appCode = b.appCode;
        appKey = b.appKey;
        countryCode = b.countryCode;
        languageCode = b.languageCode;
        defaultLanguageCode = b.defaultLanguageCode;
        supportServerUrl = b.supportServerUrl;
        haSdkServer = b.haSdkServer;
        logPath = b.logPath;
    }

    /**
     * SupportSDK.alreadyInit reads this to decide whether a request saved in preferences counts as
     * set up: a null or empty code leaves the module uninitialised.
     */
    public String getAppCode() {
        return appCode;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getDefaultLanguageCode() {
        return defaultLanguageCode;
    }

    public String getSupportServerUrl() {
        return supportServerUrl;
    }

    public String getHaSdkServer() {
        return haSdkServer;
    }

    /**
     * SupportSDK.getLogPath returns this, or null when init has not yet stored a request in
     * CoreManager.
     */
    public String getLogPath() {
        return logPath;
    }

    /**
     * Each setter returns the builder so calls chain; setting the same value twice keeps only the
     * last one.
     */
    public static final class Builder {
        private String appCode;
        private String appKey;
        private String countryCode;
        private String languageCode;
        private String defaultLanguageCode;
        private String supportServerUrl;
        private String haSdkServer;
        private String logPath;

        public Builder setAppCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        public Builder setDefaultLanguageCode(String defaultLanguageCode) {
            this.defaultLanguageCode = defaultLanguageCode;
            return this;
        }

        public Builder setSupportServerUrl(String supportServerUrl) {
            this.supportServerUrl = supportServerUrl;
            return this;
        }

        public Builder setHaSdkServer(String haSdkServer) {
            this.haSdkServer = haSdkServer;
            return this;
        }

        public Builder setLogPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so changing the
         * builder afterwards does not alter requests already built.
         */
        public SupportReq build() {
            return new SupportReq(this);
        }
    }
}
