package unnamed;

/**
 * Type that ResultCallback19 names (as a field, parameter or cast); no member of it is called.
 */
public interface CoroutineUndecided {
}
