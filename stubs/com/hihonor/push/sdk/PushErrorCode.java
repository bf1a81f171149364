// Stand-in for the push SDK's error codes (com.hihonor.push.sdk), which no registry serves: the failures its task
// code names, each made into a PushException. The codes are this stand-in's own (ERROR_NOT_SUPPORTED is the one
// HonorPushClient reports; 8003003 is the code ApiCallRunnable gives any other failure).
package com.hihonor.push.sdk;

public enum PushErrorCode {
    ERROR_NOT_INITIALIZED(8001001, "sdk not initialized"),
    ERROR_NOT_SUPPORTED(HonorPushClient.ERROR_NOT_SUPPORTED, "push service not supported"),
    ERROR_UNKNOWN(8003001, "unknown error"),
    ERROR_INTERNAL_ERROR(8003003, "internal error");

    public final int code;
    public final String message;

    PushErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public PushException toException() {
        return new PushException(code, message);
    }
}
