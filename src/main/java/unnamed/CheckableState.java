/*
 * Abstract base whose one member reports a checked state.
 */
package unnamed;

public abstract class CheckableState {
    public abstract boolean isChecked();
}
