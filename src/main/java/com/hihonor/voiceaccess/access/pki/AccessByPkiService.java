/*
 * Supplies the PKI variant of the gateway access service, fixing the log tag and the auth type
 * while leaving request handling inherited.
 */
package com.hihonor.voiceaccess.access.pki;

import com.hihonor.voiceaccess.VoiceAccessAuthType;
import com.hihonor.voiceaccess.access.AbstractAccessService;

/**
 * 用pki的方式去访问云上网关
 *
 */
public class AccessByPkiService extends AbstractAccessService {
    private static final String TAG = "AccessByPkiService";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public VoiceAccessAuthType getAuthType() {
        return VoiceAccessAuthType.PKI;
    }
}
