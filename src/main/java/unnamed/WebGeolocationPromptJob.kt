package unnamed

import android.webkit.GeolocationPermissions
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity
import com.hihonor.search.utils.LogUtils
import java.lang.ref.SoftReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun promptGeolocation(
    activity: WebDetailActivity,
    origin: String,
    callback: GeolocationPermissions.Callback
) {
    // A finishing or destroyed activity gets no check and no dialog.
    if (activity.isFinishing || activity.isDestroyed) {
        LogUtils.i("WebDetailActivity", "activity isFinishing")
        return
    }
    // The flag is true only while the permission check runs.
    activity.isRequestingPermission = true
    val hasPermission = ViewFinder.checkLocationPermission(activity)
    activity.isRequestingPermission = false
    if (hasPermission) {
        // The dialog appears only when permission is held. Otherwise the callback is not invoked
        // here.
        SoftReference(activity).get()?.showGeolocationDialog(origin, callback)
    }
}

/**
 * The location permission request SearchActionReference kind 4 launches in the web page's lifecycle scope
 * when the web page asks for the location and the app does not hold the permission yet (the trailing
 * continuation the Java caller passes is unused).
 */
class LocationPermissionRequest(
    private val activity: WebDetailActivity,
    private val origin: String,
    private val callback: GeolocationPermissions.Callback,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = promptGeolocation(activity, origin, callback)
}
