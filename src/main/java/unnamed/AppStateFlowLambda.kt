package unnamed

import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Suspend lambda that fetches the current AppState for a package name, pushes it to a cached
 * StateFlow if one exists, and otherwise creates and caches a new one.
 */
class AppStateFlowLambda(
        private val packageName: String,
        private val repository: AppMarketInstaller
) {
    suspend fun invoke(scope: CoroutineScope): MutableStateFlow<AppState> {
        LogUtils.i("HnAppMarketInstaller", "getStateFlow $packageName init=${repository.initialize()}")
        val state: AppState = repository.taskHelper.hKCoroutineGetter(packageName, "getState")
        // Pushes the fresh state into an already cached flow so existing collectors see it.
        repository.appCallbacks[packageName]?.value = state
        var flow = repository.appCallbacks[packageName]
        // A new flow already starts with the fetched state, so no separate push is needed here.
        if (flow == null) {
            flow = MutableStateFlow(state)
            LogUtils.i("HnAppMarketInstaller", "getStateFlow $packageName create StateFlow")
            // Cached so later calls for this package reuse and update the same flow instead of
            // creating another.
            repository.appCallbacks[packageName] = flow
        }
        return flow
    }
}
