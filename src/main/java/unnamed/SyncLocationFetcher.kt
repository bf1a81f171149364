/*
 * Suspends until one location fix is reported for the given provider, or returns null right away
 * when that provider is disabled. The continuation is stored in LocationHelper.locationJob, where
 * the shared LocationHelper.locationListener can reach it, because the request itself returns
 * nothing.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.os.Build
import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SyncLocationFetcher(private val context: Context, private val provider: String) {
    suspend fun fetch(): Location? = suspendCancellableCoroutine { cont ->
        LocationHelper.locationJob = cont
        if (!LocationHelper.getLocationManager().isProviderEnabled(provider)) {
            cont.resume(null)
            return@suspendCancellableCoroutine
        }
        LogUtils.i("LocationMgr", "getSyncNetLocation")
        // Drops any earlier request on the shared listener so that only this request feeds it.
        LocationHelper.getLocationManager().removeUpdates(LocationHelper.locationListener)
        // API 30 and later use the current-location request on the main executor; older versions
        // fall back to requestSingleUpdate.
        if (Build.VERSION.SDK_INT >= 30) {
            val networkProvider = provider
            ApiCompat.requestCurrentLocation(
                LocationHelper.getLocationManager(),
                networkProvider,
                context.mainExecutor,
                LocationHelper.locationListener
            )
        } else {
            // A null looper delivers the callback on the calling thread's looper.
            LocationHelper.getLocationManager().requestSingleUpdate(provider, LocationHelper.locationListener, null)
        }
    }
}
