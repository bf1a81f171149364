package unnamed

import android.media.AudioTrack

/** Marks the end of a TTS clip: when the track reaches its end marker the player's onComplete runs. */
class PlaybackMarkerListener(private val player: TtsAudioPlayer) : AudioTrack.OnPlaybackPositionUpdateListener {
    override fun onMarkerReached(track: AudioTrack?) {
        player.playing = false
        player.onComplete?.invoke()
    }

    override fun onPeriodicNotification(track: AudioTrack?) = Unit
}
