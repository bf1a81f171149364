/*
 * Turns Android audio focus callbacks into state changes on an AudioFocusHandler and into
 * play-state updates on its listener's PlayerHost. onAudioFocusChange only posts a
 * DeferredActionRunnable2 to the stored Handler, and handleFocusChange holds the handling itself.
 * Each branch reads the handler's listener and attributes at the moment it runs and skips the
 * player update when the listener is null.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

/**
 * Handles audio focus changes for two players' AudioFocusHandlers chosen by kind; the kinds differ
 * only in how an unknown change is logged.
 */
public final class AudioFocusListener2 implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Selects the branch in both methods: 0 takes the first case and any other value takes the
     * default.
     */
    public final int kind;
    /**
     * Cast to AudioFocusHandler in every branch of handleFocusChange, so it must be one whatever
     * the kind.
     */
    public final Object manager;
    /**
     * Receives the posted runnables, so the handling runs on this handler's thread rather than the
     * caller's.
     */
    public final Handler handler;

    public AudioFocusListener2(Object obj, Handler handler, int i) {
        this.kind = i;
        this.manager = obj;
        this.handler = handler;
    }

    public final void handleFocusChange(int i) {
        int i2 = this.kind;
        int i3 = 2;
        int i4 = 1;
        Object obj = this.manager;
        switch (i2) {
            case 0: {
                AudioFocusHandler audioFocusHandler = (AudioFocusHandler) obj;
                // The codes follow AudioManager: -3 is a transient loss where ducking is allowed,
                // -2 a transient loss, -1 a permanent loss and 1 a gain. Any other value,
                // including the transient gain codes such as 2, is only logged.
                if (i != -3 && i != -2) {
                    if (i != -1) {
                        if (i != 1) {
                            CommonUtils.logErrorWithTag("Unknown focus change type: ", i, "AudioFocusManager");
                        } else {
                            // On a gain, state 1 is set before the player is told, and
                            // updatePlayState receives 1, 1 and the current shouldPlay result.
                            audioFocusHandler.setFocusState(1);
                            FocusChangeListener listener = audioFocusHandler.listener;
                            if (listener != null) {
                                PlayerHost playerHost = listener.player;
                                playerHost.updatePlayState(1, 1, playerHost.shouldPlay());
                            }
                        }
                    } else {
                        FocusChangeListener listener = audioFocusHandler.listener;
                        if (listener != null) {
                            PlayerHost playerHost = listener.player;
                            boolean s = playerHost.shouldPlay();
                            // On a permanent loss the second argument is 2 when shouldPlay is true
                            // and 1 otherwise, and focus is abandoned only after the player
                            // update.
                            playerHost.updatePlayState(-1, !s ? 1 : i3, s);
                        }
                        audioFocusHandler.abandonFocus();
                    }
                } else {
                    // A -3 change joins the -2 path only when attributes are set with mode 1. With
                    // null attributes or any other mode it sets state 3 and returns without a
                    // player update.
                    if (i != -2) {
                        FocusAttributes attributes = audioFocusHandler.attributes;
                        if (attributes == null || attributes.mode != 1) {
                            audioFocusHandler.setFocusState(3);
                            return;
                        }
                    }
                    FocusChangeListener listener = audioFocusHandler.listener;
                    if (listener != null) {
                        PlayerHost playerHost = listener.player;
                        boolean s = playerHost.shouldPlay();
                        // On a transient loss updatePlayState gets 0, then 2 if shouldPlay is true
                        // or 1 if false, and state 2 is set afterwards.
                        playerHost.updatePlayState(0, s ? 2 : i4, s);
                    }
                    audioFocusHandler.setFocusState(2);
                }
                return;
            }
            // Mirrors kind 0 step for step, for the second player's AudioFocusHandler. Unknown codes
            // are logged through logWithTag instead of logErrorWithTag.
            default: {
                AudioFocusHandler audioFocusController = (AudioFocusHandler) obj;
                if (i != -3 && i != -2) {
                    if (i != -1) {
                        if (i != 1) {
                            CommonUtils.logWithTag("Unknown focus change type: ", i, "AudioFocusManager");
                        } else {
                            audioFocusController.setFocusState(1);
                            FocusChangeListener listener = audioFocusController.listener;
                            if (listener != null) {
                                PlayerHost playerHost = listener.player;
                                playerHost.updatePlayState(1, 1, playerHost.shouldPlay());
                            }
                        }
                    } else {
                        FocusChangeListener listener = audioFocusController.listener;
                        if (listener != null) {
                            PlayerHost playerHost = listener.player;
                            boolean z = playerHost.shouldPlay();
                            playerHost.updatePlayState(-1, !z ? 1 : i3, z);
                        }
                        audioFocusController.abandonFocus();
                    }
                } else {
                    if (i != -2) {
                        FocusAttributes attributes = audioFocusController.attributes;
                        if (attributes == null || attributes.mode != 1) {
                            audioFocusController.setFocusState(3);
                            return;
                        }
                    }
                    FocusChangeListener listener = audioFocusController.listener;
                    if (listener != null) {
                        PlayerHost playerHost = listener.player;
                        boolean z = playerHost.shouldPlay();
                        playerHost.updatePlayState(0, z ? 2 : i4, z);
                    }
                    audioFocusController.setFocusState(2);
                }
                return;
            }
        }
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        int i2 = this.kind;
        Handler handler = this.handler;
        switch (i2) {
            case 0:
                // Both kinds defer the handling by posting; the third argument is 1 for kind 0 and
                // 2 for every other kind.
                handler.post(new DeferredActionRunnable2(this, i, 1));
                return;
            default:
                handler.post(new DeferredActionRunnable2(this, i, 2));
                return;
        }
    }
}
