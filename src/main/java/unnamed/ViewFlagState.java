package unnamed;

/**
 * Mutable holder of three boolean flags and one int, with no logic of its own.
 */
public final class ViewFlagState {
    public boolean checked;
    public boolean enabled;
    public boolean visible;
    public int value;
}
