package unnamed;

/**
 * Type that InstanceSupplier names (as a field, parameter or cast); no member of it is called.
 */
public interface SuppliedItem {
}
