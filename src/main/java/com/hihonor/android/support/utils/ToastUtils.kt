package com.hihonor.android.support.utils

import android.content.Context
import android.widget.Toast

/** The support screens' short toast, on the application context set first. */
object ToastUtils {
    private var appContext: Context? = null
    private var toast: Toast? = null

    @JvmStatic
    fun setContext(context: Context) {
        appContext = context.applicationContext
    }

    /** Shows the text, replacing a toast still on screen. */
    @JvmStatic
    fun show(text: String) {
        val context = appContext ?: return
        toast?.cancel()
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT).also { it.show() }
    }
}
