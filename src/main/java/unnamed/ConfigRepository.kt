package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.ConfigQueryBody
import com.hihonor.search.feature.mainpage.data.remote.model.SearchConfigRsp
import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigReq
import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp

/**
 * The cloud config requests of ConfigController (the aggregated terminal config and the switch
 * config), sent through the main page API. The request id goes out as the request nonce, so the
 * server's answer can be matched to the id that ConfigController stores and tracks.
 */
internal class ConfigRepository(private val api: HotSearchApi) {

    suspend fun getConfigDataNew(body: ConfigQueryBody, reqId: String): ResponseTemplate<SearchConfigRsp> =
        api.queryConfig(body, reqId)

    suspend fun getSwitchConfig(req: SearchSwitchConfigReq, reqId: String): ResponseTemplate<List<SearchSwitchConfigRsp>> =
        api.getConfigByCode(req, reqId)
}
