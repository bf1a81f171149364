package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The result page's tag and tip actions go into ResultViewModel2's pending intents, the shared
 * flow its tag and tip handlers read.
 */
fun ResultViewModel2.dispatchTagAction(action: TagAction) {
    viewModelScope.launch { pendingIntentChannel.emit(action) }
}

fun ResultViewModel2.dispatchTipAction(action: TagAction) {
    viewModelScope.launch { pendingIntentChannel.emit(action) }
}
