// Stand-in for the voice/AI SDK's result listener EventListener (com.hihonor.intelligent), which no registry serves.
package com.hihonor.intelligent.interfaces;

/** The answer of one request: a result, or an error code with its message. */
public interface EventListener<T> {
    void onEvent(T result);

    void onError(int code, String message);
}
