/*
 * Source-retained lint constraint that limits annotated Int values to the two engine constants of
 * IVideoPlayController.
 */
package com.hihonor.feed.videoplay.playcontroller

import androidx.annotation.IntDef

/**
 * 播放引擎类型
 *
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    IVideoPlayController.EXO_VIDEO_ENGINE,
    IVideoPlayController.AV_VIDEO_ENGINE
)
annotation class VideoPlayControllerType
