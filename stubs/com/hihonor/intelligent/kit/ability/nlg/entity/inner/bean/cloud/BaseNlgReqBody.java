// Stand-in for the voice kit SDK's text generation (NLG) ability cloud request body base: the endpoint, source text and template sent as JSON (com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud;

public class BaseNlgReqBody extends com.hihonor.intelligent.bean.CommonRequest {
    private String srcData;
    private String templateId;

    public String getSrcData() {
        return srcData;
    }

    public void setSrcData(String srcData) {
        this.srcData = srcData;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
