// Stand-in for the voice kit SDK's text generation (NLG) ability call reply on-device parameters (stored only; no member is read) (com.hihonor.intelligent.kit.ability.nlg.entity.bean), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.bean;

public class CallReplyGenerationDeviceParams {
}
