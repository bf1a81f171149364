/*
 * Polls the screen state up to 20 times, 50 ms apart, which is about one second. On the first
 * screen-off reading, it runs handleScreenOff on the main dispatcher and stops.
 */
package unnamed

import android.os.PowerManager
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ScreenOffWatcher(private val mPowerManager: PowerManager) {
    /**
     * 检查是否息屏
     */
    @Suppress("detekt.MagicNumber")
    suspend fun watch(scope: CoroutineScope) {
        repeat(20) {
            //当前屏幕状态为息屏
            val screenOff = !mPowerManager.isScreenOn
            LogUtils.i("LockScreen", "screenOff:$screenOff")
            if (screenOff) {
                withContext(Dispatchers.Main) {
                    handleScreenOff()
                }
                return
            }

            // Checks the scope after each wait, so the loop ends early once the scope is
            // cancelled.
            delay(50)

            //协程作用域被取消
            if (!scope.isActive) {
                return
            }
        }
    }
}
