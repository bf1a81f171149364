/*
 * Keeps MutableList<Int?>?, where both the list and its elements may be null, as the TypeToken
 * argument.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.utils.TypeToken

class HomePageControllerGoogleFixedSugAdPosListToJsonType : TypeToken<MutableList<Int?>?>()
