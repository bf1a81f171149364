package com.hihonor.voiceaccess.access;

/**
 * 获取网关访问结果的回调
 *
 */
public interface VoiceAccessCallback {
    /**
     * 获取云上网关访问的结果
     *
     * @param response 访问结果信息
     */
    void onResult(VoiceAccessResponse response);
}
