/*
 * Keeps process-wide, copy-on-write lists of all tracked activities and of the foreground ones,
 * and treats the last entry of each as the newest. Lookups take the top activity from the
 * foreground list and scan the full list for one whose simple class name is HomeActivity. The
 * finish methods walk the full list from its last index down to 0, and finishAllActivities also
 * writes home-related flags into the shared fields.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

import androidx.activity.ComponentActivity

import com.hihonor.search.utils.LogUtils

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object ActivityStack {

    /**
     * Set to true by finishAllActivities when it reaches the home activity with isHomeClose;
     * nothing here resets it.
     */
    @JvmField
    var homeFinished = false

    /**
     * The main-thread Handler (ServiceProvider kind 27), made on first use.
     */
    @JvmField
    val cache = CommonUtils.lazyValue(27)

    @JvmField
    val activities = CopyOnWriteArrayList<Activity>()

    @JvmField
    val foregroundActivities = CopyOnWriteArrayList<Activity>()

    /**
     * finishAllActivities rewrites this for every activity it visits, so after a run it reflects
     * only the last one visited, the entry at index 0.
     */
    @JvmField
    var keepHome = false

    /**
     * Last top ComponentActivity cached by getTopComponentActivity, held weakly so that a finished
     * activity can still be collected.
     */
    @JvmField
    var activityRef: WeakReference<ComponentActivity?>? = null


    @JvmStatic
    fun finishAppTasks(activity: Activity) {
        try {
            val taskList = activity.getSystemService(Context.ACTIVITY_SERVICE).run {
                this as ActivityManager
                appTasks
            }
            taskList?.let {
                for (task in it) {
                    task.finishAndRemoveTask()
                }
            }
        } catch (e: Throwable) {
            LogUtils.e(
                "LocalActivityManager",
                e.message.toString()
            )
        }

    }

    @JvmStatic
    fun getTopActivity(): Activity? {
        if (foregroundActivities.isNotEmpty()) {
            // The last element is the top; getOrNull returns null instead of throwing if the list
            // shrank after the size check.
            return foregroundActivities.getOrNull(foregroundActivities.size - 1)
        }
        return null
    }

    @JvmStatic
    fun getTopComponentActivity(): ComponentActivity? {
        if (foregroundActivities.isNotEmpty()) {
            try {
                val activity = foregroundActivities.getOrNull(foregroundActivities.size - 1)
                // A top activity that is not a ComponentActivity replaces the cache with a
                // reference to null.
                activityRef = WeakReference(activity as? ComponentActivity)
            } catch (e: Exception) {
                LogUtils.e("LocalActivityManager", "addActivity", e)
            }
        }
        // With no foreground activity the previously cached reference is returned, which may still
        // hold an activity or may have been cleared.
        return activityRef?.get()
    }

    @JvmStatic
    fun findHomeActivity(): ComponentActivity? {
        activities.forEach {
            // Matches by simple class name only, so the first tracked HomeActivity wins; a match
            // that is not a ComponentActivity yields null.
            if (it.javaClass.simpleName == "HomeActivity") {
                return it as? ComponentActivity
            }
        }
        return null
    }

    /**
     * Finishes every tracked activity except the home activity, newest first (EventDispatchObserver
     * kind 4: the "finish non-home" event).
     */
    @JvmStatic
    fun finishNonHomeActivity() {
        for (index in activities.size - 1 downTo 0) {
            // getOrNull skips indices that no longer exist if entries are removed while the loop
            // runs.
            val activity = activities.getOrNull(index) ?: continue
            if (activity.javaClass.simpleName != "HomeActivity") {
                LogUtils.i("LocalActivityManager", "finish non home: ${activity.javaClass.simpleName}")
                activity.finish()
            }
        }
    }

    /**
     * Finishes every tracked activity, newest first.
     * @param isHomeClose Marks the home activity as finished when it is reached.
     * @param isDeleteStack Sets [keepHome] when the home activity is finished.
     * @param isFinishTask Also removes the app tasks when the home activity is closed.
     */
    @JvmStatic
    fun finishAllActivities(
        isHomeClose: Boolean = true,
        isDeleteStack: Boolean = false,
        isFinishTask: Boolean = false,
    ) {
        try {
            // previousIndex of an iterator placed at size is size - 1, so with three activities
            // the loop visits 2, 1, 0.
            for (index in activities.listIterator(activities.size).previousIndex() downTo 0) {
                activities[index].let {
                    LogUtils.i(
                        "LocalActivityManager",
                        "finish :$isHomeClose $isDeleteStack ${it.javaClass.simpleName}"
                    )
                    if (it.javaClass.simpleName == "HomeActivity" && isHomeClose) {
                        homeFinished = true
                        // Removing the app tasks needs both isHomeClose and isFinishTask.
                        if (isFinishTask) finishAppTasks(it)
                    }
                    keepHome = false
                    if (it.javaClass.simpleName == "HomeActivity" && isDeleteStack) {
                        keepHome = true
                    }
                    it.finish()
                }
            }
        } catch (ex: Throwable) {
            LogUtils.e("LocalActivityManager", "removeAllActivity err:${ex.message}")
        }

    }
}
