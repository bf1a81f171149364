// Stand-in for the voice kit SDK's text generation (NLG) ability text generation request infos (com.hihonor.intelligent.kit.ability.nlg.entity.request), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.request;

public class TextGenerationReqInfos {
    private com.hihonor.intelligent.kit.ability.nlg.entity.bean.CallReplyGenerationRequestBean callResponseGenerationRequestBean;

    public com.hihonor.intelligent.kit.ability.nlg.entity.bean.CallReplyGenerationRequestBean getCallResponseGenerationRequestBean() {
        return callResponseGenerationRequestBean;
    }

    public void setCallResponseGenerationRequestBean(com.hihonor.intelligent.kit.ability.nlg.entity.bean.CallReplyGenerationRequestBean callResponseGenerationRequestBean) {
        this.callResponseGenerationRequestBean = callResponseGenerationRequestBean;
    }
}
