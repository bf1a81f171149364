// Stand-in for the voice kit SDK's text generation (NLG) ability listener CloudTextGenerationListener (com.hihonor.intelligent.kit.ability.nlg.interfaces.listener), which no registry
// serves: the answer of one request as TextGenerationResultInfos, or its error.
package com.hihonor.intelligent.kit.ability.nlg.interfaces.listener;

import com.hihonor.intelligent.kit.ability.nlg.entity.result.TextGenerationResultInfos;

public interface CloudTextGenerationListener extends EventListener<TextGenerationResultInfos> {
}
