package unnamed

import android.location.Location
import kotlin.coroutines.resume

/**
 * The location helper's update listener: the first fix resumes the request that waits for it
 * (LocationHelper.locationJob) and stops the updates.
 */
class LocationListener : android.location.LocationListener {
    override fun onLocationChanged(location: Location) {
        val job = LocationHelper.locationJob ?: return
        LocationHelper.locationJob = null
        LocationHelper.getLocationManager().removeUpdates(this)
        if (job.isActive) {
            job.resume(location)
        }
    }
}

/**
 * Whether the location listener can be registered as it is: from Android R on the platform's
 * LocationListener gives its status callbacks default bodies; before that they go through a
 * LocaleAdapter, which implements them.
 */
fun checkNetSearch(): Boolean = DeviceUtil2.isAndroidROrAbove()
