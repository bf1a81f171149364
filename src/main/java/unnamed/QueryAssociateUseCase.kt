package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateReq
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateRsp
import com.hihonor.search.utils.LogUtils

class QueryAssociateUseCase(
    private val req: QueryAssociateReq,
    private val word: String,
    private val codeHolder: ValueHolder<String>,
    private val messageHolder: ValueHolder<String>,
    private val appCount: IntHolder,
    private val gameCount: IntHolder,
    private val quickServiceCount: IntHolder,
    private val activityCount: IntHolder,
    private val bannerCount: IntHolder,
    private val midBannerCount: IntHolder,
) {
    suspend fun execute(): QueryAssociateRsp? {
        val remoteRepo = NetworkModule.remoteRepo
        val remoteRsp: ResponseTemplate = remoteRepo.queryAssociate(req, word)
        // A missing code is stored as "-1" so callers never see null and it never matches the
        // success code "1".
        codeHolder.value = remoteRsp.code ?: "-1"
        messageHolder.value = remoteRsp.cnMessage ?: ""
        (remoteRsp.data as QueryAssociateRsp?).apply {
            appCount.value = this?.appCard?.appList?.size ?: 0
            gameCount.value = this?.gameCard?.gameList?.size ?: 0
            quickServiceCount.value = this?.quickServiceInfo?.list?.size ?: 0
            activityCount.value = this?.activityList?.size ?: 0
            bannerCount.value = this?.associateBannerInfo?.bannerList?.size ?: 0
            midBannerCount.value = this?.associateMidBannerInfo?.bannerList?.size ?: 0
            LogUtils.i(
                "RemoteRepo",
                "getAssociate, word:${this?.list?.size}, act:${activityCount.value}," +
                        "tBan:${bannerCount.value},mBan:${midBannerCount.value},expAS:${appCount.value}," +
                        "expGC:${gameCount.value},quick:${quickServiceCount.value}"
            )
        }
        // Data is returned only when the code is "1"; any other code yields null, even if data is
        // present.
        return if (codeHolder.value == "1") {
            remoteRsp.data as QueryAssociateRsp?
        } else null
    }
}
