// Stand-in for the voice kit SDK's text generation (NLG) ability call summary request: the call's text (srcData) (com.hihonor.intelligent.kit.ability.nlg.entity.bean), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.bean;

public class CallSummaryRequestBean extends BaseRequestBean {
}
