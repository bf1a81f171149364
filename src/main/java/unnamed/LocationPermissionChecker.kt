package unnamed

import android.Manifest

/**
 * Whether the app may ask for the device location: coarse location, or fine location when
 * [hasPermission] is asked for a precise fix.
 */
class LocationPermissionChecker private constructor() {
    fun hasPermission(precise: Boolean): Boolean {
        val context = AppContextHolder2.getAppContext()
        return if (precise) {
            context.checkPermissionGrant(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            context.checkPermissionGrant(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                context.checkPermissionGrant(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    companion object {
        @JvmField
        val instance = LocationPermissionChecker()
    }
}
