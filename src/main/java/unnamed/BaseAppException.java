/*
 * Abstract checked exception base whose three constructors forward a message, a cause, or both
 * unchanged to Exception.
 */
package unnamed;

public abstract class BaseAppException extends Exception {
    public BaseAppException(String message) {
        super(message);
    }

    public BaseAppException(String string, Throwable throwable) {
        super(string, throwable);
    }

    public BaseAppException(Throwable throwable) {
        super(throwable);
    }
}
