/*
 * Keeps the type List<Int?>?, a nullable list with nullable elements, as the TypeToken argument.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.utils.TypeToken

class HomePageControllerAppSugAdPosListToJsonType : TypeToken<List<Int?>?>()
