/*
 * Holds fixed values for cloud NLG calls: cancel result codes, media types, header and body keys,
 * gateway prefixes, endpoint paths and timeouts. It extends BaseConstants, so inherited constants
 * are reachable through this class too.
 */
package com.hihonor.intelligent.kit.ability.nlg.constant;

import okhttp3.MediaType;

/**
 * cloud constant info
 *
 */
public class CloudConstants extends BaseConstants {
    /**
     * Result codes 0 to 2 for cancelling a request.
     */
    public static final int CANCEL_REQUEST_RESULT_SUCCESS = 0;
    public static final int CANCEL_REQUEST_RESULT_PARAM_ERROR = 1;
    public static final int CANCEL_REQUEST_RESULT_FINISHED = 2;
    /**
     * JSON for request bodies and event-stream for server-sent events, both declared UTF-8.
     */
    public static final MediaType JSON_TYPE_VALUE = MediaType.parse("application/json;charset=utf-8");
    public static final MediaType TEXT_TYPE_VALUE = MediaType.parse("text/event-stream;charset=utf-8");
    public static final String LLM_HEADER_BUSINESS_KEY = "x-business-tag";
    public static final String LLM_HEADER_TRACE_ID_KEY = "x-trace-id";
    public static final String LLM_HEADER_DEVICE_ID_KEY = "x-device-id";
    /**
     * The body key privateStatus has a separate header counterpart, x-private-status.
     */
    public static final String LLM_REQUEST_PRIVATE_STATUS_KEY = "privateStatus";
    public static final String LLM_HEADER_PRIVATE_STATUS_KEY = "x-private-status";
    /**
     * Relative paths with a leading slash and no host, unlike the full gateway prefixes below.
     */
    public static final String SELF_NLG_ABILITY_GET_CALL_REPLY_URL = "/aicloud/nlg-service/generation/callreply";
    public static final String SELF_NLG_ABILITY_GET_CALL_ANTIFRAUD_URL = "/aicloud/nlg-service/classification/callantifraud";
    public static final String SELF_NLG_ABILITY_GET_CALL_SUMMARY_URL = "/aicloud/nlg-service/summary/callsummarization";
    public static final String CLOUD_BETA_GATEWAY_PREFIX = "https://intelligent-beta.test.example";
    public static final String CLOUD_TEST_GATEWAY_PREFIX = "https://intelligent-dev-open.test.example";
    public static final String THIRD_PARTY_LLM_ABILITY_COMPLETION_TEMPLATE_URL = "/aicloud-ml/agi/v1/llm-template/sse/completion";
    /**
     * Per-interface request timeouts with no unit stated here; antifraud allows 2000, twice the
     * other two.
     */
    public static final long CLOUD_NLG_INTERFACE_CALL_REPLY_REQUEST_TIMEOUT = 1000;
    public static final long CLOUD_NLG_INTERFACE_CALL_ANTIFRAUD_REQUEST_TIMEOUT = 2000;
    public static final long CLOUD_NLG_INTERFACE_CALL_SUMMARY_REQUEST_TIMEOUT = 1000;
    /**
     * Streaming timeouts, connect 10 and read 60, again with no unit stated here.
     */
    public static final long CLOUD_NLG_SSE_CONNECT_TIMEOUT = 10;
    public static final long CLOUD_NLG_SSE_READ_TIMEOUT = 60;

}
