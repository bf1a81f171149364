/*
 * Builds an Awareness snapshot request keyed "VolcanoSearchCityPolygon" with an empty Bundle and
 * dispatches it with a CityPolygonCallback. After a five-second wait it calls
 * LocationHelper.requestLocation(false).
 */
package unnamed

import android.os.Bundle
import com.hihonor.awareness.client.serviceInterface.AwarenessRequest
import com.hihonor.awareness.client.serviceInterface.AwarenessSnapshot
import kotlinx.coroutines.delay

/**
 * 请求城市多边形快照，5 秒后调用 [LocationHelper.requestLocation]
 */
suspend fun CityPolygonQuery() {
    val params = Bundle()
    val awarenessCityPolygonSnapshot = AwarenessSnapshot()
    awarenessCityPolygonSnapshot.key = "VolcanoSearchCityPolygon"
    awarenessCityPolygonSnapshot.type = "CityPolygonSnapshot"
    awarenessCityPolygonSnapshot.parameters = params

    val queryCityPolygonCallback = CityPolygonCallback()
    val uiStateSnapshotRequest: AwarenessRequest =
        AwarenessRequestBuilder.forSnapshot(
            awarenessCityPolygonSnapshot,
            queryCityPolygonCallback,
        )
            .buildAwarenessRequest(AppContextHolder2.getApplication())

    AwarenessClient.getInstance(AppContextHolder2.getApplication())
        .dispatchRequest(uiStateSnapshotRequest)
    // Nothing here waits for the callback, so the location request follows dispatch by five
    // seconds whether or not a reply came. Cancelling the coroutine during the wait skips the
    // request.
    delay(5_000)
    LocationHelper.requestLocation(false)
}
