package unnamed;

/**
 * Wraps an IllegalStateException together with its exception context.
 */
public final class SearchStateException extends SearchException2 {
    public SearchStateException(IllegalStateException e, ExceptionContext context) {
        super(e, context);
    }
}
