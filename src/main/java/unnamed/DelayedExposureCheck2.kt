/*
 * After waiting 300 ms, reruns the page's exposure check and then replays a scroll on every
 * exposure helper registered for the page's owner.
 */
package unnamed

import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import kotlinx.coroutines.delay

internal class DelayedExposureCheck2(
    private val tag: String,
    private val page: Pair<*, *>
) {
    suspend fun invoke() {
        delay(300L)
        page.exposureChecker.checkExposure()
        for (helper: RecyclerViewExposureHelper in ExposureHelperRegistry.getHelpers(page.exposureOwner)) {
            helper.onScroll()
        }
    }
}
