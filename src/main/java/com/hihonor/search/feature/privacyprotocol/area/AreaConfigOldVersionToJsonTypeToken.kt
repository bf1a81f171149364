/*
 * Another TypeToken subclass, likewise parameterised with AreaInfoList as its type.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.hihonor.search.utils.TypeToken

class AreaConfigOldVersionToJsonTypeToken : TypeToken<AreaInfoList>()
