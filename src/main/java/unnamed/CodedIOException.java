/*
 * An IOException that carries an integer code and a flag for whether a cause was supplied; both
 * factories use code 1.
 */
package unnamed;

import java.io.IOException;

public class CodedIOException extends IOException {

    /**
     * Set by the caller rather than derived from cause; ofCause passes true and of passes false.
     */
    public final boolean hasCause;
    public final int code;

    public CodedIOException(final String message, final RuntimeException cause, final boolean hasCause,
            final int code) {
        super(message, cause);
        this.hasCause = hasCause;
        this.code = code;
    }

    public static CodedIOException ofCause(final String message, final RuntimeException cause) {
        return new CodedIOException(message, cause, true, 1);
    }

    public static CodedIOException of(final String message) {
        return new CodedIOException(message, null, false, 1);
    }
}
