// Stand-in for the voice kit SDK's text generation (NLG) ability note summary request body; privateStatus (0 or 1) goes to the x-private-status header (com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud;

public class NoteTextSummaryReqBody extends BaseNlgReqBody {
    private String businessScene;
    private String completionType;
    private String srcIdentity;
    private String conversationId;
    private int privateStatus;

    public String getBusinessScene() {
        return businessScene;
    }

    public void setBusinessScene(String businessScene) {
        this.businessScene = businessScene;
    }

    public String getCompletionType() {
        return completionType;
    }

    public void setCompletionType(String completionType) {
        this.completionType = completionType;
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

    public int getPrivateStatus() {
        return privateStatus;
    }

    public void setPrivateStatus(int privateStatus) {
        this.privateStatus = privateStatus;
    }
}
