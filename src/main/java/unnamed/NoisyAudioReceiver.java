/*
 * Listens for the audio-becoming-noisy broadcast and moves handling onto the given handler. There,
 * if the controller is still registered, it calls the player's updatePlayWhenReady with
 * play-when-ready false.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

public final class NoisyAudioReceiver extends BroadcastReceiver implements Runnable {
    final AudioPlayerController controller;
    private final Handler eventHandler;
    private final NoisyAudioListener listener;

    public NoisyAudioReceiver(AudioPlayerController controller, Handler eventHandler, NoisyAudioListener listener) {
        this.controller = controller;
        this.eventHandler = eventHandler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // Posting itself makes run execute on the handler's thread instead of inside
            // onReceive.
            this.eventHandler.post(this);
        }
    }

    @Override
    public void run() {
        // Skips the update when the controller is no longer registered, since the post may arrive
        // late.
        if (this.controller.registered) {
            ((PlayerEventListener) this.listener).player.updatePlayWhenReady(-1, 3, false);
        }
    }
}
