/*
 * Two modes: Single has ordinal 0 and Multiple has ordinal 1.
 */
package unnamed;

public enum SelectionMode {
    Single,
    Multiple;

    SelectionMode() {
    }
}
