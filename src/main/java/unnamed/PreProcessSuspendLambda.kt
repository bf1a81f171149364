/*
 * Sends a query with its support info to the primary API's preprocessing call and returns the raw
 * reply, using a random UUID when no request id is given.
 */
package unnamed

import com.hihonor.search.feature.aiso.data.model.PreProcessReq
import com.hihonor.search.feature.aiso.data.model.PreProcessSupportInfo
import java.util.UUID

suspend fun preProcessRequest(
    query: String,
    supportInfo: PreProcessSupportInfo,
    requestId: String?,
    llmCode: String
): Any? {
    val api = ServiceLocator.getPrimary().api
    val request = PreProcessReq(query, supportInfo)
    return api.preProcess(request, requestId ?: UUID.randomUUID().toString(), llmCode)
}
