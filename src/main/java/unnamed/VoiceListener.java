/*
 * Callbacks that a voice session reports through: service connection and initialization, recording
 * and speech start and end, volume changes, partial, final, NLU and UI results, errors with a code
 * and message, aborts and report uploads.
 */
package unnamed;

import com.hihonor.aipluginengine.voiceservice.common.VoiceKitMessage;

import java.util.List;

public interface VoiceListener {
    void onBusinessAbort();

    void onDmInited();

    void onError(int i, String str);

    void onInited();

    void onNluResult(String str);

    void onPartialResult(VoiceKitMessage voiceKitMessage);

    void onReportUpload(List list);

    void onResult(VoiceKitMessage voiceKitMessage);

    void onRmsChanged(int i);

    void onServiceConnected();

    void onSpeechEnd();

    void onSpeechStart();

    void onUiResult(VoiceKitMessage voiceKitMessage);

    void startRecord();

    void stopRecord();
}
