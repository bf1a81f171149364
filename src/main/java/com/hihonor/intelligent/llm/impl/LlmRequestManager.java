package com.hihonor.intelligent.llm.impl;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The large-model requests that are still running, by request id: each one's SSE source or HTTP
 * call is put when it starts and removed when its callback ends, so cancelRequestById can find and
 * cancel it (a missing id means the request already finished).
 */
public final class LlmRequestManager extends ConcurrentHashMap<String, Object> {
    private static final LlmRequestManager INSTANCE = new LlmRequestManager();

    private LlmRequestManager() {
    }

    public static LlmRequestManager getInstance() {
        return INSTANCE;
    }
}
