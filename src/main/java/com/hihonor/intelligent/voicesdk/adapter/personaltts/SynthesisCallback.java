package com.hihonor.intelligent.voicesdk.adapter.personaltts;

/**
 * One personal TTS synthesis as PersonServiceImpl reports it: start, each audio chunk (base64),
 * done, or an error code with its message.
 */
public interface SynthesisCallback {
    void onStart();

    void onAudioAvailable(String audio);

    void onDone();

    void onError(int errorCode, String description);
}
