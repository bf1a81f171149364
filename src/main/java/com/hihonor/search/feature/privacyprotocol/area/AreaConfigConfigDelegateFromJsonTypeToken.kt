/*
 * Declares a TypeToken subclass whose type argument is AreaInfoList.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.hihonor.search.utils.TypeToken

class AreaConfigConfigDelegateFromJsonTypeToken: TypeToken<AreaInfoList>()
