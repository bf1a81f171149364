// Stand-in for the push SDK's failure (com.hihonor.push.sdk), which no registry serves: an error code and message
// that a push-client call fails with.
package com.hihonor.push.sdk;

public class PushException extends Exception {
    public final int code;
    public final String message;

    public PushException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
