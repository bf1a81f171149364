/*
 * Marker interface that adds no members to ResultSupplier2.
 */
package unnamed;

public interface AuthDialogCallback extends unnamed.ResultSupplier2 {
}
