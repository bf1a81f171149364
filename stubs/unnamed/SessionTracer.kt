package unnamed

import android.util.Log

/**
 * Stand-in for the cross-device transfer kit's session tracer (the device SDK's, not present here):
 * a received command's trace id (the last 16 bytes of the frame) tags the lines it logs; the SDK's
 * trace upload is not rebuilt, so the lines go to the log only.
 */
class SessionTracer(traceId: ByteArray) {
    private val tag = traceId.joinToString("") { "%02x".format(it) }
    private var startedAt = 0L

    fun start() {
        startedAt = System.currentTimeMillis()
    }

    /** level: 2 verbose, 3 debug (android.util.Log's levels); format takes args as String.format. */
    fun log(level: Int, format: String, vararg args: Any?) {
        Log.println(level, "SessionTracer", "[$tag +${System.currentTimeMillis() - startedAt}ms] " + format.format(*args))
    }
}
