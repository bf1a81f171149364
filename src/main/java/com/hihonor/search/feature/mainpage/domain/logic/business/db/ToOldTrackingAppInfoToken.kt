/*
 * Subclasses TypeToken with TrackingAppInfo as its type argument, adding no members.
 */
package com.hihonor.search.feature.mainpage.domain.logic.business.db

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.utils.TypeToken

class ToOldTrackingAppInfoToken : TypeToken<TrackingAppInfo>()
