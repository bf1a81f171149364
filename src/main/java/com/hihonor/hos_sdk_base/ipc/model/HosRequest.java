/*
 * Request description read through its Builder: HosRequest keeps a reference to the Builder that
 * built it, and each getter reads the Builder's field at call time, so changes made to the Builder
 * after build() show up in the request.
 */
package com.hihonor.hos_sdk_base.ipc.model;

/**
 * HosRequest
 */
public class HosRequest {
    private final Builder builder;

    public HosRequest(Builder builder) {
        this.builder = builder;
    }

    /**
     * 获取 请求方法
     */
    public String getMethod() {
        return builder.method;
    }

    /**
     * 获取 请求参数
     */
    public String getParams() {
        return builder.params;
    }

    /**
     * 获取 请求超时时间
     */
    public long getTimeOut() {
        return builder.timeout;
    }

    /**
     * 获取 绕开超时机制 false 不需要绕开。反之
     */
    public boolean getIgnoreTimeout() {
        return builder.ignoreTimeout;
    }

    /**
     * 获取 是否期望压缩
     */
    public Boolean getIsZipExpected() { return builder.isZipExpected; }

    /**
     * Builder 构建者,属性方法与外部类保持一致
     */
    public static final class Builder {
        private String method;
        private String params;
        /**
         * Defaults: timeout 0 makes HosCall fall back to IPCConstants.HOS_TIMEOUT, and
         * ignoreTimeout false keeps the timeout in force. Both fields are public, so they can be
         * set without the setters.
         */
        public Long timeout = 0L;
        public boolean ignoreTimeout = false;
        private Boolean isZipExpected = false;

        /**
         * set 请求方法
         */
        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        /**
         * set 请求参数
         */
        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        /**
         * 设置 请求超时时间
         */
        public Builder setTimeout(Long timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * 设置 是否绕过超时机制
         */
        public Builder setIgnoreTimeout(boolean ignoreTimeout) {
            this.ignoreTimeout = ignoreTimeout;
            return this;
        }

        /**
         * 设置 是否期望压缩
         */
        public Builder setIsZipExpected(Boolean isZipExpected){
            this.isZipExpected = isZipExpected;
            return this;
        }

        /**
         * 声明 build 方法
         */
        public HosRequest build() {
            // Each build() call returns a new request sharing this same Builder, so requests built
            // from one Builder change together.
            return new HosRequest(this);
        }

    }
}
