// Stand-in for the voice kit SDK's text generation (NLG) ability note summary request: the note's text and its cloud parameters (com.hihonor.intelligent.kit.ability.nlg.entity.bean), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.bean;

public class NoteSummaryRequestBean extends BaseRequestBean {
    private NoteSummaryCloudParams noteSummaryCloudParams;

    public NoteSummaryCloudParams getNoteSummaryCloudParams() {
        return noteSummaryCloudParams;
    }

    public void setNoteSummaryCloudParams(NoteSummaryCloudParams noteSummaryCloudParams) {
        this.noteSummaryCloudParams = noteSummaryCloudParams;
    }
}
