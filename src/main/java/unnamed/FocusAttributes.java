package unnamed;

/** The audio attributes of an AudioFocusHandler: mode 1 (speech) pauses instead of ducking. */
public final class FocusAttributes {
    public final int mode;

    public FocusAttributes(int mode) {
        this.mode = mode;
    }
}
