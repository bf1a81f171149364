/*
 * After 300 ms, asks the adapter's fragment to check exposure with "1".
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun HomeFeedExposureAdapter.DelayedExposureCheck() {
          delay(300L)
          fragment.checkExposure("1")
        }
