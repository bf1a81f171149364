/*
 * Fixes the generic type List<SearchEngine> in a named TypeToken subclass's supertype, where
 * reflection can read it.
 */
package com.hihonor.search.feature.setting.manager

import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine
import com.hihonor.search.utils.TypeToken

internal class SearchEngineManagerGetLocalSearchEngineListFromJson1 :
    TypeToken<List<SearchEngine>>() {}
