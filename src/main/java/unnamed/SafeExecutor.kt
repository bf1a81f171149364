/*
 * Runs a plain or suspending block and returns its result. If the block throws an Exception, it
 * passes the label and exception to the implementer cast as w73 and returns null.
 */
package unnamed

interface SafeExecutor {

    fun safeCall(label: String, block: () -> Any?): Any? {
        return try {
            block()
        } catch (e: Exception) {
            (this as ads_mobile_sdk.w73).a(label, e)
            null
        }
    }

    suspend fun runSafely(
        label: String,
        block: suspend () -> Any?
    ): Any? {
        return try {
            block()
        } catch (e: Exception) {
            (this as ads_mobile_sdk.w73).a(label, e)
            null
        }
    }

}
