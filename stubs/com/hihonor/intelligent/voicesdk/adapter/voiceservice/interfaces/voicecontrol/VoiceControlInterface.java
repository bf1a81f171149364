// Stand-in for the voice kit adapter's voice control interface (com.hihonor.intelligent.voicesdk.adapter.voiceservice.interfaces.voicecontrol), which no registry serves:
// the voice engine is a device service and is not rebuilt; these are the members VoiceControlImpl forwards.
package com.hihonor.intelligent.voicesdk.adapter.voiceservice.interfaces.voicecontrol;

import android.content.Intent;
import android.os.Bundle;
import com.hihonor.aipluginengine.voiceservice.common.Session;
import java.util.Map;

public interface VoiceControlInterface {
    void cancelRecognize();

    void cancelRecognizeAndBusiness();

    void cancelStreamResult();

    void cancelUploadPoiInfo();

    void clearContext();

    void deleteAppInfo();

    void deleteContactInfo();

    long getDialogId();

    int getInteractionId();

    void handleBusinessFinished(Session session);

    void init(Intent intent, VoiceControlListener listener);

    boolean isReady();

    boolean isRecognizing();

    void postOperationMessage(Intent intent, VoicekitCallback callBack);

    void recognizeText(Intent intent);

    void recognizeVoice(Intent intent);

    void refreshData(Intent intent);

    void release();

    void renewSession(Intent intent);

    void stopBusiness(Intent intent);

    void stopRecognize();

    void switchRecognizeEngine(Intent intent);

    void updateLexicon(Map<String, String> words);

    void updateNluSceneHotwords(String nluSceneHotwords);

    void updateSwitch(Intent intent);

    void updateVoiceContext(String voiceContext);

    void updateVoiceEvent(String toolbarInfo);

    void uploadAppInfo(String appInfo);

    void uploadClientInfo(Session session, String clientPkg);

    void uploadContactInfo(Bundle params);

    void uploadDataToObs(String dataType, Map<String, String> fileLables, String userInfo, VoicekitCallback callback);

    void uploadHotWords(Bundle params);

    void uploadPoiInfo(Bundle poiInfo, UploadCallback callback);

    void writeAudio(byte[] data, int dataSize, int step);
}
