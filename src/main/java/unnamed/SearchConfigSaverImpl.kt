package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.SearchConfigRsp

/**
 * The AI search plugin's config callback ([ServicePair.callbackHandler]): hands the remote config
 * response to [SearchConfigSaver].
 */
class SearchConfigSaverImpl {
    suspend operator fun invoke(rsp: SearchConfigRsp?, clear: Boolean) = SearchConfigSaver(rsp, clear)
}
