package com.hihonor.intelligent.voicekit;

/**
 * Stand-in for the voice SDK's streaming speech synthesizer, a client of the device's TTS engine
 * service, which is not present here. Only the members the app calls: TtsSpeaker cancels the
 * stream on reset and HomeActivity releases it when the page is destroyed; there is no running
 * synthesis to stop.
 */
public class SpeechSynthesizerStreamWrapper {

    /** Stops the current synthesis (none runs here). */
    public void cancel() {
    }

    /** Frees the stream's engine connection (none is held here). */
    public void release() {
    }
}
