// Stand-in for the voice kit SDK's text generation (NLG) ability note summary cloud parameters (com.hihonor.intelligent.kit.ability.nlg.entity.bean), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.bean;

public class NoteSummaryCloudParams {
    private String completionType;
    private String templateLang;
    private String srcIdentity;
    private String conversationId;

    public String getCompletionType() {
        return completionType;
    }

    public void setCompletionType(String completionType) {
        this.completionType = completionType;
    }

    public String getTemplateLang() {
        return templateLang;
    }

    public void setTemplateLang(String templateLang) {
        this.templateLang = templateLang;
    }

    public String getSrcIdentity() {
        return srcIdentity;
    }

    public void setSrcIdentity(String srcIdentity) {
        this.srcIdentity = srcIdentity;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
}
