package com.hihonor.intelligent.interfaces;

import android.os.Bundle;
import android.os.RemoteException;

import com.hihonor.intelligent.bean.ExecuteResult;

import java.util.Map;

/**
 * Stand-in for the voice kit SDK's public interface (the maker's on-device and cloud voice services, not available): the members its wrapper in com.hihonor.intelligent.voicekit implements.
 * Synthesized-speech detection: the engine is set up, a detection is started on audio and stopped, and its result read.
 */
public interface SpeechSynthesisDetectionService {
    void init(Map<String, String> config, EventListener<ExecuteResult> listener);

    void destroyEngine() throws RemoteException;

    void startDetector(String pcmBase64, float[] iv, KitDetectorCallback detectorCallback) throws RemoteException;

    void stopDetector(String pcmBase64) throws RemoteException;

    void getAddResult(Bundle config, KitDetectorCallback detectorCallback) throws RemoteException;
}
