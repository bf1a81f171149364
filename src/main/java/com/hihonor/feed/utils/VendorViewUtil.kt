/*
 * Creates a focusable, wrap-content PopupWindow whose content view is the given view. It prefers a
 * vendor HwPopupWindow subclass loaded by reflection and falls back to the framework PopupWindow
 * built with the same arguments.
 */
package com.hihonor.feed.utils

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.LogUtils
import java.lang.reflect.Constructor

object VendorViewUtil {
    private var POPUP_WINDOW = ""

    fun newPopupWindow(parent: View): PopupWindow {
        // The vendor class name is rebuilt by DeviceUtils.appendVendor on every call, and the
        // result overwrites the shared POPUP_WINDOW field.
        POPUP_WINDOW = DeviceUtils.appendVendor(
            StringBuilder(),
            ".android.widget.HwPopupWindow"
        ).toString()
        return try {
            val className: Class<*> = Class.forName(POPUP_WINDOW)
            // In Kotlin, Int::class.java and Boolean::class.java are the primitive int and boolean
            // classes, so this looks up a (View, int, int, boolean) constructor.
            val specificFunction: Constructor<*>? = className.getConstructor(
                View::class.java,
                Int::class.java,
                Int::class.java,
                Boolean::class.java
            )
            specificFunction?.newInstance(
                parent,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ) as PopupWindow
        } catch (e: Exception) {
            // Any Exception, such as a missing class, a missing constructor or a failed cast, ends
            // up here. Errors are not caught.
            val popupWindow = PopupWindow(
                parent,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            LogUtils.e(
                "ToolBarUtil",
                "newPopupWindow",
                e
            )
            popupWindow
        }
    }

}
