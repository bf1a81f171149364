package com.hihonor.intelligent.kit.ability.nlg.constant;

/**
 * Base of the NLG kit's constant holders (CloudConstants); no caller reads a constant of its own.
 */
public class BaseConstants {
}
