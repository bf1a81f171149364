// Stand-in for the voice kit SDK's text generation (NLG) ability text summary request infos (com.hihonor.intelligent.kit.ability.nlg.entity.request), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.request;

public class TextSummaryReqInfos {
    private com.hihonor.intelligent.kit.ability.nlg.entity.bean.NoteSummaryRequestBean noteTextSummaryRequestBean;
    private com.hihonor.intelligent.kit.ability.nlg.entity.bean.CallSummaryRequestBean callTextSummaryRequestBean;

    public com.hihonor.intelligent.kit.ability.nlg.entity.bean.NoteSummaryRequestBean getNoteTextSummaryRequestBean() {
        return noteTextSummaryRequestBean;
    }

    public void setNoteTextSummaryRequestBean(com.hihonor.intelligent.kit.ability.nlg.entity.bean.NoteSummaryRequestBean noteTextSummaryRequestBean) {
        this.noteTextSummaryRequestBean = noteTextSummaryRequestBean;
    }

    public com.hihonor.intelligent.kit.ability.nlg.entity.bean.CallSummaryRequestBean getCallTextSummaryRequestBean() {
        return callTextSummaryRequestBean;
    }

    public void setCallTextSummaryRequestBean(com.hihonor.intelligent.kit.ability.nlg.entity.bean.CallSummaryRequestBean callTextSummaryRequestBean) {
        this.callTextSummaryRequestBean = callTextSummaryRequestBean;
    }
}
