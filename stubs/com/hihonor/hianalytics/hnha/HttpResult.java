package com.hihonor.hianalytics.hnha;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the hianalytics SDK's HTTP result {@code com.hihonor.hianalytics.hnha.HttpResult} (the maker's outside
 * analytics SDK, which no registry serves): the response code (negative: the client's own failure codes), the body
 * and the response headers.
 */
public class HttpResult {
    private final int code;
    private final String response;
    private final Map<String, List<String>> headers;

    public HttpResult(int code, String response) {
        this(code, response, null);
    }

    public HttpResult(int code, String response, Map<String, List<String>> headers) {
        this.code = code;
        this.response = response;
        this.headers = headers;
    }

    public int getCode() {
        return code;
    }

    public String getResponse() {
        return response;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
