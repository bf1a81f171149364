/*
 * Subclasses TypeToken with LocalSearchEngines so that type argument stays recorded in the class's
 * generic supertype.
 */
package com.hihonor.search.feature.setting.manager

import com.hihonor.search.feature.mainpage.data.remote.model.LocalSearchEngines
import com.hihonor.search.utils.TypeToken

internal class SearchEngineManagerGetLocalSearchEngineListFromJson2 :
    TypeToken<LocalSearchEngines>() {}
