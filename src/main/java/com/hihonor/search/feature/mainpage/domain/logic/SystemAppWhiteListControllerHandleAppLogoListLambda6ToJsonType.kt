/*
 * Extends TypeToken with List<SystemAppInfo?>, a non-null list whose entries may be null, as its
 * argument.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.SystemAppInfo
import com.hihonor.search.utils.TypeToken

class SystemAppWhiteListControllerHandleAppLogoListLambda6ToJsonType : TypeToken<List<SystemAppInfo?>>()
