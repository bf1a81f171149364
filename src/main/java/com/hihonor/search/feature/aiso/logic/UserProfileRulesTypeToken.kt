/*
 * Subclasses TypeToken, keeping List<List<String>> as its generic superclass's type argument.
 */
package com.hihonor.search.feature.aiso.logic

import com.hihonor.search.utils.TypeToken

class UserProfileRulesTypeToken : TypeToken<List<List<String>>>()
