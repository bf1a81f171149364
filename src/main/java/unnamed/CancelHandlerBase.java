package unnamed;

/**
 * Type that CancelHandler2 names (as a field, parameter or cast); ReferenceCallback
 * (kind 21) hands it the cause of a cancellation.
 */
public interface CancelHandlerBase {
    void onCancel(Throwable cause);
}
