/*
 * Receives the VoiceAccessAuthResp produced by an authentication call.
 */
package com.hihonor.voiceaccess.auth;

/**
 * 语音云服务鉴权透传返回结果回调
 *
 */
public interface VoiceAccessAuthCallback {
    void onResult(VoiceAccessAuthResp authResp);
}
