/*
 * Expands a hotel card's list once its measured expanded height exceeds the collapsed height. It
 * measures once, then up to three more times 50 ms apart while the expanded height is not greater,
 * and animates the expansion whether or not the height ever grew.
 */
package unnamed

import android.os.SystemClock
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class ExpandHeightRetry
/**
 * 重复测量展开后的高度，直到 maxH 大于 minH 或达到重试上限，然后展开。
 */
(
    private val holder: HotelCardHolder,
    private val startTime: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Throws(Exception::class)
    override suspend fun invoke(scope: CoroutineScope) {
        var retryCount = 0
        val maxRetries = 3 // 最多重试 3 次 (总耗时约 150ms)

        // 立即进行一次测量
        var maxH = holder.computeListHeight(true)
        // A null measurement keeps the previous expandedHeight, so the loop compares against
        // whatever was stored before.
        if (maxH != null) holder.expandedHeight = maxH
        LogUtils.i(
            "HotelVh",
            "clickExpand_" + retryCount + " expand minH:" + holder.collapsedHeight + ", maxH:" + holder.expandedHeight + ", cost:" + (SystemClock.elapsedRealtime() - startTime)
        )

        // 判定条件：maxH <= minH 并且重试次数没超限，就继续等。
        while ((holder.expandedHeight <= holder.collapsedHeight) && retryCount < maxRetries) {
            // Example: with collapsedHeight 120 and measurements 0, 0, 200, the loop stops after
            // the second retry and expands from 120 to 200.
            delay(50)
            retryCount++

            maxH = holder.computeListHeight(true)
            if (maxH != null) holder.expandedHeight = maxH
            LogUtils.i(
                "HotelVh",
                "clickExpand_" + retryCount + " expand minH:" + holder.collapsedHeight + ", maxH:" + holder.expandedHeight + ", cost:" + (SystemClock.elapsedRealtime() - startTime)
            )
            // 如果这次测出来 maxH > minH 了，循环条件不满足，会自动跳出
        }

        // 展开列表
        holder.animateExpand(holder.listLayout, holder.collapsedHeight, holder.expandedHeight, true)
    }
}
