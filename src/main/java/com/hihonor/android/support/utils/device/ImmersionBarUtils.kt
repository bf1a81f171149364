/*
 * Makes the activity's status bar transparent and chooses light or dark icons from the night-mode
 * bit of the configuration at call time. A later theme change is followed only if this is called
 * again. A bar that is left light in night mode would keep dark icons on a dark background.
 */
package com.hihonor.android.support.utils.device

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** The support screens' status bar: transparent, with dark icons unless the theme is dark. */
object ImmersionBarUtils {

    @Suppress("DEPRECATION")
    fun setStatusBar(activity: Activity) {
        val window = activity.window
        // statusBarColor takes effect only when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val night = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        val decor = window.decorView
        // Only the light-status-bar bit is masked in or out, so the window's other visibility
        // flags are kept.
        decor.systemUiVisibility = if (night) {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
