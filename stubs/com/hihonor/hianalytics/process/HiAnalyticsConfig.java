// Stand-in for the device maker's HiAnalytics SDK HiAnalyticsConfig, which no registry serves: the settings of one reporting channel (collect URL, device id, UUID, cache expiry).
package com.hihonor.hianalytics.process;

public class HiAnalyticsConfig {
    private final String collectUrl;
    private final String udid;
    private final boolean enableUuid;
    private final int cacheExpireTime;

    private HiAnalyticsConfig(Builder builder) {
        this.collectUrl = builder.collectUrl;
        this.udid = builder.udid;
        this.enableUuid = builder.enableUuid;
        this.cacheExpireTime = builder.cacheExpireTime;
    }

    public String getCollectUrl() {
        return collectUrl;
    }

    public static class Builder {
        private String collectUrl;
        private String udid;
        private boolean enableUuid;
        private int cacheExpireTime = 7;

        public Builder setCollectURL(String url) {
            this.collectUrl = url;
            return this;
        }

        public Builder setUdid(String udid) {
            this.udid = udid;
            return this;
        }

        public Builder setEnableUUID(boolean enable) {
            this.enableUuid = enable;
            return this;
        }

        public Builder setCacheExpireTime(int days) {
            this.cacheExpireTime = days;
            return this;
        }

        public HiAnalyticsConfig build() {
            return new HiAnalyticsConfig(this);
        }
    }
}
