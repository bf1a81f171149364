package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LifecycleOwner

/** Network, string and lifecycle lookups through the application context. */
object Utils {
    /** Whether the active network has internet capability. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val cm = AppContextHolder2.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE)
            as? ConnectivityManager ?: return false
        return try {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (e: SecurityException) {
            false
        }
    }

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String =
        AppContextHolder2.getAppContext().getString(id, *args)

    /** The lifecycle owner behind context; LifecycleUtils holds the lookup. */
    @JvmStatic
    fun findLifecycleOwner(context: Context?): LifecycleOwner? = LifecycleUtils.findLifecycleOwner(context)
}
