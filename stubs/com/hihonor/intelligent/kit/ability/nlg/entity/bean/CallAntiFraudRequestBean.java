// Stand-in for the voice kit SDK's text generation (NLG) ability call anti-fraud request: the call's text and its cloud parameters (com.hihonor.intelligent.kit.ability.nlg.entity.bean), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.bean;

public class CallAntiFraudRequestBean extends BaseRequestBean {
    private CallAntiFraudCloudParams callAntiFraudCloudParams;

    public CallAntiFraudCloudParams getCallAntiFraudCloudParams() {
        return callAntiFraudCloudParams;
    }

    public void setCallAntiFraudCloudParams(CallAntiFraudCloudParams callAntiFraudCloudParams) {
        this.callAntiFraudCloudParams = callAntiFraudCloudParams;
    }
}
