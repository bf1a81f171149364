/*
 * IOException subtype whose one-argument form passes no cause, false and 1 as CodedIOException's
 * remaining arguments.
 */
package unnamed;

public final class ProcessingException extends CodedIOException {
    public ProcessingException(String str) {
        super(str, null, false, 1);
    }

    public ProcessingException(String str, RuntimeException runtimeException, boolean z, int i) {
        super(str, runtimeException, z, i);
    }
}
