package com.hihonor.search.feature.mainpage.life.exposure

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity
import com.hihonor.search.utils.LogUtils
import java.util.concurrent.ConcurrentHashMap
import unnamed.AppContextHolder2
import unnamed.AppStatusLifecycleListener
import unnamed.FragmentCallback
import unnamed.LazyViewFactory

/**
 * Keeps the exposure state of the home pages: the launch source (AppStatusLifecycleListener sets it on
 * a new intent), the package the user left to (cleared when the system dialogs close), the time each
 * page was last shown (FragmentCallback mode 1 stores it under H00 / H01 / H02) and which page is shown
 * now and how often pages were shown.
 *
 * The application creates it once. Creating it hooks it up: the close-system-dialogs observer
 * (LazyViewFactory kind 3 -> TaggedObserver 26), and on every home activity its lifecycle component
 * (AppStatusLifecycleListener) and its fragment callback (FragmentCallback mode 1).
 */
class AppStatusExposureCenter {
    @JvmField
    var source: String? = null

    @JvmField
    var currentPackage: String = ""

    @JvmField
    val pageShowTimes: MutableMap<String, Long> = ConcurrentHashMap()

    /** Class name of the page shown now, null while no page is shown. */
    var currentPage: String? = null
        private set

    /** Whether a page is exposed now. */
    var isShowing = false
        private set

    /** How many times a page was exposed since the app started. */
    var showCount = 0
        private set

    init {
        instance = this
        LazyViewFactory(this, 3).invoke()
        AppContextHolder2.getApplication().registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (activity is HomeAnimActivity) {
                        activity.addComponent(AppStatusLifecycleListener(this@AppStatusExposureCenter))
                        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                            FragmentCallback(this@AppStatusExposureCenter, 1), false
                        )
                    }
                }

                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            }
        )
    }

    /** Records that the current page is (shown = true) or is no longer (false) exposed. */
    fun refresh(shown: Boolean) {
        if (shown && !isShowing) {
            showCount++
        }
        isShowing = shown
        LogUtils.i(
            TAG, "refresh shown=$shown page=$currentPage source=$source " +
                "package=$currentPackage count=$showCount"
        )
    }

    companion object {
        private const val TAG = "AppStatusExposure"

        /** The center the application created, null before that. */
        @JvmStatic
        var instance: AppStatusExposureCenter? = null
            private set

        /** A page fragment was resumed (shown = true) or paused (false). */
        @JvmStatic
        fun updateExposure(center: AppStatusExposureCenter, shown: Boolean, fragment: Fragment) {
            val page = fragment.javaClass.name
            if (shown) {
                center.currentPage = page
            } else if (center.currentPage != page) {
                // A page that is not the current one going away changes nothing.
                return
            }
            center.refresh(shown)
            if (!shown) {
                center.currentPage = null
            }
        }
    }
}
