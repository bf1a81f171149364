package com.hihonor.intelligent.interfaces;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.tts.request.SpeechSynthesizerRequest;
import com.hihonor.intelligent.tts.result.SpeechSynthesizerResult;

/**
 * A speech synthesizer of the voice kit (the system TTS, the personal voice and the cloud
 * synthesizer wrappers implement it): set up, speak a request, stop, release and delete voices.
 */
public interface SpeechSynthesizer {
    void init(Context context, TextToSpeech.OnInitListener listener);

    void init(Context context, TextToSpeech.OnInitListener listener, boolean flag);

    void speak(SpeechSynthesizerRequest request, Bundle extraParameters, EventListener<SpeechSynthesizerResult> listener);

    void cancel();

    void release();

    boolean isSpeaking();

    void delete(Bundle extraParameters, EventListener<ExecuteResult> listener);

    /** The voice kit ends: the synthesizer lets go of what it holds. */
    void onEnd();
}
