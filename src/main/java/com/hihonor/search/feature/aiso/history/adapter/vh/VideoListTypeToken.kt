package com.hihonor.search.feature.aiso.history.adapter.vh

import com.hihonor.search.feature.aiso.data.model.VideoItem
import com.hihonor.search.utils.TypeToken

/**
 * TypeToken for List<VideoItem> type
 */
class VideoListTypeToken : TypeToken<List<VideoItem>>()
