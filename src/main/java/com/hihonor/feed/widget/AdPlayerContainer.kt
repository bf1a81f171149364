package com.hihonor.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame an ad's video player is put in. The ad holders add the player once the frame knows its
 * size, so the frame tells its [SizeChangeListener] each new size.
 */
class AdPlayerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var sizeChangeListener: SizeChangeListener? = null

    fun registerSizeChangeListener(listener: SizeChangeListener?) {
        sizeChangeListener = listener
        if (listener != null && width > 0 && height > 0) {
            listener.onSizeChanged(width, height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            sizeChangeListener?.onSizeChanged(w, h)
        }
    }
}
