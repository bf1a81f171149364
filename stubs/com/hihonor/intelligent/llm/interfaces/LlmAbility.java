// Stand-in for the voice kit SDK's large-model ability interface of its llm package (com.hihonor.intelligent), which
// no registry serves: LlmAbilityImpl implements the same members as the public interface its wrapper implements.
package com.hihonor.intelligent.llm.interfaces;

public interface LlmAbility extends com.hihonor.intelligent.interfaces.LlmAbility {
}
