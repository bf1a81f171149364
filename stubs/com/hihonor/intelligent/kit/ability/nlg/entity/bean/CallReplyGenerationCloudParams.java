// Stand-in for the voice kit SDK's text generation (NLG) ability call reply cloud parameters (com.hihonor.intelligent.kit.ability.nlg.entity.bean), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.bean;

public class CallReplyGenerationCloudParams {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
