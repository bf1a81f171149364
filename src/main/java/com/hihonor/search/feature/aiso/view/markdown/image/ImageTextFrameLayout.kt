/*
 * A frame layout that, once inflated, installs an ImageTextAccessibilityHelper as its own
 * accessibility delegate and looks up its answer text and image container children. Hover events
 * go to that helper first and reach normal dispatch only when the helper does not consume them.
 */
package com.hihonor.search.feature.aiso.view.markdown.image

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

import com.hihonor.search.R
import com.hihonor.search.feature.aiso.view.StreamTextView

import unnamed.ImageTextAccessibilityHelper

class ImageTextFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    lateinit var hoverHandler: ImageTextAccessibilityHelper
    lateinit var answerText: StreamTextView
    lateinit var imageContainer: FrameLayout

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        // The isInitialized check covers hover events that arrive before onFinishInflate has
        // created the helper.
        if (::hoverHandler.isInitialized && hoverHandler.handleHoverEvent(event)) {
            return true
        }
        return super.dispatchHoverEvent(event)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        hoverHandler = ImageTextAccessibilityHelper(this, this).apply {
            ViewCompat.setAccessibilityDelegate(this@ImageTextFrameLayout, this)
        }
        answerText = findViewById(R.id.tv_ai_answer)
        imageContainer = findViewById(R.id.fl_images)
    }


}
