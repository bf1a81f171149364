package unnamed;

/**
 * Type that ControllerHolder, HandlerHolder name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface Repository3 {
}
