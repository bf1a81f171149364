/*
 * Detail-page view model that adds nothing to BaseViewModel beyond fixing its type to
 * LittleVideoData.
 */
package com.hihonor.feed.ui.mixvideo.viewmodel

import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.ui.viewmodel.BaseViewModel

class MixVideoDetailViewModel : BaseViewModel<LittleVideoData>()
