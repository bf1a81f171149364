/*
 * Declares a TypeToken subclass whose type argument is List<ChgNoticeInfoList>.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.hihonor.search.utils.TypeToken

class AreaConfigSaveRestoreToJsonTypeToken1 : TypeToken<List<ChgNoticeInfoList>>()
