// Stand-in for the voice kit SDK's text generation (NLG) ability base interface (com.hihonor.intelligent.kit.ability.nlg.interfaces), which no registry serves: the
// cloud and device ability interfaces extend it; their callers call no member of its own.
package com.hihonor.intelligent.kit.ability.nlg.interfaces;

public interface IBaseNlgAbility {
}
