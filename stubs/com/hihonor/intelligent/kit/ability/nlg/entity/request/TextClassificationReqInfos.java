// Stand-in for the voice kit SDK's text generation (NLG) ability text classification request infos (com.hihonor.intelligent.kit.ability.nlg.entity.request), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.request;

public class TextClassificationReqInfos {
    private com.hihonor.intelligent.kit.ability.nlg.entity.bean.CallAntiFraudRequestBean callAntiFraudRequestBean;

    public com.hihonor.intelligent.kit.ability.nlg.entity.bean.CallAntiFraudRequestBean getCallAntiFraudRequestBean() {
        return callAntiFraudRequestBean;
    }

    public void setCallAntiFraudRequestBean(com.hihonor.intelligent.kit.ability.nlg.entity.bean.CallAntiFraudRequestBean callAntiFraudRequestBean) {
        this.callAntiFraudRequestBean = callAntiFraudRequestBean;
    }
}
