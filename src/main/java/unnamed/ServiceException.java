/*
 * Exception type that passes an int code, a message and a cause unchanged to ErrorCodeException4.
 */
package unnamed;

public final class ServiceException extends ErrorCodeException4 {
    public ServiceException(int i, String str, Throwable th) {
        super(i, str, th);
    }
}
