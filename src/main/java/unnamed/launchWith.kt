package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs the block in the owner's lifecycle scope, so it is cancelled when the owner is destroyed. */
fun LifecycleOwner.launchWith(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)
