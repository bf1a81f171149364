/*
 * Subinterface of ValueSupplier that adds no members of its own.
 */
package unnamed;

public interface ValueSupplierExtension extends ValueSupplier {
}
