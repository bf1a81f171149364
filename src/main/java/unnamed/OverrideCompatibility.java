/*
 * Four override-compatibility outcomes; ordinals run 0 to 3 in declared order.
 */
package unnamed;

public enum OverrideCompatibility {
    OVERRIDABLE, CONFLICT, INCOMPATIBLE, UNKNOWN;

    private OverrideCompatibility() {
    }
}
