// Stand-in for the Google next-gen mobile ads SDK's LoadAdError (no registry serves the SDK; ads are not rebuilt):
// why an ad did not load, as a code and a message.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}
