package unnamed;

/**
 * Type that ControllerListener names (as a field, parameter or cast); no member of it is called.
 */
public interface ControllerSource {
}
