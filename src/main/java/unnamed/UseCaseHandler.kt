package unnamed

import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.liveeventbus.core.LiveEvent
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.runBlocking

/**
 * Runs use cases: post(request, callback) takes the request's Processor (createProcessor), hands it
 * the request and the callback (wrapped in RequestDispatcher, which delivers the response on the
 * main thread) and runs it on the shared use-case pool (UseCaseExecutors.useCaseExecutor).
 */
object UseCaseHandler {
    private const val TAG = "UseCaseHandler"

    @JvmStatic
    fun post(request: ViewHolderFactory, callback: ActionResultListener) {
        val processor = request.createProcessor()
        processor.factory = request
        processor.listener = RequestDispatcher(callback)
        SharedInstances3.secondInstance.useCaseExecutor.execute {
            try {
                runBlocking { processor.execute(request) }
            } catch (e: Exception) {
                LogUtils.e(TAG, "use case failed: $request: $e")
            }
        }
    }
}

/**
 * A use-case callback that posts each response on the event bus under the response's class, where
 * the pages observing that response type receive it.
 */
class UseCaseBusCallback : ActionResultListener {
    override fun onResult(useCase: ViewHolderFactory, response: UseCaseResponse) {
        @Suppress("UNCHECKED_CAST")
        LiveEventBus.get(response.javaClass as Class<LiveEvent>).post(response)
    }
}
