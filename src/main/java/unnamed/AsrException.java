/*
 * Passes its error code, message and cause unchanged to ErrorCodeException3.
 */
package unnamed;

public final class AsrException extends ErrorCodeException3 {
    public AsrException(int i, String str, Throwable th) {
        super(i, str, th);
    }
}
