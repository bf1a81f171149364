/*
 * Declares a separate TypeToken subclass, again with AreaInfoList as argument.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.hihonor.search.utils.TypeToken

class AreaConfigSaveRestoreToJsonTypeToken2: TypeToken<AreaInfoList>()
