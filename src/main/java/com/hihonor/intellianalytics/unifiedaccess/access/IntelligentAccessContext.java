/*
 * Carries the per-call settings for an access request: gateway key, path, extra headers, timeout
 * and whether auth v2 is used. Values are set on a Builder, copied once in the constructor, and
 * read by AbstractAccessService through getters. Those getters fill in defaults for a missing
 * header map and for non-positive timeouts. The gateway constants are the keys that
 * AbstractAccessService uses both to look up the access URL and to key the cached token.
 */
package com.hihonor.intellianalytics.unifiedaccess.access;

import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessAuthType;

import java.util.HashMap;
import java.util.Map;

/**
 * 智能接入服务调用参数的封装类
 *
 */
public class IntelligentAccessContext {
    public static final String ACCESS_BUSINESS_GATEWAY = "businessGateway";

    public static final String ACCESS_OFFICE_GATEWAY = "officeGateway";

    public static final String ACCESS_VOICE_GATEWAY = "voiceGateway";

    public static final String ACCESS_DATA_PLATFORM_GATEWAY = "dataPlatformGateway";

    public static final String ACCESS_OPEN_GATEWAY = "openAiGateway";

    /**
     * Fallback timeout: getTimeOut returns it for any value of 0 or below, so both 0 and -5 give
     * 60000.
     */
    private static final long DEFAULT_TIME_OUT = 60000L;

    private IntelligentAccessAuthType authType;

    private String path;

    private Map<String, String> headers;

    private long timeOut;

    private String requestGateWay;

    private boolean isAuthV2 = false;

    /**
     * A null builder leaves every field at its default: authType, path and gateway are null, auth
     * v2 is false, and getTimeOut falls back to DEFAULT_TIME_OUT.
     */
    public IntelligentAccessContext(Builder builder) {
        if (builder != null) {
            this.authType = builder.authType;
            this.path = builder.path;
            // The header map is kept by reference, so later changes the caller makes to it are
            // visible through this context.
            this.headers = builder.headers;
            this.timeOut = builder.timeOut;
            this.requestGateWay = builder.requestGateWay;
            this.isAuthV2 = builder.isAuthV2;
        }
    }

    public IntelligentAccessAuthType getAuthType() {
        return authType;
    }

    /**
     * A null header map yields a fresh empty map on each call, so entries put into that map are
     * not kept.
     */
    public Map<String, String> getHeaders() {
        return headers == null ? new HashMap<>() : headers;
    }

    public boolean getIsAuthV2() {
        return isAuthV2;
    }

    public String getPath() {
        return path;
    }

    public String getRequestGateWay() {
        return requestGateWay;
    }

    public long getTimeOut() {
        return timeOut <= 0 ? DEFAULT_TIME_OUT : timeOut;
    }

    /**
     * Only the auth type is required up front. Each setter returns the builder for chaining, and
     * unset fields keep Java defaults until build copies them.
     */
    public static class Builder {
        private IntelligentAccessAuthType authType;

        private String path;

        private Map<String, String> headers;

        private long timeOut;

        private String requestGateWay;

        private boolean isAuthV2;

        public Builder(IntelligentAccessAuthType authType) {
            this.authType = authType;
        }

        public IntelligentAccessContext build() {
            return new IntelligentAccessContext(this);
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setIsAuthV2(boolean isAuthV2) {
            this.isAuthV2 = isAuthV2;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setRequestGateWay(String requestGateWay) {
            this.requestGateWay = requestGateWay;
            return this;
        }

        public Builder setTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }
    }
}
