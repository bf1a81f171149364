package com.hihonor.android.support.utils.multiscreen

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * The support screens' column grid: 4 columns on a phone (under 600dp), 8 on a small tablet or a
 * phone in landscape (under 840dp), 12 wider; 24dp side margins and 16dp gutters between columns.
 */
object ScreenCompat {
    private const val MARGIN_DP = 24f
    private const val GUTTER_DP = 16f

    @JvmStatic
    fun getGridSize(context: Context): Int {
        val widthDp = context.resources.configuration.screenWidthDp
        return when {
            widthDp < 600 -> 4
            widthDp < 840 -> 8
            else -> 12
        }
    }

    /** Width in pixels of the screen; with a cutout the window's inset side is left out. */
    @JvmStatic
    fun getScreenWidth(context: Context, isCutout: Boolean): Int {
        val width = context.resources.displayMetrics.widthPixels
        if (!isCutout || context !is Activity) return width
        val cutout = context.window?.decorView?.rootWindowInsets?.displayCutout ?: return width
        return width - cutout.safeInsetLeft - cutout.safeInsetRight
    }

    @JvmStatic
    fun isCutout(activity: Activity): Boolean =
        activity.window?.decorView?.rootWindowInsets?.displayCutout != null

    /** Gives the view the grid's side margins. */
    @JvmStatic
    fun initMargin(context: Context, view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val margin = dp(context, MARGIN_DP).toInt()
        params.leftMargin = margin
        params.rightMargin = margin
        view.layoutParams = params
    }

    /** Width in pixels of the given number of grid columns with the gutters between them. */
    @JvmStatic
    fun calcViewWidth(context: Context, columns: Int): Float {
        val grid = getGridSize(context)
        val margin = dp(context, MARGIN_DP)
        val gutter = dp(context, GUTTER_DP)
        val total = context.resources.displayMetrics.widthPixels - 2 * margin
        val column = (total - gutter * (grid - 1)) / grid
        return column * columns + gutter * (columns - 1)
    }

    private fun dp(context: Context, value: Float): Float = value * context.resources.displayMetrics.density
}
