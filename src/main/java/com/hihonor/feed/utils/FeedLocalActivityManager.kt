/*
 * Tracks the app's live activities in creation order through an Application lifecycle callback.
 * Creation appends an activity and destruction removes it; the other lifecycle events only log.
 * The root is the oldest entry and the top is the newest, both null when the list is empty.
 * Tracking starts only after registerActivityLifecycleCallbacks receives an Application.
 */
package com.hihonor.feed.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.hihonor.servicecore.utils.Logger
import java.util.LinkedList

/**
 * activity管理类
 */
object FeedLocalActivityManager {

    private const val TAG = "LocalActivityManager"

    /**
     * Kept oldest first. getAllActivity hands out a copy, so callers cannot change this list.
     */
    private val sAllActivity: MutableList<Activity> = LinkedList<Activity>()

    fun getAllActivity(): List<Activity> {
        return sAllActivity.toList()
    }

    fun getTopActivity(): Activity? {
        if (sAllActivity.isEmpty()) {
            return null
        }
        // The last element is the most recently created activity still alive, which need not be
        // the one in the foreground.
        return sAllActivity.getOrNull(sAllActivity.size - 1)
    }

    fun getRootActivity(): Activity? {
        if (sAllActivity.isEmpty()) {
            return null
        }
        return sAllActivity.getOrNull(0)
    }

    fun addActivity(activity: Activity) {
        Logger.d(TAG, "addActivity %s", activity)
        sAllActivity.add(activity)
    }

    /**
     * Removes the first matching entry; a null or absent activity leaves the list unchanged.
     */
    fun removeActivity(activity: Activity?) {
        Logger.d(TAG, "removeActivity %s", activity)
        sAllActivity.remove(activity)
    }

    fun registerActivityLifecycleCallbacks(context: Context) {
        Logger.i(TAG, "registerActivityLifecycleCallbacks")
        // Any other Context is ignored without registering. Each call registers the same callback
        // again, so repeated calls add every new activity once per registration.
        if (context is Application) {
            context.registerActivityLifecycleCallbacks(callback)
        }
    }

    /**
     * Created without locking on first registration, then shared by every registration.
     */
    private val callback: Application.ActivityLifecycleCallbacks by lazy(LazyThreadSafetyMode.NONE) {
        object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                Logger.d(TAG, "onActivityCreated $activity")
                addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                Logger.d(TAG, "onActivityStarted $activity")
            }

            override fun onActivityResumed(activity: Activity) {
                Logger.d(TAG, "onActivityResumed $activity")
            }

            override fun onActivityPaused(activity: Activity) {
                Logger.d(TAG, "onActivityPaused $activity")
            }

            override fun onActivityStopped(activity: Activity) {
                Logger.d(TAG, "onActivityStopped $activity")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                Logger.d(TAG, "onActivityDestroyed $activity")
                removeActivity(activity)
            }
        }
    }
}
