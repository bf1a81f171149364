package unnamed

import android.content.Context
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1

/**
 * Starts the services that may run only once the privacy agreement is signed: the service route
 * (GRS) client for the device's country and the analytics collector's address through it. The
 * start (AppInitCoroutine) and the agreement page (on agree) call it; it runs once.
 * [onFail] receives the fail result ("2": the bundled route had to be used) for the GRS report.
 */
object ServiceInitializer {
    /** 0 not started, 1 started. */
    @JvmField
    @Volatile
    var state = 0

    @JvmStatic
    fun initialize(app: Context, isSigned: () -> Boolean, onFail: (String) -> Any?) {
        if (!isSigned()) {
            LogUtils.i("ServiceInitializer", "agreement not signed, services wait")
            return
        }
        synchronized(this) {
            if (state != 0) return
            state = 1
        }
        val country = AreaControl.countryCode
        GrsManager.onAreaChanged(null, null, country, null)
        AppCoroutineScope.launch(Dispatchers.IO) {
            val url = GrsManager.getGrsUrl("com.hihonor.hianalytics", "ROOT", country, object : Function1<Any?, Any?> {
                override fun invoke(p1: Any?): Any? = onFail(p1.toString())
            })
            LogUtils.i("ServiceInitializer", "services started for ${app.packageName}, collector route found: ${!url.isNullOrEmpty()}")
        }
    }
}
