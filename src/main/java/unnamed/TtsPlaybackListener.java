/*
 * Playback position listener for TTS audio. When the track's marker is reached it logs a time,
 * stops the speaker's player and advances the host adapter's text list to start the next voice
 * task. The chain runs from the player's completion listener to its speaker, then to the speaker's
 * done-callback and the adapter that callback hosts, whose play index it increments. The speaker
 * is then told to process its next text. Periodic notifications only log.
 */
package unnamed;

import android.media.AudioTrack;

import com.hihonor.search.utils.LogUtils;

import java.util.List;

public final class TtsPlaybackListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    public final TtsAudioPlayer player;

    public TtsPlaybackListener(TtsAudioPlayer ttsAudioPlayer) {
        this.player = ttsAudioPlayer;
    }

    @Override // android.media.AudioTrack.OnPlaybackPositionUpdateListener
    public final void onMarkerReached(AudioTrack audioTrack) {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        TtsAudioPlayer ttsAudioPlayer = this.player;
        // The logged value is the current time in milliseconds minus the player's elapsed field.
        LogUtils.INSTANCE.i("TtsAudioPlayer", StringUtils3.concatLong("Audio Data is completed time: ", currentTimeMillis - ttsAudioPlayer.elapsed));
        // Past the log nothing happens unless the completion listener is a TtsPlayListener.
        TtsPlayListener playerHolder = ttsAudioPlayer.onComplete instanceof TtsPlayListener ? (TtsPlayListener) ttsAudioPlayer.onComplete : null;
        if (playerHolder != null) {
            TtsSpeaker ttsSpeaker = playerHolder.getSpeaker();
            TtsAudioPlayer ttsAudioPlayer2 = ttsSpeaker.getAudioPlayer();
            if (ttsAudioPlayer2 != null) {
                ttsAudioPlayer2.stop();
            }
            PlayDoneListener playDoneListener = ttsSpeaker.getCallback();
            if (playDoneListener != null) {
                AiHeadAdapter aiHeadAdapter = playDoneListener.host;
                // The index is raised before the bounds check; with three texts, index 2 becomes 3
                // and no new task starts.
                int i = aiHeadAdapter.playIndex + 1;
                aiHeadAdapter.playIndex = i;
                List list = aiHeadAdapter.textList;
                // The new index must be below the list size and its entry non-null before the
                // adapter's own done-listener starts a voice task with that text.
                if (list != null && i < list.size() && (str = (String) ListUtils.getOrNull(aiHeadAdapter.playIndex, list)) != null) {
                    PlayDoneListener playDoneListener2 = aiHeadAdapter.playDoneListener;
                    if (playDoneListener2 != null) {
                        playDoneListener2.startVoiceTask(str);
                    }
                }
            }
            // Runs whether or not a new voice task was started.
            ttsSpeaker.processNextText(false);
        }
    }

    @Override // android.media.AudioTrack.OnPlaybackPositionUpdateListener
    public final void onPeriodicNotification(AudioTrack audioTrack) {
        // Logs only; no playback state changes here.
        LogUtils.INSTANCE.i("TtsAudioPlayer", "Audio Data is completed");
    }
}
