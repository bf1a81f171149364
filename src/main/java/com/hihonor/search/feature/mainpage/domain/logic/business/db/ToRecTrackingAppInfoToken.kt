/*
 * Another member-less TypeToken subclass, likewise parameterised with TrackingAppInfo as its type.
 */
package com.hihonor.search.feature.mainpage.domain.logic.business.db

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.utils.TypeToken

class ToRecTrackingAppInfoToken : TypeToken<TrackingAppInfo>()
