/*
 * Single-method contract that lets callers ask whether an item is currently expanded.
 */
package unnamed;

public interface Expandable {
    boolean isExpanded();
}
