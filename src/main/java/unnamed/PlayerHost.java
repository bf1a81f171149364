package unnamed;

/**
 * A media player as AudioFocusListener2 drives it on a focus change: whether it wants to play, and
 * the new play state (command -1 stop, 0 pause, 1 play; reason 1 or 2 as the listener passes it).
 */
public interface PlayerHost {
    boolean shouldPlay();

    void updatePlayState(int command, int reason, boolean playWhenReady);
}
