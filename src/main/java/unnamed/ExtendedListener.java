/*
 * Adds nothing to AuthDialogCallback; implementers take on exactly its contract.
 */
package unnamed;

public interface ExtendedListener extends AuthDialogCallback {
}
