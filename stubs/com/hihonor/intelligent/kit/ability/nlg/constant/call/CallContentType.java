// Stand-in for the voice kit SDK's text generation (NLG) ability call content type (com.hihonor.intelligent.kit.ability.nlg.constant.call), which no registry
// serves: CallReplyGenerationRequestBean only stores one; no value is named anywhere.
package com.hihonor.intelligent.kit.ability.nlg.constant.call;

public enum CallContentType {
}
