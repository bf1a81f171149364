/*
 * Result of an access call: a code and description taken from an AccessCodeDesc, plus an optional
 * response body and HTTP status. The constructor overloads differ only in which of body and status
 * they fill; unfilled ones stay null and 0. CommonCloudResponseBody is the JSON shape used to read
 * a code out of a cloud reply body.
 */
package com.hihonor.intellianalytics.unifiedaccess.access;

/**
 * 智能接入服务响应码
 */
public class IntelligentAccessResponse {
    private int code;

    private String desc;

    private String responseBody;

    private int httpCode;

    /**
     * desc must be non-null, since its code and description are read at once.
     */
    public IntelligentAccessResponse(AccessCodeDesc desc) {
        this.code = desc.getCode();
        this.desc = desc.getDesc();
    }

    public IntelligentAccessResponse(AccessCodeDesc desc, int httpCode) {
        this.code = desc.getCode();
        this.desc = desc.getDesc();
        this.httpCode = httpCode;
    }

    public IntelligentAccessResponse(AccessCodeDesc desc, String responseBody) {
        this.code = desc.getCode();
        this.desc = desc.getDesc();
        this.responseBody = responseBody;
    }

    public IntelligentAccessResponse(AccessCodeDesc desc, String responseBody, int httpCode) {
        this.code = desc.getCode();
        this.desc = desc.getDesc();
        this.responseBody = responseBody;
        this.httpCode = httpCode;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    /**
     * Returns this so a body can be attached to a response within the same expression.
     */
    public IntelligentAccessResponse setResponseBody(String responseBody) {
        this.responseBody = responseBody;
        return this;
    }

    @Override
    public String toString() {
        // Includes only the code and description, leaving out the body and the HTTP status.
        return "code: " + code + ", message: " + desc;
    }

    /**
     * Both fields are strings, because AbstractAccessService compares the parsed code against
     * fixed string codes.
     */
    public static class CommonCloudResponseBody {
        private String code;

        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
