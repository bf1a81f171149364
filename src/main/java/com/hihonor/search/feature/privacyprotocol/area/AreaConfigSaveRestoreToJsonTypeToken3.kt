/*
 * One more TypeToken subclass, its type argument also set to AreaInfoList.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.hihonor.search.utils.TypeToken

class AreaConfigSaveRestoreToJsonTypeToken3: TypeToken<AreaInfoList>()
