/*
 * Captures SearchEngine as the TypeToken type argument in this named subclass's generic supertype.
 */
package com.hihonor.search.feature.setting.manager

import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine
import com.hihonor.search.utils.TypeToken

internal class SearchEngineManagerSaveUserSearchEngineToJson1 : TypeToken<SearchEngine>() {}
