// Stand-in for the voice kit SDK's text generation (NLG) ability call anti-fraud cloud parameters (com.hihonor.intelligent.kit.ability.nlg.entity.bean), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.bean;

public class CallAntiFraudCloudParams {
    private String sessionId;
    private boolean usingThink;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean getUsingThink() {
        return usingThink;
    }

    public void setUsingThink(boolean usingThink) {
        this.usingThink = usingThink;
    }
}
