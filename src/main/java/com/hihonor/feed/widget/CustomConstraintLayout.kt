package com.hihonor.feed.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root of the feedback popup (layout hwpopupwindow_view). It tells its owner when its laid-out size
 * changes (layout listener: size changed?, width, height), so the popup can be placed once its real
 * size is known, and when a configuration change moves the screen under it (change listener:
 * dismiss needed?), so a popup placed against the old screen is dismissed.
 */
class CustomConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var layoutListener: ((isSizeChanged: Boolean, width: Int, height: Int) -> Unit)? = null

    private var changeListener: ((isDismissNeeded: Boolean) -> Unit)? = null

    private var lastWidth = -1

    private var lastHeight = -1

    private var lastOrientation = context.resources.configuration.orientation

    private var lastScreenWidthDp = context.resources.configuration.screenWidthDp

    fun setLayoutListener(listener: ((isSizeChanged: Boolean, width: Int, height: Int) -> Unit)?) {
        layoutListener = listener
    }

    fun setChangeListener(listener: ((isDismissNeeded: Boolean) -> Unit)?) {
        changeListener = listener
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val isSizeChanged = width != lastWidth || height != lastHeight
        lastWidth = width
        lastHeight = height
        layoutListener?.invoke(isSizeChanged, width, height)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isDismissNeeded = newConfig.orientation != lastOrientation ||
            newConfig.screenWidthDp != lastScreenWidthDp
        lastOrientation = newConfig.orientation
        lastScreenWidthDp = newConfig.screenWidthDp
        changeListener?.invoke(isDismissNeeded)
    }
}
