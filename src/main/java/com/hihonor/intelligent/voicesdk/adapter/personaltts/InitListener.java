package com.hihonor.intelligent.voicesdk.adapter.personaltts;

/**
 * The personal TTS engine's init result (PersonServiceImpl.init; PersonTtsSpeechWrapper listens).
 */
public interface InitListener {
    void onSuccess();

    void onError(int errorCode, String description);
}
