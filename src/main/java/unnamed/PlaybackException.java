/*
 * Abstract exception with an error code and a timestamp that can be written to an Android Bundle.
 * toBundle stores the code, the timestamp and the message under short keys. It adds the cause's
 * class name and message only when a cause exists.
 */
package unnamed;

import android.os.Bundle;

public abstract class PlaybackException extends Exception implements Bundleable {
    public final int errorCode;
    public final long timestampMs;

    /**
     * Keys are the numbers 0 to 4 written in base 36, which gives "0" through "4".
     */
    public static final String FIELD_ERROR_CODE = Integer.toString(0, Character.MAX_RADIX);
    public static final String FIELD_TIMESTAMP_MS = Integer.toString(1, Character.MAX_RADIX);
    public static final String FIELD_MESSAGE = Integer.toString(2, Character.MAX_RADIX);
    public static final String FIELD_CAUSE_CLASS_NAME = Integer.toString(3, Character.MAX_RADIX);
    public static final String FIELD_CAUSE_MESSAGE = Integer.toString(4, Character.MAX_RADIX);

    public PlaybackException(int errorCode, long timestampMs, Throwable cause, String str) {
        super(str, cause);
        this.errorCode = errorCode;
        this.timestampMs = timestampMs;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_ERROR_CODE, this.errorCode);
        bundle.putLong(FIELD_TIMESTAMP_MS, this.timestampMs);
        // This is the message passed to the constructor unless a subclass overrides getMessage,
        // and it may be null.
        bundle.putString(FIELD_MESSAGE, getMessage());
        Throwable cause = getCause();
        if (cause != null) {
            // Only the cause's class name and message go into the bundle, not the cause object or
            // its stack trace.
            bundle.putString(FIELD_CAUSE_CLASS_NAME, cause.getClass().getName());
            bundle.putString(FIELD_CAUSE_MESSAGE, cause.getMessage());
        }
        return bundle;
    }
}
