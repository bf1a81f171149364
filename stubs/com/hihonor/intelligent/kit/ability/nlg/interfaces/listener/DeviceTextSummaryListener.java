// Stand-in for the voice kit SDK's text generation (NLG) ability listener DeviceTextSummaryListener (com.hihonor.intelligent.kit.ability.nlg.interfaces.listener), which no registry
// serves: the answer of one request as TextSummaryResultInfos, or its error.
package com.hihonor.intelligent.kit.ability.nlg.interfaces.listener;

import com.hihonor.intelligent.kit.ability.nlg.entity.result.TextSummaryResultInfos;

public interface DeviceTextSummaryListener extends EventListener<TextSummaryResultInfos> {
}
