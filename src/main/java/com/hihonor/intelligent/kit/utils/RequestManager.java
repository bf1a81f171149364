package com.hihonor.intelligent.kit.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The NLG requests that are still running, by request id: each one's SSE source or HTTP call is put when it starts
 * and removed when it ends, so cancelRequestById can find and cancel it (a missing id means the request already
 * finished). The NLG kit's twin of the large-model LlmRequestManager.
 */
public final class RequestManager extends ConcurrentHashMap<String, Object> {
    private static final RequestManager INSTANCE = new RequestManager();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }
}
