// Stand-in for the AI plug-in engine's in-process voice control listener (com.hihonor.aipluginengine.voiceservice.interfaces.voicecontrol), which no registry serves:
// the voice engine is a device service and is not rebuilt; the listener of a recognition session's events.
package com.hihonor.aipluginengine.voiceservice.interfaces.voicecontrol;

import com.hihonor.aipluginengine.voiceservice.common.RecognizeReportEvent;
import com.hihonor.aipluginengine.voiceservice.common.VoiceKitMessage;
import java.util.List;

public interface VoiceControlListener {
    void onBusinessAbort();

    void onDmInited();

    void onError(int errorCode, String errorMessage);

    void onInited();

    void onNluResult(String nluResult);

    void onPartialResult(VoiceKitMessage result);

    void onReportUpload(List<RecognizeReportEvent> events);

    void onResult(VoiceKitMessage result);

    void onRmsChanged(int rmsDb);

    void onServiceConnected();

    void onSpeechEnd();

    void onSpeechStart();

    void onUiResult(VoiceKitMessage result);

    void startRecord();

    void stopRecord();
}
