package unnamed;

public final class DisplayState {
    /**
     * Shared instance with no source, detail, enabled or cached flag.
     */
    public static final DisplayState DEFAULT = new DisplayState(null, false);
    public final boolean cached;
    public final boolean enabled;
    public final StateSource primary;
    public final StateDetail secondary;

    public DisplayState(StateSource primary, StateDetail secondary, boolean enabled, boolean cached) {
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.cached = cached;
    }

    public DisplayState(StateSource primary, boolean enabled) {
        // Detail is absent and cached is false for this form.
        this(primary, null, enabled, false);
    }
}
