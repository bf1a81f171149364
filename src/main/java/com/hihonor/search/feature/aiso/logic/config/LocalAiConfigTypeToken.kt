/*
 * Subclasses TypeToken so the LocalAiCfg type argument stays in its generic superclass.
 */
package com.hihonor.search.feature.aiso.logic.config

import com.hihonor.search.feature.mainpage.data.remote.model.LocalAiCfg
import com.hihonor.search.utils.TypeToken

class LocalAiConfigTypeToken : TypeToken<LocalAiCfg>()
