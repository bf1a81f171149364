// Stand-in for the voice kit SDK's base of its ability wrappers (com.hihonor.intelligent.kit.ability.nlg.wrapper),
// which no registry serves: the wrappers call nothing of it, so it holds nothing.
package com.hihonor.intelligent.kit.ability.nlg.wrapper;

public abstract class BaseAbilityWrapper {
}
