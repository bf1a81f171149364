/*
 * Extends TypeToken with List<SystemAppInfo?>?, where both the list and its entries may be null.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.SystemAppInfo
import com.hihonor.search.utils.TypeToken

class SystemAppWhiteListControllerGetSystemAppUpdateListLambda4FromJsonType: TypeToken<List<SystemAppInfo?>?>()
