/*
 * Subclasses TypeToken with UrlParams as its type argument and declares nothing else.
 */
package com.hihonor.search.feature.mainpage.domain.logic.business.db

import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.utils.TypeToken

class ToOldUrlParamsToken : TypeToken<UrlParams>()
