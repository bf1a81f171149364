package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Runs the block in the owner's lifecycle scope, so it is cancelled when the owner is destroyed. */
fun LifecycleOwner.launchWith(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/** Collects the flow in the owner's lifecycle scope and hands every value to the action. */
fun <T> Flow<T>.observeWith(owner: LifecycleOwner, action: (T) -> Unit): Job =
    owner.lifecycleScope.launch { collect { action(it) } }
