package unnamed

import android.os.PowerManager
import kotlinx.coroutines.CoroutineScope

/**
 * The screen-off timer that HomeKeyReceiver and ScreenActionReceiver launch on SCREEN_OFF (written
 * from their calls): it runs ScreenOffWatcher's check of the power manager in the launching scope.
 */
class ScreenOffBlock(private val powerManager: PowerManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ScreenOffWatcher(powerManager).watch(scope)
}

/**
 * What ScreenOffWatcher does once it sees the screen off (its only caller): the same close as the
 * receivers' screen-on path (ActivityStack.finishAllActivities(true, false, true)), so the search
 * pages are not left open behind the lock screen.
 */
internal fun handleScreenOff() {
    ActivityStack.finishAllActivities(true, false, true)
}
