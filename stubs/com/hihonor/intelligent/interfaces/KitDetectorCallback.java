package com.hihonor.intelligent.interfaces;

/**
 * Stand-in for the voice kit SDK's public interface (the maker's on-device and cloud voice services, not available): the caller's callback of a
 * synthesized-speech detection (started, result scores, done, or an error code and message).
 */
public interface KitDetectorCallback {
    void onAddResultAvailable(float[] isAdded);

    void onError(int code, String message);

    void onStart();

    void onDone();
}
