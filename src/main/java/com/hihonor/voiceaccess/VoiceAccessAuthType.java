package com.hihonor.voiceaccess;

/**
 * Selects which credential scheme both authentication and access requests use; the service
 * switches on these two values only.
 */
public enum VoiceAccessAuthType {
    /**
     * AK-SK 鉴权方式
     */
    AK_SK,
    /**
     * PKI 鉴权方式
     */
    PKI
}
