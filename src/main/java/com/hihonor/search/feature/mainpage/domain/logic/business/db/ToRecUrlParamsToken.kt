/*
 * Another member-less TypeToken subclass, likewise parameterised with UrlParams as its type.
 */
package com.hihonor.search.feature.mainpage.domain.logic.business.db

import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.utils.TypeToken

class ToRecUrlParamsToken : TypeToken<UrlParams>()
