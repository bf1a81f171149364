// Stand-in for the voice kit SDK's text generation (NLG) ability request bean base: the source text and template every business request carries (com.hihonor.intelligent.kit.ability.nlg.entity.bean), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.bean;

public class BaseRequestBean {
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
