/*
 * Supplies the AK/SK variant of the gateway access service: only the log tag and the auth type
 * differ, and all request handling is inherited.
 */
package com.hihonor.voiceaccess.access.aksk;

import com.hihonor.voiceaccess.VoiceAccessAuthType;
import com.hihonor.voiceaccess.access.AbstractAccessService;

/**
 * 用ak sk的方式去访问云上网关
 *
 */
public class AccessByAkSkService extends AbstractAccessService {
    private static final String TAG = "AccessByAkSkService";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public VoiceAccessAuthType getAuthType() {
        return VoiceAccessAuthType.AK_SK;
    }
}
