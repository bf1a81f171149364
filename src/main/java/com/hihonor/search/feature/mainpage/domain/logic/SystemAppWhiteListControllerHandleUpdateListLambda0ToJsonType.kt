/*
 * Extends TypeToken with List<SystemAppInfo?>, a list of nullable entries, keeping that generic
 * type in the class signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.SystemAppInfo
import com.hihonor.search.utils.TypeToken

class SystemAppWhiteListControllerHandleUpdateListLambda0ToJsonType : TypeToken<List<SystemAppInfo?>>()
