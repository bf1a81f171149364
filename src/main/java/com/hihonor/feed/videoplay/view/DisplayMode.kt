/*
 * Restricts annotated Int values to the five DisplayModeHelper display mode constants, so lint can
 * flag any other number; SOURCE retention keeps the annotation out of compiled classes.
 */
package com.hihonor.feed.videoplay.view

import androidx.annotation.IntDef
import com.hihonor.feed.videoplay.view.DisplayModeHelper.DISPLAY_MODE_ASPECT_FILL
import com.hihonor.feed.videoplay.view.DisplayModeHelper.DISPLAY_MODE_ASPECT_FILL_X
import com.hihonor.feed.videoplay.view.DisplayModeHelper.DISPLAY_MODE_ASPECT_FILL_Y
import com.hihonor.feed.videoplay.view.DisplayModeHelper.DISPLAY_MODE_ASPECT_FIT
import com.hihonor.feed.videoplay.view.DisplayModeHelper.DISPLAY_MODE_DEFAULT

/**
 * Description: 显示模式
 */
@IntDef(
    DISPLAY_MODE_DEFAULT,
    DISPLAY_MODE_ASPECT_FILL_X,
    DISPLAY_MODE_ASPECT_FILL_Y,
    DISPLAY_MODE_ASPECT_FIT,
    DISPLAY_MODE_ASPECT_FILL
)
@Retention(AnnotationRetention.SOURCE)
annotation class DisplayMode
