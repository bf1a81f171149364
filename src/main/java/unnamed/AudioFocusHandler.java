package unnamed;

import android.media.AudioManager;

/**
 * The audio focus state of a media player as AudioFocusListener2 (both of its kinds) updates it on
 * each focus change: 1 held, 2 lost for a while, 3 lost with ducking allowed, 0 none. The player
 * behind listener hears each change; attributes with mode 1 make a ducking loss pause like a
 * transient one.
 */
public final class AudioFocusHandler {
    public final AudioManager audioManager;
    public final AudioManager.OnAudioFocusChangeListener focusListener;
    public FocusChangeListener listener;
    public FocusAttributes attributes;
    public int focusState;

    public AudioFocusHandler(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener focusListener) {
        this.audioManager = audioManager;
        this.focusListener = focusListener;
    }

    public final void setFocusState(int state) {
        this.focusState = state;
    }

    /** Gives the focus back (after a permanent loss) and forgets it. */
    public final void abandonFocus() {
        if (focusState != 0) {
            audioManager.abandonAudioFocus(focusListener);
        }
        setFocusState(0);
    }
}
