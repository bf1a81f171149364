package unnamed

import android.content.Context
import android.location.Location
import android.os.Bundle

/**
 * Hands location fixes on to [listener] on devices before Android R, whose LocationListener has
 * no default bodies for the provider and status callbacks (they do nothing here).
 */
class LocaleAdapter(
    private val listener: android.location.LocationListener,
    private val context: Context,
) : android.location.LocationListener {
    override fun onLocationChanged(location: Location) {
        listener.onLocationChanged(location)
    }

    @Deprecated("Deprecated in the platform")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }
}
