package unnamed;

/**
 * Type that ControllerHolder, HandlerHolder name (as a field, parameter or cast); no member of it is called.
 */
public interface Repository3 {
}
