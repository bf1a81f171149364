// Stand-in for the device maker's AI plugin engine voice result record SpeechSynthesizerResult, which no registry serves: a speech synthesis result (code, message, utterance, audio).
package com.hihonor.aipluginengine.voice.remote.tts;

public class SpeechSynthesizerResult {
    public int code;
    public String message;
    public String utteranceId;
    public byte[] audioData;
}
