/*
 * Toggles and styles the system status and navigation bars of an Activity's window. Showing or
 * hiding the status bar combines three steps: the fullscreen window flag, a view tagged
 * TAG_STATUS_BAR inside the decor view, and the top margin of the view tagged TAG_OFFSET, which
 * grows or shrinks by the system status bar height. A Boolean tag under KEY_OFFSET records whether
 * that margin is currently added, so repeated show or hide calls do not stack offsets. Navigation
 * bar visibility is set by scanning decor children by resource entry name and by changing
 * systemUiVisibility bits. The color methods set a bar color together with the matching light-bar
 * flag.
 */
package com.hihonor.feed.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.hihonor.feed.R

object FeedVideoBarUtils {

    // 标记view是否已添加顶部状态栏高度偏移的tag key
    @SuppressLint("HardCodeDetector")
    private const val KEY_OFFSET = -123
    /**
     * Plain view tag that the window-level methods match with findViewWithTag to locate the view
     * whose top margin is adjusted.
     */
    private const val TAG_OFFSET = "TAG_OFFSET"


    //状态栏作为一个控件添加在布局中，给其添加一个便于获取的TAG
    private const val TAG_STATUS_BAR = "TAG_STATUS_BAR"

    /**
     * 给顶部留出一个和状态栏相同高度的距离空间。
     *
     * @param window the window of Activity
     */
    private fun addMarginTopEqualStatusBarHeight(window: Window) {
        val view = window.decorView.findViewWithTag<View?>(TAG_OFFSET) ?: return
        addMarginTopEqualStatusBarHeight(view)
    }

    /**
     * 把顶部空间去掉，恢复原提虎。
     *
     * @param window the window of Activity.
     */
    private fun subtractMarginTopEqualStatusBarHeight(window: Window) {
        val view = window.decorView.findViewWithTag<View?>(TAG_OFFSET) ?: return
        subtractMarginTopEqualStatusBarHeight(view)
    }

    /**
     * 隐藏或或显示导航栏。
     *
     * @param activity activity
     * @param isVisible true显示 ,false隐藏.
     */
    fun setNavBarVisibility(activity: Activity, isVisible: Boolean) {
        setNavBarVisibility(activity, activity.window, isVisible)
    }

    /**
     * 隐藏或或显示状态栏。
     *
     * @param activity activity
     * @param isVisible true显示 ,false隐藏.
     */
    fun setStatusBarVisibility(activity: Activity, isVisible: Boolean) {
        setStatusBarVisibility(activity.window, isVisible)
    }

    /**
     * set the visibility of the navigationbar
     *
     * @param activity activity
     * @param window window
     * @param isVisible isVisible
     */
    private fun setNavBarVisibility(activity: Activity, window: Window, isVisible: Boolean) {
        val decorView = window.decorView
        // The decor view is cast to ViewGroup without a check, and only its direct children are
        // scanned, not deeper descendants.
        val decorView2 = decorView as ViewGroup
        var i = 0
        val childCount = decorView2.childCount
        while (i < childCount) {
            val childAt = decorView2.getChildAt(i)
            val id = childAt.id
            if (id != View.NO_ID) {
                var resourceEntryName: String
                // Ids that the activity's resources cannot name throw; they are treated as an
                // empty name, so the loop moves on to the next child.
                try {
                    resourceEntryName = activity.resources.getResourceEntryName(id)
                } catch (e: Exception) {
                    resourceEntryName = ""
                }
                if ("navigationBarBackground" == resourceEntryName) {
                    // Hiding uses INVISIBLE rather than GONE, so the background child keeps its
                    // place in layout.
                    childAt.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
                }
            }
            i++
        }
        // The same mask is set when hiding and cleared when showing, leaving every other
        // systemUiVisibility bit unchanged.
        if (!isVisible) {
            decorView2.systemUiVisibility = decorView2.systemUiVisibility or
                    0x1202
        } else {
            decorView2.systemUiVisibility = decorView2.systemUiVisibility and
                    0x1202.inv()
        }
    }

    /**
     * set the visibility of the statusbar
     */
    private fun setStatusBarVisibility(window: Window, isVisible: Boolean) {
        // Showing clears fullscreen, shows the tagged status bar view and adds the top margin;
        // hiding does the mirror steps, so content is pushed down by the status bar height only
        // while the bar is shown.
        if (isVisible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            showStatusBarView(window)
            addMarginTopEqualStatusBarHeight(window)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            hideStatusBarView(window)
            subtractMarginTopEqualStatusBarHeight(window)
        }
    }

    private fun addMarginTopEqualStatusBarHeight(view: View) {
        // Replaces any earlier plain tag with TAG_OFFSET, so later window-level lookups find this
        // view.
        view.setTag(TAG_OFFSET)
        // A missing tag reads as null and counts as not yet offset; with topMargin 10 and a 60 px
        // status bar, the first call sets 70 and a second call returns here, leaving 70.
        val haveSetOffset = view.getTag(KEY_OFFSET) as Boolean?
        if (haveSetOffset != null && haveSetOffset) {
            return
        }
        // Requires the view's layout params to be MarginLayoutParams; for any other type this cast
        // throws.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin + getStatusBarHeight(),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        view.setTag(KEY_OFFSET, true)
    }

    private fun subtractMarginTopEqualStatusBarHeight(view: View) {
        val haveSetOffset = view.getTag(KEY_OFFSET) as Boolean?
        if (haveSetOffset != null && haveSetOffset) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin - getStatusBarHeight(),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            view.setTag(KEY_OFFSET, false)
        }
    }

    /**
     * get the height of the statusbar
     *
     * @return the height of the statusbar
     */
    private fun getStatusBarHeight(): Int {
        // Looks up the framework dimen status_bar_height in the system resources and returns it in
        // pixels; adding and removing the margin both use this amount.
        val resources = Resources.getSystem()
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * hide the view of the statusbar
     *
     * @param window the window of the activity
     */
    private fun hideStatusBarView(window: Window) {
        val statusBarView =
            (window.decorView as ViewGroup).findViewWithTag<View?>(
                TAG_STATUS_BAR
            )
        if (statusBarView == null) {
            return
        }
        // GONE, unlike the INVISIBLE used for the navigation background, also frees the view's
        // space in layout.
        statusBarView.visibility = View.GONE
    }

    /**
     * show the view of the statusbar
     *
     * @param window the window of the activity
     */
    private fun showStatusBarView(window: Window) {
        val statusBarView =
            (window.decorView as ViewGroup).findViewWithTag<View?>(
                TAG_STATUS_BAR
            )
        if (statusBarView == null) {
            return
        }
        statusBarView.visibility = View.VISIBLE
    }

    /**
     * 设置导航栏的背景颜色，白色或黑色，并切换导航栏的浅色模式
     *
     * @param activity       the activity
     * @param isLightDisplay is light mode
     */
    fun setNavBarBackground(activity: Activity, isLightDisplay: Boolean) {
        val decorView = activity.window.decorView
        var systemUiVis =
            decorView.systemUiVisibility
        // Light mode pairs a white bar with the light-navigation flag set, and dark mode pairs a
        // black bar with that flag cleared; other systemUiVisibility bits are kept.
        if (isLightDisplay) {
            activity.window.navigationBarColor =
                ContextCompat.getColor(activity, R.color.white)
            systemUiVis = systemUiVis or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            activity.window.navigationBarColor =
                ContextCompat.getColor(activity, R.color.black)
            systemUiVis = systemUiVis and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        decorView.systemUiVisibility = systemUiVis
    }

    /**
     * 将导航栏的背景颜色设置为近乎透明的黑色。
     *
     * @param activity the activity
     */
    fun setNavBarTransparent(activity: Activity) {
        val decorView = activity.window.decorView
        var systemUiVis = decorView.systemUiVisibility
        activity.window.navigationBarColor = 0x01000000
        // Contrast enforcement is turned off only on API 33 and above; older versions skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.window.isNavigationBarContrastEnforced = false
        }
        // The flags are ORed in, so any flags already set stay set; this method never clears a
        // flag.
        systemUiVis =
            systemUiVis or (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        decorView.systemUiVisibility = systemUiVis
    }

    /**
     * 设置状态栏的背景颜色，白色或者黑色。暗色主题时，设置为黑色，light主题时，设置为白色。
     *
     * @param activity       activity
     * @param isLightDisplay isLightDisplay
     */
    fun setStatusBarLightMode(activity: Activity, isLightDisplay: Boolean) {
        val decorView = activity.window.decorView
        var systemUiVis =
            decorView.systemUiVisibility
        // The if expression both sets statusBarColor as a side effect and yields the new flag
        // value: white with the light-status flag set, or black with it cleared.
        systemUiVis = if (isLightDisplay) {
            activity.window.statusBarColor =
                ContextCompat.getColor(activity, R.color.white)
            systemUiVis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            activity.window.statusBarColor =
                ContextCompat.getColor(activity, R.color.black)
            systemUiVis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = systemUiVis
    }
}
