package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The escape-config events of config pushes (Dispatcher.dispatch posts each EscapeConfig here);
 * the application collects them once (IoDispatchBlock) and applies each through ConfigEmitter.
 */
object ConfigEventBus {
    @JvmField
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}
