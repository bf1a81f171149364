package unnamed;

/**
 * Type that OwnerSuspendLambda2 names (as a field, parameter or cast); no member of it is called.
 */
public interface ScopeHolder {
}
