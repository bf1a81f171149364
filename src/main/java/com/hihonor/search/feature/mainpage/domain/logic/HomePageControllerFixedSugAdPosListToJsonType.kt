/*
 * Keeps MutableList<Int?>, a non-null list with nullable elements, as the TypeToken argument.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.utils.TypeToken

class HomePageControllerFixedSugAdPosListToJsonType : TypeToken<MutableList<Int?>>()
