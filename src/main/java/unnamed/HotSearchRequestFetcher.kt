/*
 * Casts the application's helper to AppSearchHelper, which throws for any other type, and returns
 * its recommended hot list.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.ResultHotSearchReq

class HotSearchRequestFetcher(private val repo:MainApplication,private val request:ResultHotSearchReq) {

    suspend fun fetch():Any{
        return (repo.helper as AppSearchHelper).getRecommendHotList(request)

    }
}
