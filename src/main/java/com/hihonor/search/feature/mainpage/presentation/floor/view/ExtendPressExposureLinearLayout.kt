package com.hihonor.search.feature.mainpage.presentation.floor.view

import android.content.Context
import android.util.AttributeSet
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout

/**
 * An ExposureLinearLayout (it carries its row's exposure data) that shows its pressed highlight
 * widened by extendSize pixels on each side (see ExtendPressOverlay).
 */
class ExtendPressExposureLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ExposureLinearLayout(context, attrs, defStyleAttr) {

    var extendSize = 0

    /** Whether the pressed highlight shows at all (a card row turns it off for its root). */
    var overlayEnabled = true

    private val pressOverlay = ExtendPressOverlay(this)

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        pressOverlay.update(pressed && overlayEnabled, extendSize)
    }
}
