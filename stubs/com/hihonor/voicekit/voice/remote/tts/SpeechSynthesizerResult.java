// Stand-in for the device maker's voice kit result record SpeechSynthesizerResult, which no registry serves: a speech synthesis result (code, message, utterance, audio).
package com.hihonor.voicekit.voice.remote.tts;

public class SpeechSynthesizerResult {
    public int code;
    public String message;
    public String utteranceId;
    public byte[] audioData;
}
