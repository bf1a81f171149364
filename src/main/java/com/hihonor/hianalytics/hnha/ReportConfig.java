/*
 * Holds the settings for an analytics reporting client: endpoint URLs, device and app identifiers,
 * batching, retry and timeout values, and feature flags. The object is filled through setters and
 * read through getters. Several identifiers (anonymous ID, device ID, IMEI, app version) are
 * looked up lazily on first read and cached in their fields. The reported interval is the base
 * interval plus a random jitter, which is rolled in the constructor and rolled again only when the
 * base interval changes. The allowed-hosts array is copied on the way in and on the way out.
 */
package com.hihonor.hianalytics.hnha;

import android.text.TextUtils;

import com.hihonor.hianalytics.util.PreferenceUtils;
import com.hihonor.hianalytics.util.RandomUtils;
import com.hihonor.hianalytics.util.SystemUtils;

public class ReportConfig {
    private String appId;
    private String appVersion;
    private String anonymousId;
    private String reportUrl;
    private String backupUrl;
    /**
     * Separate from maxRetryCountValue: setRetryCount and getRetryCount use this field, while
     * setMaxRetryCount and getMaxRetryCount use the other one.
     */
    private int retryCount = 0;
    private int maxBatchSize = -1;
    /**
     * The default of 14400 seconds sits at the top of the fourth-widest jitter band, so the
     * constructor draws jitter from randomInt(0, 1200).
     */
    private int intervalSeconds = 4 * 60 * 60;
    private int batchWindow = 5;
    private int priority = -1;
    private String deviceId;
    private String channelId;
    private String countryCode;
    private String siteCode;
    private String regionCode;
    /**
     * Starts as an empty array rather than null, so getAllowedHosts can clone it without a null
     * check even if setAllowedHosts is never called.
     */
    private String[] allowedHosts = new String[0];
    private boolean cacheEnabled = true;
    /**
     * Written only by recalculateJitter. It is never returned on its own; it is folded into
     * getIntervalSeconds.
     */
    private int jitterSeconds = 0;
    private boolean compressEnabled = false;
    private boolean realtimeEnabled = false;
    private boolean wifiOnly = false;
    private boolean pushEnabled = false;
    private boolean reportEnabled;
    private boolean debugMode;
    private boolean crashEnabled = false;
    private boolean debugLogging = false;
    private int timeoutSeconds = 30;
    private int maxRetryCountValue = 5;
    private String oaid;
    private String imei;
    private String pushToken;
    private String serverUrl;

    public String getAppId() {
        return appId;
    }

    public String getAnonymousId() {
        // The lookup runs only while the cached value is null or empty. If the source returns an
        // empty value, it is asked again on the next call instead of being fixed for good.
        if (TextUtils.isEmpty(anonymousId)) {
            anonymousId = IdentifierUtils.getAnonymousId();
        }
        return anonymousId;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public int getMaxRetryCount() {
        return maxRetryCountValue;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getMaxBatchSize() {
        return maxBatchSize;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getPushTokenOrImei() {
        // An empty or null push token falls through to getImei, which may itself trigger the IMEI
        // lookup on first use.
        if (TextUtils.isEmpty(pushToken)) {
            return getImei();
        }
        return pushToken;
    }

    public void setTimeoutSeconds(int i) {
        this.timeoutSeconds = i;
    }

    public void setMaxRetryCount(int i) {
        this.maxRetryCountValue = i;
    }

    public void setRetryCount(int i) {
        this.retryCount = i;
    }

    public void setMaxBatchSize(int i) {
        this.maxBatchSize = i;
    }

    public void setIntervalSeconds(int i) {
        // The old value is compared before it is overwritten, so setting the same interval twice
        // keeps the current jitter instead of re-rolling it.
        boolean changed = (i != intervalSeconds);
        this.intervalSeconds = i;
        if (changed) {
            recalculateJitter();
        }
    }

    public void setBatchWindow(int i) {
        this.batchWindow = i;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    public void setOaid(String str) {
        this.oaid = str;
    }

    public void setServerUrl(String str) {
        this.serverUrl = str;
    }

    public void setSiteCode(String str) {
        this.siteCode = str;
    }

    public void setAppId(String str) {
        this.appId = str;
    }

    public void setReportUrl(String str) {
        this.reportUrl = str;
    }

    public void setBackupUrl(String str) {
        this.backupUrl = str;
    }

    public void setPushToken(String str) {
        this.pushToken = str;
    }

    public void setChannelId(String str) {
        this.channelId = str;
    }

    public void setCountryCode(String str) {
        this.countryCode = str;
    }

    public void setRegionCode(String str) {
        this.regionCode = str;
    }

    public void setCacheEnabled(boolean z) {
        this.cacheEnabled = z;
    }

    public void setDebugLogging(boolean z) {
        this.debugLogging = z;
    }

    public void setCompressEnabled(boolean z) {
        this.compressEnabled = z;
    }

    public void setRealtimeEnabled(boolean z) {
        this.realtimeEnabled = z;
    }

    public void setWifiOnly(boolean z) {
        this.wifiOnly = z;
    }

    public void setPushEnabled(boolean z) {
        this.pushEnabled = z;
    }

    public void setReportEnabled(boolean z) {
        this.reportEnabled = z;
    }

    public void setDebugMode(boolean z) {
        this.debugMode = z;
    }

    public void setCrashEnabled(boolean z) {
        this.crashEnabled = z;
    }

    public void setAllowedHosts(String[] strArr) {
        // A null argument is ignored and leaves the previous list in place. Otherwise a copy of
        // the array is stored, so later changes to the caller's array do not affect this config.
        if (strArr != null) {
            this.allowedHosts = strArr.clone();
        }
    }

    public ReportConfig() {
        // Jitter depends on intervalSeconds, so it is rolled here, after the field initialisers
        // have set the default interval.
        recalculateJitter();
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isCrashEnabled() {
        return crashEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isDebugLogging() {
        return debugLogging;
    }

    // Picks a random offset for the report interval; longer intervals get a wider range.
    public void recalculateJitter() {
        int jitter;
        // The bands are checked in ascending order, so the first matching upper bound decides the
        // range. For example, 3600 falls in the 600 band, while 3601 moves to the 900 band.
        if (intervalSeconds <= 60) {
            jitter = RandomUtils.randomInt(0, 30);
        } else if (intervalSeconds <= 300) {
            jitter = RandomUtils.randomInt(0, 60);
        } else if (intervalSeconds <= 1800) {
            jitter = RandomUtils.randomInt(0, 300);
        } else if (intervalSeconds <= 3600) {
            jitter = RandomUtils.randomInt(0, 600);
        } else if (intervalSeconds <= 7200) {
            jitter = RandomUtils.randomInt(0, 900);
        } else if (intervalSeconds <= 14400) {
            jitter = RandomUtils.randomInt(0, 1200);
        } else {
            jitter = RandomUtils.randomInt(0, 1800);
        }
        // This overwrites any earlier jitter. Calling this method directly re-rolls the offset
        // even when the interval has not changed.
        this.jitterSeconds = jitter;
    }

    public String getImei() {
        if (TextUtils.isEmpty(imei)) {
            imei = SystemUtils.getImei();
        }
        return imei;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdentifierUtils.getDeviceId();
        }
        return deviceId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            // The value falls back to "" when the preference is absent. Because an empty result is
            // not kept, the preference is read again on every call until it is set.
            appVersion = PreferenceUtils.getString("global_v2", "app_ver", "");
        }
        return appVersion;
    }

    public String[] getAllowedHosts() {
        // Returns a copy of the array, so callers cannot change the stored list through the
        // result.
        return allowedHosts.clone();
    }

    public int getIntervalSeconds() {
        // Returns the base interval plus jitter, not the value passed to setIntervalSeconds. For
        // example, with the default of 14400 and a jitter of 700, this returns 15100.
        return intervalSeconds + jitterSeconds;
    }

    public int getBatchWindow() {
        return batchWindow;
    }

    public int getPriority() {
        return priority;
    }

    public String getOaid() {
        return oaid;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    public boolean isRealtimeEnabled() {
        return realtimeEnabled;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }
}
