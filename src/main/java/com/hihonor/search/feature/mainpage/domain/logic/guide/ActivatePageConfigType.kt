/*
 * Concrete TypeToken subclass whose supertype carries the nested type GuideConfig.ActivatePage.
 */
package com.hihonor.search.feature.mainpage.domain.logic.guide

import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig
import com.hihonor.search.utils.TypeToken

class ActivatePageConfigType : TypeToken<GuideConfig.ActivatePage>()
