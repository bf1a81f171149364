/*
 * Sorts the results of a runtime permission request into granted, denied with rationale, and
 * denied without rationale, and reports each non-empty group to callbackHolder. The caller sets
 * requestCode, activity, callbackHolder and a non-null granted list before the system answers.
 * After one matching result is handled, activity and callbackHolder are cleared. The companion
 * object exposes a shared instance and finds the foreground Activity through reflection on
 * ActivityThread.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import android.util.ArrayMap
import com.hihonor.search.permission.PermissionActivity
import com.hihonor.search.utils.LogUtils
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.Continuation

class LocationPermissionHelper {
    var activity: Activity? = null
    var callbackHolder: LocateCallbackHolder? = null
    /**
     * Results that carry any other request code are ignored.
     */
    var requestCode = 0
    var firstCache: ArrayList<PermissionItem2>? = null
    var secondCache: ArrayList<PermissionItem2>? = null
    var thirdCache: ArrayList<PermissionItem2>? = null
    /**
     * It must be non-null when a result arrives. Items are appended here and not reset by this
     * class, so earlier grants stay in it.
     */
    var granted: ArrayList<PermissionItem2>? = null

    /** A request started through PermissionActivity and still waiting for the user's answer. */
    var pendingRequest: Any? = null

    /** A location request whose caller is suspended until the answer (true when granted). */
    var locationRequest: LocationRequest? = null

    class LocationRequest(val task: Continuation<Boolean>)

    /**
     * Passes the granted permission names as an array. An empty list or a null holder means no
     * callback.
     */
    fun notifyGranted(arrayList: ArrayList<PermissionItem2>) {
        if (arrayList.isEmpty()) {
            return
        }
        val strings = arrayOfNulls<String>(arrayList.size)
        for (i in arrayList.indices) {
            strings[i] = arrayList[i].permission
        }
        if (callbackHolder != null) {
            callbackHolder!!.onSystemRequestResult(strings)
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Matching the stored code keeps results from unrelated requests away from this helper.
        if (requestCode != this.requestCode) return

        // 非PermissionActivity发起的请求，结果同时回调给发起请求的activity
        if (activity != null && activity !is PermissionActivity) {
            activity!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        val rationalList = ArrayList<PermissionItem2>()
        val deniedList = ArrayList<PermissionItem2>()
        // Each permission is paired with the result at the same index. Example: [A, B, C] with
        // results granted, denied, denied, and a rationale only for B, puts A in granted, B in
        // rationalList and C in deniedList.
        for (i in permissions.indices) {
            val item = PermissionItem2(permissions[i])
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // Without an activity, the rationale cannot be checked, so the denial is counted
                // as permanent.
                if (activity != null && activity!!.shouldShowRequestPermissionRationale(permissions[i])) {
                    // 用户没有勾选“不再询问”，这也意味着有机会下次请求权限再弹框
                    rationalList.add(item)
                } else {
                    // 用户在这次（或者更早）请求权限时，勾选了“不再询问”
                    deniedList.add(item)
                }
            } else {
                granted!!.add(item)
            }
        }
        // 拒绝 + 勾选了不再询问
        if (deniedList.isNotEmpty()) {
            val removedPermission = arrayOfNulls<String>(deniedList.size)
            for (i in deniedList.indices) {
                removedPermission[i] = deniedList[i].permission
            }
            // Permanent denials are reported first, then rationale denials, then grants.
            callbackHolder?.apply {
                onPermissionDenied(removedPermission)
            }
        }
        // 拒绝（未勾选不再询问）
        if (rationalList.isNotEmpty()) {
            val removedPermission = arrayOfNulls<String>(rationalList.size)
            for (i in rationalList.indices) {
                removedPermission[i] = rationalList[i].permission
            }
            callbackHolder?.apply {
                onRationalShow(removedPermission)
            }
        }

        // 处理允许的回调
        if (granted!!.isNotEmpty() && callbackHolder != null) {
            notifyGranted(granted!!)
        }
        // The fields are cleared only after every callback has run, so a later result cannot reach
        // this activity or holder.
        activity = null
        callbackHolder = null
    }

    companion object {
        val TAG: String = LocationPermissionHelper::class.java.simpleName
        /**
         * Each read delegates to DefaultSettings2.DEFAULT.
         */
        val instance: LocationPermissionHelper
            get() = DefaultSettings2.DEFAULT

        /**
         * 通过反射同步获取当前在前台的Activity，获取失败时返回null。
         */
        fun currentActivity(): Activity? {
            var topActivity: Activity? = null
            try {
                // Reads ActivityThread's private activity map. Only the five listed reflection
                // exceptions are caught and logged. Each of them leads to a null return.
                val activityThreadClass =
                    Class.forName("android.app.ActivityThread")
                val activityThreadMethod: Method =
                    activityThreadClass.getDeclaredMethod("currentActivityThread")
                val activityThreadField: Field =
                    activityThreadClass.getDeclaredField("mActivities")
                val activityThread = activityThreadMethod.invoke(null)
                activityThreadField.setAccessible(true)
                val activities = activityThreadField.get(activityThread)
                        as ArrayMap<*, *>
                if (activities.size > 0) {
                    // 取未暂停的记录作为当前前台的activity
                    val activityRecordClass =
                        Class.forName("android.app.ActivityThread\$ActivityClientRecord")
                    val activityField = activityRecordClass.getDeclaredField("activity")
                    activityField.setAccessible(true)
                    val pausedField = activityRecordClass.getDeclaredField("paused")
                    pausedField.setAccessible(true)
                    // The first record in map order whose paused flag is false is returned. If the
                    // map is empty, or every record is paused, the result is null.
                    for (i in 0 until activities.size) {
                        val activityRecord = activities.valueAt(i)
                        if (!pausedField.getBoolean(activityRecord)) {
                            topActivity = activityField.get(activityRecord) as Activity
                            break
                        }
                    }
                }
            } catch (e: ClassNotFoundException) {
                LogUtils.e(TAG, e)
            } catch (e: NoSuchMethodException) {
                LogUtils.e(TAG, e)
            } catch (e: InvocationTargetException) {
                LogUtils.e(TAG, e)
            } catch (e: IllegalAccessException) {
                LogUtils.e(TAG, e)
            } catch (e: NoSuchFieldException) {
                LogUtils.e(TAG, e)
            }
            return topActivity
        }
    }
}
