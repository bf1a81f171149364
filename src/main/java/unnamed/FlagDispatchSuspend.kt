/*
 * Calls LocationHelper.requestLocation with true from a suspend function.
 */
package unnamed

class FlagDispatchSuspend {
    suspend fun dispatch() {
        LocationHelper.requestLocation(true)
    }
}
