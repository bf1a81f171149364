/*
 * Shows a button whose background is a GradientButtonDrawable. The button copies its pressed state
 * into the drawable and redraws only when that state changes. The style setters pass their values
 * straight to the drawable.
 */
package com.hihonor.search.widget.gradient

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import unnamed.GradientButtonDrawable

class GradientButtonView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatButton(context, attrs, 0) {

    val gradientDrawable = GradientButtonDrawable()
    /**
     * super is never called, so the pressed state is passed on only to the drawable and not to
     * child views.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        var needInvalidate = false
        if (gradientDrawable.isPressed != pressed) {
            needInvalidate = true
        }
        gradientDrawable.isPressed = pressed
        if (needInvalidate) {
            gradientDrawable.invalidateSelf()
        }
    }

    init {
        gradientDrawable.applyBounds(gradientDrawable.bounds)
        setBackgroundDrawable(gradientDrawable)
    }

    /**
     * 设置样式 对外接口
     * @param btnStyle Int
     */
    fun setBtnStyle(btnStyle: Int) {
        gradientDrawable.btnStyle = btnStyle
        gradientDrawable.invalidateSelf()
    }

    /**
     * Unlike setBtnStyle, this does not redraw, so the new mode shows only at the next
     * invalidation.
     */
    fun setPressedColorMode(mode: Int) {
        gradientDrawable.pressedColorMode = mode
    }
}
