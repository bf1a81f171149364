// Stand-in for the voice kit SDK's text generation (NLG) ability listener CloudTextClassificationListener (com.hihonor.intelligent.kit.ability.nlg.interfaces.listener), which no registry
// serves: the answer of one request as TextClassificationResultInfos, or its error.
package com.hihonor.intelligent.kit.ability.nlg.interfaces.listener;

import com.hihonor.intelligent.kit.ability.nlg.entity.result.TextClassificationResultInfos;

public interface CloudTextClassificationListener extends EventListener<TextClassificationResultInfos> {
}
