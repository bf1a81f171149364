package com.hihonor.intellianalytics.unifiedaccess.auth;

/**
 * Receives the result of an asynchronous auth (AuthUtil.authAsyncByPki); the intellianalytics
 * counterpart of voiceaccess's VoiceAccessAuthCallback.
 */
public interface IntelliAccessAuthCallback {
    void onResult(IntelligentAccessAuthResp authResp);
}
