package com.hihonor.servicecore.utils

import android.content.Context
import android.widget.Toast
import unnamed.AppContextHolder2

object ToastUtils {
    private const val TAG = "ToastUtils"

    private var toast: Toast? by Weak()

    /**
     * cancel
     */
    fun cancel() {
        // The toast is held through a Weak delegate, so it may already be null here.
        toast?.cancel()
        toast = null
    }

    /**
     * show
     * @param context Context
     * @param msg String
     * @param duration Int
     */
    fun showMessage(context: Context, msg: String, duration: Int = Toast.LENGTH_SHORT) {
        try {
            // Cancels the previous toast first so messages replace each other instead of queuing.
            toast?.cancel()
            toast = Toast.makeText(context, msg, duration)
            toast?.show()
        } catch (e: Exception) {
            Logger.e(TAG, e)
        }
    }

    /** A short toast of the string resource, on the application context; the caller shows it. */
    fun makeText(resId: Int): Toast = Toast.makeText(AppContextHolder2.getAppContext(), resId, Toast.LENGTH_SHORT)
}
