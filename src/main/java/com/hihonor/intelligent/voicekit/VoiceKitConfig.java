package com.hihonor.intelligent.voicekit;

import com.hihonor.intelligent.bean.Endpoint;

/**
 * The settings a voice kit ability client is created with: the endpoint (the calling device's
 * description) that its cloud requests carry.
 */
public class VoiceKitConfig {
    private Endpoint endpoint = new Endpoint();

    public Endpoint getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(Endpoint endpoint) {
        this.endpoint = endpoint;
    }
}
