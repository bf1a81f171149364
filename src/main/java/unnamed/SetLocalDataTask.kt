package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ResultViewModel2.setLocalData's job (launched on the IO dispatcher; the 15:20 task-class form, the trailing
 * continuation is unused): publishes [data], the page's local search results, as the view model's local data,
 * which the result page collects (SearchStateCollector) and RefreshQueryUpdater reads back.
 */
class SetLocalDataTask(
    private val viewModel: ResultViewModel2,
    private val data: RefreshLocalDataBean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.localDataFlow.emit(data)
    }
}
