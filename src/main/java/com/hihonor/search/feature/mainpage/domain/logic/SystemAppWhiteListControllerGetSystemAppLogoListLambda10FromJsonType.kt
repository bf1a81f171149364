/*
 * Extends TypeToken with List<SystemAppInfo?>, a non-null list that may contain null entries, as
 * its argument.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.SystemAppInfo
import com.hihonor.search.utils.TypeToken

class SystemAppWhiteListControllerGetSystemAppLogoListLambda10FromJsonType : TypeToken<List<SystemAppInfo?>>()
