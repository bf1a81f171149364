package unnamed;

/**
 * Type that ListenerKey names (as a field, parameter or cast); no member of it is called.
 */
public interface ListenerKeyType {
}
