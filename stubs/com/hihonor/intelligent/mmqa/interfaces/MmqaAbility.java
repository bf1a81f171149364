// Stand-in for the voice kit SDK's multimodal question-answering interface of its mmqa package (com.hihonor.intelligent),
// which no registry serves: MmqaAbilityImpl implements the same members as the public interface its wrapper implements.
package com.hihonor.intelligent.mmqa.interfaces;

public interface MmqaAbility extends com.hihonor.intelligent.interfaces.MmqaAbility {
}
