/*
 * Builds a PowerByItem for an item request after a two-second wait and reports it through the
 * listener inherited from Processor.
 */
package unnamed

import com.hihonor.search.feature.aiso.data.model.AisoLLM
import com.hihonor.search.feature.aiso.data.model.PowerByResp
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class LlmListUseCase : Processor() {

    override suspend fun execute(request: ViewHolderFactory) {
        // Any request that is not an ItemFactory throws ClassCastException here.
        executeUseCase(request as ItemFactory)
    }

    suspend fun executeUseCase(request: ItemFactory) {
        LogUtils.i("AiLLMListUseCase", "executeUseCase, thread: ${Thread.currentThread().name}")
        // The block waits 2000 ms and then returns a fixed one-model response; if 3000 ms pass
        // first, result is null and error is not set here.
        val result = withTimeoutOrNull(3000L) {
            delay(2000)
            PowerByResp(
                llms = mutableListOf(AisoLLM(llmName = "xxx"))
            )
        }
        val response = PowerByItem(result)
        if (result != null) {
            response.error = 0
        }

        response.request = request
        response.let { listener?.onResult(request, it) }
    }
}
