package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Removes the home-key callbacks (HomeKeyCallbacks.INSTANCE) from the activity two seconds after it is invoked.
 */
class DelayedActivityCallbackUnregister(
    private val activity: android.app.Activity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        // If the scope was cancelled during the wait, the callbacks stay registered.
        if (scope.isActive) {
            activity.unregisterActivityLifecycleCallbacks(
                HomeKeyCallbacks.INSTANCE
            )
        }
    }
}
