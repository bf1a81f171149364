// Stand-in for the voice kit SDK's text generation (NLG) ability call summary request body (com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud;

public class CallTextSummaryReqBody extends BaseNlgReqBody {
    private String businessScene;

    public String getBusinessScene() {
        return businessScene;
    }

    public void setBusinessScene(String businessScene) {
        this.businessScene = businessScene;
    }
}
