package unnamed

import com.hihonor.search.appinstaller.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The install state of one package as a page observes it: the market's callbacks update it
 * (InstallClientListener), collectors get each new state.
 */
class AppStateFlowImpl(initial: AppState) {
    private val state = MutableStateFlow(initial)

    val flow: StateFlow<AppState> get() = state

    var value: AppState
        get() = state.value
        set(value) {
            state.value = value
        }

    fun updateValue(value: AppState) {
        state.value = value
    }
}
