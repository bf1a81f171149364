package unnamed;

/** The player that an AudioFocusHandler tells of focus changes (AudioFocusListener2). */
public final class FocusChangeListener {
    public final PlayerHost player;

    public FocusChangeListener(PlayerHost player) {
        this.player = player;
    }
}
