/*
 * Runs as a suspending block in a scope and pushes the new Configuration into the view model's
 * refreshEvents.
 */
package unnamed

import android.content.res.Configuration
import kotlinx.coroutines.CoroutineScope

class ConfigurationEmitter(val repository: HomeViewModel2, val newConfig: Configuration) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.refreshEvents.emit(newConfig)
    }
}
