package unnamed

import com.hihonor.intelligent.voicekit.SpeechSynthesizerStreamWrapper
import com.hihonor.search.utils.LogUtils

/*
 * The speaker's link to the device's streaming TTS engine (the voice SDK's
 * SpeechSynthesizerStreamWrapper). The engine service is not present here (stubs/), so the
 * stream does not open: TtsSpeaker.isReady() stays false and nothing is synthesized.
 */

/** Opens the synthesis stream once; the result is kept in TtsSpeaker.isStreamInitSuccess. */
suspend fun speechInit() {
    if (TtsSpeaker.isInit) return
    TtsSpeaker.synthesizerStream = SpeechSynthesizerStreamWrapper()
    TtsSpeaker.isInit = true
    TtsSpeaker.isStreamInitSuccess.set(false)
    LogUtils.i("TtsSpeaker", "speechInit: TTS engine not available")
}

/**
 * Synthesizes text for speaker into one PCM clip (24 kHz mono 16-bit) and hands it to onAudioReady.
 * The engine is not present here, so no clip is made and onAudioReady gets null.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun synthesizeSpeech(text: String, speaker: TtsSpeaker, onAudioReady: (ByteArray?) -> Unit) {
    LogUtils.i("TtsSpeaker", "synthesizeSpeech: TTS engine not available")
    onAudioReady(null)
}
