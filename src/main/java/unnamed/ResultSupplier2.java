/*
 * Single-method interface whose getValue returns an untyped Object.
 */
package unnamed;

public interface ResultSupplier2 {

    Object getValue();
}
