// Stand-in for the device maker's framework extension NoExtAPIException (com.hihonor.android.*, on the device only), which no registry serves: the exception a missing framework extension throws.
package com.hihonor.android.util;

public class NoExtAPIException extends RuntimeException {
    public NoExtAPIException() {
        super();
    }

    public NoExtAPIException(String message) {
        super(message);
    }
}
