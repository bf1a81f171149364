/*
 * Listens for the audio-becoming-noisy broadcast and, instead of acting inside onReceive, posts
 * itself to the given Handler. When it runs there, it changes the playback state through the
 * listener only if the player is still playing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class AudioBecomingNoisyReceiver extends BroadcastReceiver implements Runnable {
    final AudioPlayer player;
    private final Handler eventHandler;
    private final AudioEventListener listener;

    public AudioBecomingNoisyReceiver(AudioPlayer audioPlayer, Handler handler, AudioEventListener audioEventListener) {
        this.player = audioPlayer;
        this.eventHandler = handler;
        this.listener = audioEventListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            this.eventHandler.post(this);
        }
    }

    @Override
    public void run() {
        // Checked on the handler's thread, so a broadcast that arrives after playback has already
        // stopped does nothing.
        if (this.player.isPlaying) {
            ((AudioEventListenerImpl) this.listener).player.setPlaybackState(-1, 3, false);
        }
    }
}
