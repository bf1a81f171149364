/*
 * Plays synthesized speech for a queue of texts one clip at a time, with a static AudioTrack for
 * each clip. speak queues the texts and calls processNextText, which promotes the buffered
 * nextAudio to currentAudio, plays it from a byte offset and asks prepareNextText to synthesize
 * the queue head in the background. Synthesis callbacks fill either currentAudio or nextAudio, so
 * at most one clip waits behind the playing one. When no audio or text is left, speaking is
 * cleared and the callback's host is notified. speak, pause and processNextText return early
 * unless the companion's shared readiness flags hold.
 */
package unnamed

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioTrack
import com.hihonor.intelligent.voicekit.SpeechSynthesizerStreamWrapper
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class TtsSpeaker {

    /**
     * Set while a batch of texts is in progress; speak refuses new texts until the all-done path
     * or reset clears it.
     */
    val speaking: AtomicBoolean = AtomicBoolean(false)
    /**
     * Holds the clip being played or restored, while nextAudio holds the clip synthesized ahead of
     * it.
     */
    var currentAudio: ByteArray? = null
    var nextAudio: ByteArray? = null
    /**
     * Byte offset into currentAudio used when processNextText restores; reset and the all-done
     * path set it back to 0.
     */
    var currentPosition: Int = 0
    var audioPlayer: TtsAudioPlayer? = null
    var callback: PlayDoneListener? = null
    var textQueue: LinkedList<String> = LinkedList()
    val allDone: AtomicBoolean = AtomicBoolean(false)

    /**
     * Stream setup starts asynchronously on construction, so speak can be called before it
     * completes.
     */
    init {
        AppCoroutineScope.launch {
            speechInit()
        }
    }

    fun speak(texts: List<String>) {
        LogUtils.i(TAG, "speak: ${isStreamInitSuccess.get()} ${!speaking.get()}")
        // A call while already speaking drops the new texts entirely instead of appending them.
        if (!isReady() || speaking.get()) {
            LogUtils.i(TAG, "speak fail: isStreamInitSuccess is false")
            return
        }

        texts.forEach {
            // Empty strings are skipped so that no synthesis is requested for them.
            if (it.isNotEmpty()) {
                textQueue.offer(it)
            }
        }
        LogUtils.i(TAG, "speak textQueue:${textQueue.size}")
        speaking.set(true)
        // On a first call nextAudio is null, so nothing plays yet and the queue head is
        // synthesized straight into currentAudio.
        processNextText(false)
    }

    fun isAudioDataReady(): Boolean {
        val isAudioDataReady = currentAudio?.isNotEmpty()
        val isStateReady = audioPlayer?.isInitialized
        LogUtils.i(TAG, "isAudioDataReady: $isAudioDataReady, isStateReady: $isStateReady")
        // Needs both a non-empty clip and an initialized player; a null player or an empty array
        // gives false.
        return currentAudio?.isNotEmpty() == true && audioPlayer?.isInitialized == true
    }

    fun isPlaying(): Boolean {
        LogUtils.i(TAG, "audioPlayer isPlaying: ${audioPlayer?.playing}")
        return isReady() && audioPlayer?.playing == true && speaking.get()
    }

    fun pause() {
        if (!isReady() || audioPlayer?.audioTrack == null) {
            LogUtils.i(TAG, "can't pause")
            return
        }
        if (audioPlayer?.playing == true) {
            audioPlayer?.pause()
        }
    }

    fun prepareNextText(isNext: Boolean) {
        // Only one prefetched clip is kept, so a request while nextAudio is still unused is
        // ignored.
        if (nextAudio != null) {
            LogUtils.i(TAG, "can't prepareNextText, last audioData hasn't been used")
            return
        }
        val text: String?
        synchronized(textQueue) {
            // peek leaves the text at the head of the queue; this method does not remove it.
            text = textQueue.peek()
        }
        LogUtils.i(TAG, "prepareNextText $text")
        if (text != null) {
            // isNext true stores the result as the clip to play now, and false stores it as the
            // clip to play after the current one.
            val onAudioReady: (ByteArray?) -> Unit = { audioData ->
                if (isNext) {
                    currentAudio = audioData
                } else {
                    nextAudio = audioData
                }
            }

            AppCoroutineScope.launch {
                synthesizeSpeech(text, this@TtsSpeaker, onAudioReady)
            }
        }
    }

    fun processNextText(restore: Boolean) {
        if (!isReady()) {
            LogUtils.i(TAG, "processNextText fail: Tts is not ready")
            return
        }
        var vData: ByteArray? = null
        var offset = 0
        // restore replays currentAudio from currentPosition; otherwise nextAudio is promoted to
        // currentAudio and the prefetch slot is emptied.
        if (restore) {
            vData = currentAudio?.copyOf()
            offset = currentPosition
        } else {
            vData = nextAudio?.copyOf()
            currentAudio = nextAudio?.copyOf()
            nextAudio = null
        }

        if (vData != null) {
            LogUtils.i(TAG, "processNextText Restore: $restore currentAudio: ${currentAudio?.size} nextAudio: ${nextAudio?.size} currentPosition: $offset")
            if (vData.isNotEmpty()) {
                val playStateListener: (Boolean) -> Unit = { playing -> LogUtils.i(TAG, "playing: $playing") }
                val player = TtsAudioPlayer(playStateListener)
                audioPlayer = player
                val completeListener = TtsPlayListener(this)
                val stopListener = TtsPlayListener(this)
                if (vData.isEmpty()) {
                    LogUtils.i("TtsAudioPlayer", "audioData is empty, return")
                } else {
                    player.byteOffset = offset
                    player.onComplete = completeListener
                    player.onStop = stopListener
                    // 24 kHz mono 16-bit PCM in static mode
                    val track = AudioTrack(9, 24000, 4, 2, vData.size, 0)
                    player.audioTrack = track
                    // An offset at or past the end of the clip leaves nothing to play, so the
                    // track is created but never written or started.
                    if (vData.size - offset <= 0) {
                        LogUtils.i("TtsAudioPlayer", "byteOffset may be error, return")
                    } else {
                        // frame count of the remaining 16-bit samples, marks the end of playback
                        val markerPosition = (vData.size - offset) / (track.channelCount * 2)
                        // For example, a 48000-byte mono clip with offset 0 puts the marker at
                        // 24000 frames, which is one second at 24 kHz, so the listener fires at
                        // the clip's end.
                        player.audioTrack?.setNotificationMarkerPosition(markerPosition)
                        player.audioTrack?.setPlaybackPositionUpdateListener(TtsPlaybackListener(player))
                        // In static mode the whole remaining clip, starting at offset, is written
                        // before play is called.
                        player.audioTrack?.write(vData, offset, vData.size - offset)
                        player.startTime = System.currentTimeMillis()
                        val audioManager = AppContextHolder2.get().getSystemService("audio") as AudioManager
                        val attributes = AudioAttributes.Builder().setUsage(10).setContentType(1).build()
                        // Focus is requested before playback starts; the focus listener receives
                        // the player so that focus changes can act on it.
                        audioManager.requestAudioFocus(
                            AudioFocusRequest.Builder(2)
                                .setAudioAttributes(attributes)
                                .setAcceptsDelayedFocusGain(true)
                                .setOnAudioFocusChangeListener(AudioFocusListener(player, 1))
                                .build()
                        )
                        player.playing = true
                        player.audioTrack?.let {
                            playStateListener(true)
                            // Playback starts from the player's pausePosition frame, not
                            // necessarily from the start of the written data.
                            it.setPlaybackHeadPosition(player.pausePosition)
                            it.play()
                        }
                    }
                }
            }
            // Once a clip has started, the next text is synthesized into nextAudio so it is ready
            // when this clip ends.
            prepareNextText(false)
        } else {
            // With nothing buffered, synthesis writes straight into currentAudio.
            prepareNextText(true)
        }
        // True only when there is no non-empty current clip, no prefetched clip and no queued
        // text.
        allDone.set((currentAudio?.isNotEmpty() != true && nextAudio == null && textQueue.isEmpty()))
        if (allDone.get()) {
            LogUtils.i(TAG, "text is all done")
            speaking.set(false)
            currentPosition = 0
            // Without a callback the state is still reset, but no one is notified.
            callback?.let {
                val host = it.host
                host.playDoneListener?.onPlayDone()
                host.onSpeakDone()
            }
        }
    }

    fun reset() {
        LogUtils.i(TAG, "ttsSpeak reset")
        // Fields are cleared first, then the player is stopped and the shared synthesizer stream
        // cancelled; any exception is logged and not rethrown.
        try {
            textQueue.clear()
            currentAudio = null
            nextAudio = null
            currentPosition = 0
            callback = null
            speaking.set(false)
            allDone.set(false)
            audioPlayer?.stop()
            synthesizerStream?.cancel()
        } catch (e: Exception) {
            LogUtils.e(TAG, "An error occurred during reset", e)
        }
    }

    companion object {
        private const val TAG = "TtsSpeaker"

        /**
         * Companion state is shared by every TtsSpeaker, so one instance's initialization decides
         * readiness for all of them.
         */
        fun isReady(): Boolean {
            return isInit && isStreamInitSuccess.get()
        }

        var isInit = false
        var synthesizerStream: SpeechSynthesizerStreamWrapper? = null

        val isStreamInitSuccess: AtomicBoolean = AtomicBoolean(false)
    }
}
