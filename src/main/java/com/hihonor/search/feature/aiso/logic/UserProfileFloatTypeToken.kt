/*
 * Subclasses TypeToken so the Float type argument stays in its generic superclass.
 */
package com.hihonor.search.feature.aiso.logic

import com.hihonor.search.utils.TypeToken

class UserProfileFloatTypeToken : TypeToken<Float>()
