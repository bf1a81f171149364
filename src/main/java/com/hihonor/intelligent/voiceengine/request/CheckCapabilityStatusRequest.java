package com.hihonor.intelligent.voiceengine.request;

import java.util.ArrayList;

/**
 * The voice kit's capability status query: the names of the capabilities to check (AiCapabilityEngineWrapper copies
 * them into the engine's request).
 */
public class CheckCapabilityStatusRequest {
    private ArrayList<String> capabilitiyList;

    public ArrayList<String> getCapabilitiyList() {
        return capabilitiyList;
    }

    public void setCapabilitiyList(ArrayList<String> capabilitiyList) {
        this.capabilitiyList = capabilitiyList;
    }
}
