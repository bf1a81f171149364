package com.hihonor.android.support.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/** Keyboard, night mode and text selection helpers of the support screens. */
object ViewUtils {

    /** True when the touch falls outside the focused text field, so the keyboard should close. */
    @JvmStatic
    fun isShouldHideKeyboard(view: View?, event: MotionEvent): Boolean {
        if (view !is EditText) return false
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        return !(event.x > left && event.x < left + view.width && event.y > top && event.y < top + view.height)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The window resizes for the keyboard, so the focused field stays visible after a change. */
    @JvmStatic
    fun adjustInputMethodDialog(context: Context) {
        (context as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    @JvmStatic
    fun isAppNightMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** Tints the text selection handles of the field (API 29+). */
    @JvmStatic
    fun setTextSelectHandleColor(textView: TextView, color: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        listOfNotNull<Drawable>(textView.textSelectHandle, textView.textSelectHandleLeft, textView.textSelectHandleRight)
            .forEach { it.setTint(color) }
    }
}
