package unnamed

import android.os.Build
import com.hihonor.android.os.SystemPropertiesEx

object DeviceUtils2 {
    val breakpoint9 = lazy { breakpointValue(9) }
    val breakpoint10 = lazy { breakpointValue(10) }
    val breakpoint11 = lazy { breakpointValue(11) }
    val breakpoint12 = lazy { breakpointValue(12) }
    val breakpoint13 = lazy { breakpointValue(13) }
    val breakpoint14 = lazy { breakpointValue(14) }

    var udid = ""

    /**
     * The debug mock-server mode: requests then carry x-mock and the HTTP log shows the mock file
     * instead of the body (HeaderInterceptor2, HttpLogInterceptor2). No mock server is set up here,
     * so it stays off.
     */
    @JvmField
    var isMockEnabled = false

    /** Id of this app process in the analytics events: 32 hex characters, made once per process. */
    val uuid: String by lazy { java.util.UUID.randomUUID().toString().replace("-", "") }

    val brand: String
        get() = SystemPropertiesEx.get("ro.product.brand", "") ?: ""

    val magicVersion: String
        get() = SystemPropertiesEx.get("ro.build.version.magic", "") ?: ""

    val displayId: String
        get() = SystemPropertiesEx.get("ro.build.display.id", "").let {
            if (it == null
                || it.isBlank()
            ) (SystemPropertiesEx.get("ro.honor.build.display.id", "") ?: "") else it
        }

    val isTablet: Boolean
        get() = "tablet" == SystemPropertiesEx.get("ro.build.characteristics", "")

    /** The window is compact: less than 600 dp wide on its shortest side (a phone, not a tablet or unfolded screen). */
    val isCompactLayout: Boolean
        get() = android.content.res.Resources.getSystem().configuration.smallestScreenWidthDp < 600


    /** The device value each breakpoint holds (also ServiceProvider's kinds 9 to 14). */
    @JvmStatic
    fun breakpointValue(index: Int): Any = when (index) {
        9 -> {
            Build.MODEL
                ?: ""
        }

        10 -> brand
        11 -> magicVersion
        12 -> displayId
        13 -> isTablet
        else -> {
            // The cast throws if the breakpoint value is not a Boolean.
            if (breakpoint13.value as Boolean) {
                "PAD"
            } else {
                "PHONE"
            }
        }
    }

    val getUdid: String
        get() {
            // A non-empty cached value is reused; an empty one triggers another lookup on every
            // read.
            if (udid.isNotEmpty()) {
                return udid
            }
            return try {
                // Looked up by reflection; any Throwable is logged and the current value, possibly
                // empty, returned.
                val c = Class.forName("com.hihonor.android.os.Build")
                val ms = c.getDeclaredMethod("getUDID")
                // Invoked with the class as receiver, so getUDID is treated as a static method.
                udid = ms.invoke(c) as String

                udid
            } catch (e: Throwable) {
                Logger.logError("DeviceUtils", "getUDID error", e)
                udid
            }
        }

}
