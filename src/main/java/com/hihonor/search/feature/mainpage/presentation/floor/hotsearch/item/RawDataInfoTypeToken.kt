/*
 * Subclasses TypeToken with RawDataInfo fixed, which keeps that argument in this class's generic
 * superclass.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item

import com.hihonor.search.feature.mainpage.data.remote.model.RawDataInfo
import com.hihonor.search.utils.TypeToken

class RawDataInfoTypeToken : TypeToken<RawDataInfo>()
