/*
 * Fetches general content for a request and query through the shared storageService.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.GeneralDataReq

suspend fun getGeneralDataContent(request: GeneralDataReq, query: String) =
    DefaultHolder2.sharedInstance.storageService.getGeneralContent(request, query)
