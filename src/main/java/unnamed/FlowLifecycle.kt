package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** Collects this flow in owner's scope while owner is at least started. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
}

/** The same collection in the call form the result page uses: flow, owner, then a plain handler. */
fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit) {
    flow.collectWithLifecycle(owner) { action(it) }
}

/** Like collectWithLifecycle, skipping null values. */
fun <T : Any> Flow<T?>.observeNonNull(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    filterNotNull().collectWithLifecycle(owner, action)
}
