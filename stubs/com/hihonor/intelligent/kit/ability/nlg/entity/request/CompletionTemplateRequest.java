// Stand-in for the voice kit SDK's text generation (NLG) ability completion request: business, scene, the infos of the scene and which model runs it (0 cloud only, 1 device only, 2 cloud first, 3 device first) (com.hihonor.intelligent.kit.ability.nlg.entity.request), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.request;

public class CompletionTemplateRequest {
    private com.hihonor.intelligent.kit.ability.nlg.constant.BusinessType bussinessTag;
    private com.hihonor.intelligent.kit.ability.nlg.constant.SceneType businessScene;
    private TextClassificationReqInfos textClassificationReqInfos;
    private TextGenerationReqInfos textGenerationReqInfos;
    private TextSummaryReqInfos textSummaryReqInfos;
    private int usingModelType;

    public com.hihonor.intelligent.kit.ability.nlg.constant.BusinessType getBussinessTag() {
        return bussinessTag;
    }

    public void setBussinessTag(com.hihonor.intelligent.kit.ability.nlg.constant.BusinessType bussinessTag) {
        this.bussinessTag = bussinessTag;
    }

    public com.hihonor.intelligent.kit.ability.nlg.constant.SceneType getBusinessScene() {
        return businessScene;
    }

    public void setBusinessScene(com.hihonor.intelligent.kit.ability.nlg.constant.SceneType businessScene) {
        this.businessScene = businessScene;
    }

    public TextClassificationReqInfos getTextClassificationReqInfos() {
        return textClassificationReqInfos;
    }

    public void setTextClassificationReqInfos(TextClassificationReqInfos textClassificationReqInfos) {
        this.textClassificationReqInfos = textClassificationReqInfos;
    }

    public TextGenerationReqInfos getTextGenerationReqInfos() {
        return textGenerationReqInfos;
    }

    public void setTextGenerationReqInfos(TextGenerationReqInfos textGenerationReqInfos) {
        this.textGenerationReqInfos = textGenerationReqInfos;
    }

    public TextSummaryReqInfos getTextSummaryReqInfos() {
        return textSummaryReqInfos;
    }

    public void setTextSummaryReqInfos(TextSummaryReqInfos textSummaryReqInfos) {
        this.textSummaryReqInfos = textSummaryReqInfos;
    }

    public int getUsingModelType() {
        return usingModelType;
    }

    public void setUsingModelType(int usingModelType) {
        this.usingModelType = usingModelType;
    }
}
