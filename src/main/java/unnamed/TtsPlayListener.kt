package unnamed

/**
 * Run by the TTS player when its clip has played to the end or is stopped for good: the track is
 * released and the speaker goes on with the next synthesized clip (or finds it is all done).
 */
class TtsPlayListener(val speaker: TtsSpeaker) : () -> Unit {
    override fun invoke() {
        speaker.audioPlayer?.stop()
        speaker.currentPosition = 0
        speaker.processNextText(false)
    }
}
