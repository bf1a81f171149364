/*
 * Waits 550 ms, then finishes every activity held in ActivityStack in list order, setting keepHome
 * when one is a HomeActivity; any error is logged rather than thrown.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.finishActivitiesOrderly() {
    // 延迟后再依次关闭Activity
    delay(550)
    // Nothing is finished if the scope is no longer active when the wait ends.
    if (!isActive) {
        return
    }
    try {
        ActivityStack.activities.forEach { activity ->
            if (activity.javaClass.simpleName == "HomeActivity") {
                // 标记存在HomeActivity
                ActivityStack.keepHome = true
            }
            LogUtils.i("LocalActivityManager", "finishActivityOrderly :" + activity.javaClass.getSimpleName())
            activity.finish()
        }
    } catch (th: Throwable) {
        LogUtils.e("LocalActivityManager", "finishActivityOrderly err:${th.message}")
    }
}
