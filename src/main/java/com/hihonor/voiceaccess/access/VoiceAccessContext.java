/*
 * Carries per-request settings (auth type, path, headers, timeout and gateway) from the nested
 * Builder to the access service. The getters supply defaults: unset headers read as a new empty
 * HashMap, and a timeout of zero or less reads as DEFAULT_TIME_OUT. The public gateway-name
 * constants are plain strings, and nothing in this class checks requestGateWay against them.
 */
package com.hihonor.voiceaccess.access;

import com.hihonor.voiceaccess.VoiceAccessAuthType;

import java.util.HashMap;
import java.util.Map;

/**
 * 执行请求相关的参数
 *
 */
public class VoiceAccessContext {
    public static final String ACCESS_DATA_PLATFORM_GATEWAY = "dataPlatformGateway";
    public static final String ACCESS_VOICE_GATEWAY = "voiceGateway";
    public static final String ACCESS_BUSINESS_GATEWAY = "businessGateway";
    public static final String ACCESS_OPEN_GATEWAY = "openAiGateway";

    /**
     * Used whenever timeOut is zero or negative, including when the builder never set it, because
     * an unset long field is 0.
     */
    private static final long DEFAULT_TIME_OUT = 20_000;

    /**
     * 鉴权类型
     */
    private VoiceAccessAuthType authType;

    /**
     * 请求路径
     */
    private String path;

    /**
     * 请求带的header，可不传
     */
    private Map<String, String> headers;

    /**
     * 请求超时时间，可不传
     */
    private long timeOut;

    /**
     * 请求网关的地址，可不传
     */
    private String requestGateWay;

    /**
     * 构造方法
     *
     * @param builder building
     */
    public VoiceAccessContext(Builder builder) {
        // A null builder leaves every field at its default: authType, path, headers and
        // requestGateWay are null and timeOut is 0, which getTimeOut turns into DEFAULT_TIME_OUT.
        if (builder != null) {
            this.authType = builder.authType;
            this.path = builder.path;
            this.headers = builder.headers;
            this.timeOut = builder.timeOut;
            this.requestGateWay = builder.requestGateWay;
        }
    }

    /**
     * 获取鉴权类型
     *
     * @return 鉴权类型
     */
    public VoiceAccessAuthType getAuthType() {
        return authType;
    }

    /**
     * 获取请求带的header
     *
     * @return 请求带的header，未设置时为空表
     */
    public Map<String, String> getHeaders() {
        // The empty map is new on each call, so writes to it are lost. A map set through the
        // builder is returned as-is and can be changed by the caller.
        return headers == null ? new HashMap<>() : headers;
    }

    /**
     * 获取请求路径
     *
     * @return 请求路径
     */
    public String getPath() {
        return path;
    }

    /**
     * 获取网关路径
     *
     * @return 网关路径
     */
    public String getRequestGateWay() {
        return requestGateWay;
    }

    /**
     * 获取超时时长
     *
     * @return 超时时长，未设置时为默认值
     */
    public long getTimeOut() {
        // For example, setTimeOut(-5) or no call at all gives 20000, while setTimeOut(3000) gives
        // 3000.
        return timeOut <= 0 ? DEFAULT_TIME_OUT : timeOut;
    }

    /**
     * 构造器
     */
    public static class Builder {
        private VoiceAccessAuthType authType;
        private String path;
        private Map<String, String> headers;
        private long timeOut;
        private String requestGateWay;

        /**
         * 构造方法
         *
         * @param authType 云上的鉴权类型
         */
        public Builder(VoiceAccessAuthType authType) {
            // The auth type is the only value the constructor requires; path, headers, timeout and
            // gateway may stay unset.
            this.authType = authType;
        }

        /**
         * 定义构造器
         *
         * @return VoiceAccessContext
         */
        public VoiceAccessContext build() {
            return new VoiceAccessContext(this);
        }

        /**
         * 设置Header
         *
         * @param headers 网关请求的Header
         * @return Builder
         */
        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * 设置路径
         *
         * @param path 网关请求的路径
         * @return Builder
         */
        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * 设置请求网关
         *
         * @param requestGateWay 网关的地址
         * @return Builder
         */
        public Builder setRequestGateWay(String requestGateWay) {
            this.requestGateWay = requestGateWay;
            return this;
        }

        /**
         * 设置超时时间
         *
         * @param timeOut 超时时间
         * @return Builder
         */
        public Builder setTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }
    }
}
