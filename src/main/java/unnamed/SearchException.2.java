package unnamed;

/**
 * Search-specific AppException that carries only a message.
 */
public final class SearchException extends AppException {
    private static final long serialVersionUID = 860909774647515072L;

    public SearchException(String message) {
        super(message);
    }
}
