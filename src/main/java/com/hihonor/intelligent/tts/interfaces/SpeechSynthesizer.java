package com.hihonor.intelligent.tts.interfaces;

import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.tts.request.SpeechSynthesizerRequest;
import com.hihonor.intelligent.tts.result.SpeechSynthesizerResult;

import java.util.Map;

/**
 * The cloud speech synthesizer (SpeechSynthesizerImpl implements it, SpeechSynthesizerWrapper drives it): speak a
 * request with custom headers, report whether it speaks, cancel, delete a device's voice. Used by its
 * implementation and caller.
 */
public interface SpeechSynthesizer {
    boolean isSpeaking();

    void speak(SpeechSynthesizerRequest speechSynthesizerRequest, Map<String, String> customHeaders,
        EventListener<SpeechSynthesizerResult> eventListener);

    void cancel();

    void delete(String deviceId, EventListener<ExecuteResult> eventListener);
}
