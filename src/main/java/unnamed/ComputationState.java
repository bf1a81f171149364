/*
 * Marks a computation as not started, under way, or found to recurse.
 */
package unnamed;

public enum ComputationState {
    NOT_COMPUTED,
    COMPUTING,
    RECURSION_WAS_DETECTED;
}
