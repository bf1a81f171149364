/*
 * Builds request IDs of the form "llm-tag-" + last 12 UUID characters + "-" + current milliseconds
 * mod 100000.
 */
package com.hihonor.intelligent.kit.utils;

import com.hihonor.intelligent.util.LogUtil;

import java.util.UUID;

public class CloudUtils extends BaseUtils {
    private static final String TAG = "CloudUtils";
    private static final String REQUEST_ID_PREFIX = "llm-tag-";
    private static final int INTERCEPT_UUID_LEN = 12;
    private static final int INTERCEPT_TIMESTAMP_LEN = 100000;

    /**
     * generate random request id
     *
     * @return random request id
     */
    public static String genRandomRequestId() {
        String uuid = String.valueOf(UUID.randomUUID());
        // A UUID string is 36 characters long, so the trim always applies and keeps the final 12
        // hex digits.
        if (!isEmpty(uuid) && uuid.length() >= INTERCEPT_UUID_LEN) {
            uuid = uuid.substring(uuid.length() - INTERCEPT_UUID_LEN);
        }
        StringBuilder sb = new StringBuilder();
        // The suffix runs from 0 to 99999 without padding and repeats every 100 seconds, so
        // uniqueness rests on the UUID part.
        sb.append(REQUEST_ID_PREFIX).append(uuid).append("-").append(System.currentTimeMillis() % INTERCEPT_TIMESTAMP_LEN);
        LogUtil.debug(TAG, "requestId[note|text_summary]:" + sb.toString());
        return sb.toString();
    }
}
