package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the given suspend block
fun setupInternal(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
