/*
 * Single-method contract that decides whether two TypeDescriptor items count as equal.
 */
package unnamed;

public interface ItemComparator {
    boolean areItemsEqual(TypeDescriptor typeDescriptor, TypeDescriptor typeDescriptor2);
}
