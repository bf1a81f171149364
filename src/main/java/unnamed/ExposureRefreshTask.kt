/*
 * After waiting 300 ms, rechecks the host's exposure, if it has a helper, and sends a scroll to
 * each helper registered for its activity.
 */
package unnamed

import kotlinx.coroutines.delay

class ExposureRefreshTask(
    val pageId: String,
    val host: HotFloorAdapter,
) {

    suspend operator fun invoke() {

        delay(300)

        host.exposureHelper?.checkExposure()
        SharedInstances2.instance.getHelpers(host.activity).forEach { helper ->
            helper.onScroll()
        }
    }
}
