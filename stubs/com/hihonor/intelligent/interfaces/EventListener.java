// Stand-in for the voice/AI SDK's result listener EventListener (com.hihonor.intelligent), which no registry serves.
package com.hihonor.intelligent.interfaces;

import com.hihonor.intelligent.bean.ErrorInfo;

/** The answer of one request: a result, or an error code with its message. */
public interface EventListener<T> {
    void onEvent(T result);

    void onError(int code, String message);

    /** The error as one record (type, HTTP status, business code, message): its type and message by default. */
    default void onError(ErrorInfo errorInfo) {
        onError(errorInfo.getErrorType(), errorInfo.getErrorMessage());
    }
}
