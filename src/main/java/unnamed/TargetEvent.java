package unnamed;

/**
 * Type that ConsumerAdapter2 names (as a field, parameter or cast); no member of it is called.
 */
public interface TargetEvent {
}
