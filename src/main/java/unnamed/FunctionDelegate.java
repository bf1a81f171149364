package unnamed;

/**
 * Type that FunctionDelegateProvider names (as a field, parameter or cast); no member of it is called.
 */
public interface FunctionDelegate {
}
