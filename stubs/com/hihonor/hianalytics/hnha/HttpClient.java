package com.hihonor.hianalytics.hnha;

import java.util.Map;

/**
 * Stand-in for the hianalytics SDK's HTTP client interface {@code com.hihonor.hianalytics.hnha.HttpClient} (the
 * maker's outside analytics SDK, which no registry serves): posts a body with headers and gives the result.
 */
public interface HttpClient {
    HttpResult post(String urlPath, byte[] data, Map<String, String> header);
}
