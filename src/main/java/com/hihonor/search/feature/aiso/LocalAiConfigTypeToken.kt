/*
 * Concrete TypeToken subclass that records LocalAiCfg in its generic superclass.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.feature.mainpage.data.remote.model.LocalAiCfg
import com.hihonor.search.utils.TypeToken

class LocalAiConfigTypeToken : TypeToken<LocalAiCfg>()
