// Stand-in for the voice kit SDK's text generation (NLG) ability call anti-fraud request body (com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud;

public class CallAntiFraudReqBody extends BaseNlgReqBody {
    private String businessScene;
    private String sessionId;
    private boolean usingThink;

    public String getBusinessScene() {
        return businessScene;
    }

    public void setBusinessScene(String businessScene) {
        this.businessScene = businessScene;
    }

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
