/*
 * ErrorCodeException3 subtype that forwards the code, optional message and cause unchanged.
 */
package unnamed;

public final class ErrorCodeException5 extends ErrorCodeException3 {
    public ErrorCodeException5(int i, String str, Throwable th) {
        super(i, str, th);
    }

    public ErrorCodeException5(int i, Throwable th) {
        super(i, th);
    }
}
