package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The read-only face of a view model's mutable state flow (what asStateFlow hands out): the view
 * models keep the mutable flow and give screens this one to observe.
 */
class FlowWrapper2<T>(val flow: StateFlow<T>) : StateFlow<T> by flow {
    /** Some callers read the state through this name, others through flow (repository.stateFlow.value / collect). */
    val stateFlow: StateFlow<T>
        get() = this
}
