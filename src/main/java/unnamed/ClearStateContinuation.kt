/*
 * Calls LocationHelper.requestLocation with the argument false and does nothing else.
 */
package unnamed

    suspend fun clearState(){
        LocationHelper.requestLocation(false)
    }
