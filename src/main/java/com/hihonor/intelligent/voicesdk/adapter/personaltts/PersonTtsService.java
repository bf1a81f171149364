package com.hihonor.intelligent.voicesdk.adapter.personaltts;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Map;

/**
 * The personal TTS service that PersonServiceImpl implements (on the voice engine or the AI
 * plug-in engine).
 */
public interface PersonTtsService {
    void init(Map<String, String> initParams, InitListener initListener);

    void startSynthesis(String text, String voiceName, String playerType, SynthesisCallback speechCallback)
            throws RemoteException;

    void loadCacheAudio(Bundle params, SynthesisCallback speechCallback) throws RemoteException;

    void startStreamSynthesis(Bundle params, SynthesisCallback speechCallback) throws RemoteException;

    void stopSynthesis(String appId) throws RemoteException;

    void destroyEngine() throws RemoteException;
}
