/*
 * Defines a checked exception that carries an integer error code beside its message; each
 * constructor joins the given text, or a default text when only a cause is given, with a fixed
 * version suffix.
 */
package com.hihonor.adsdk.common.video.exception;

import unnamed.StringFormat;

public class VideoException extends Exception {
    private static final String VERSION_SUFFIX = ". Version: 1.0.26.103";
    private int errorCode;

    public VideoException(int code, String message) {
        super(StringFormat.concat(message, VERSION_SUFFIX));
        this.errorCode = code;
    }

    public VideoException(int code, String message, Throwable cause) {
        super(StringFormat.concat(message, VERSION_SUFFIX), cause);
        this.errorCode = code;
    }

    /**
     * Leaves errorCode unset, so getErrorCode returns 0 here and for the other constructors that
     * take no code.
     */
    public VideoException(String msg) {
        super(StringFormat.concat(msg, VERSION_SUFFIX));
    }

    public VideoException(String msg, Throwable cause) {
        super(StringFormat.concat(msg, VERSION_SUFFIX), cause);
    }

    public VideoException(Throwable cause) {
        super("No explanation error" + VERSION_SUFFIX, cause);
    }

    public VideoException(int code, Throwable cause) {
        super("No explanation error" + VERSION_SUFFIX, cause);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return this.errorCode;
    }
}
