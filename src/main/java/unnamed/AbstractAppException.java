/*
 * Abstract base that adds nothing of its own: it only passes a message, and optionally a cause, up
 * to AppException.
 */
package unnamed;

public abstract class AbstractAppException extends AppException {
    private static final long serialVersionUID = -7083164592631533649L;

    public AbstractAppException(final String message) {
        super(message);
    }

    public AbstractAppException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
