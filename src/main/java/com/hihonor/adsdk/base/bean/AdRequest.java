package com.hihonor.adsdk.base.bean;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.callback.AdCallback;

/**
 * Base ad request
 */
public class AdRequest {
    private AdSlot adSlot;

    private AdCallback<BaseAdInfoResp> callback;

    private int requestType;

    private String requestId;

    /**
     * Construct of parameter.
     *
     * @param builder instance of AdRequestBuilder
     */
    public AdRequest(AdRequestBuilder builder) {
        // Copies every field out of the builder once, so later setter calls on the same builder do
        // not change this request.
        this.adSlot = AdRequestBuilder.extractAdSlot(builder);
        // extractCallback returns a raw AdCallback, so this assignment is unchecked; a callback of
        // any type parameter set through other code would only fail when it is invoked.
        this.callback = AdRequestBuilder.extractCallback(builder);
        // An unset request type arrives as zero, the int default.
        this.requestType = AdRequestBuilder.extractRequestType(builder);
        // Null when the builder never received a request id; nothing here generates one.
        this.requestId = AdRequestBuilder.extractRequestId(builder);
    }

    /**
     * Get instance of AdSlot
     *
     * @return instance of AdSlot
     */
    public AdSlot getAdSlot() {
        return adSlot;
    }

    /**
     * Get request type
     *
     * @return Request type
     */
    public int getRequestType() {
        return requestType;
    }

    /**
     * Get ad callback
     *
     * @return ad callback instance
     */
    public AdCallback<BaseAdInfoResp> getCallback() {
        // May be null when setCallback was never called, so callers must check before invoking it.
        return callback;
    }

    /**
     * Get request id
     *
     * @return request id
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Builder class for {@link AdRequest}.
     */
    public static class AdRequestBuilder {
        /**
         * No setter validates its argument and build() checks nothing, so a request can be built
         * with a null slot, a null callback, type zero and a null id.
         */
        private AdSlot adSlot;

        private AdCallback<BaseAdInfoResp> callback;

        private int requestType;

        private String requestId;

        /**
         * Set request type
         *
         * @param requestType request type
         * @return instance of AdRequestBuilder
         */
        public AdRequestBuilder setRequestType(int requestType) {
            this.requestType = requestType;
            return this;
        }

        /**
         * Set ad slot
         *
         * @param adSlot instance of AdSlot
         * @return instance of AdRequestBuilder
         */
        public AdRequestBuilder setAdSlot(AdSlot adSlot) {
            this.adSlot = adSlot;
            return this;
        }

        /**
         * Set callback of ad result
         *
         * @param callback instance of ad Callback
         * @return instance of AdRequestBuilder
         */
        public AdRequestBuilder setCallback(AdCallback<BaseAdInfoResp> callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Set request id
         *
         * @param requestId request id
         * @return instance of AdRequestBuilder
         */
        public AdRequestBuilder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        /**
         * Gets input AdSlot
         *
         * @param builder builder
         * @return instance of AdSlot
         */
        public static AdSlot extractAdSlot(AdRequestBuilder builder) {
            return builder.adSlot;
        }

        /**
         * build AdRequest
         *
         * @return instance of AdRequest
         */
        public AdRequest build() {
            // Each call makes a new AdRequest from the current builder state, so one builder can
            // produce several requests that differ only in the fields changed between calls.
            return new AdRequest(this);
        }

        /**
         * Gets input callback
         *
         * @param builder builder
         * @return callback
         */
        public static AdCallback extractCallback(AdRequestBuilder builder) {
            // Raw return type; the generic parameter is dropped here and only restored by the
            // unchecked assignment in the AdRequest constructor.
            return builder.callback;
        }

        /**
         * Gets input request type
         *
         * @param builder builder
         * @return extracted request type
         */
        public static int extractRequestType(AdRequestBuilder builder) {
            return builder.requestType;
        }

        /**
         * Get request id
         *
         * @param builder builder
         * @return extracted request id
         */
        public static String extractRequestId(AdRequestBuilder builder) {
            return builder.requestId;
        }
    }
}
