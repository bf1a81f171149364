/*
 * Fetches associate results for one word from the shared user service and reports the outcome
 * through callbacks supplied by the caller. run() pushes the response code and message first. It
 * then pushes the sizes of six card lists, logs them, and returns the payload only when the code
 * is "1". Every callback is called inside run before it returns, in the order code, message, then
 * the six counts.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateReq
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateRsp
import com.hihonor.search.utils.LogUtils

class QueryAssociateUseCase(
    private val req: QueryAssociateReq,
    private val word: String,
    private val codeHolder: (String) -> Unit,
    private val messageHolder: (String) -> Unit,
    private val appCount: (Int) -> Unit,
    private val gameCount: (Int) -> Unit,
    private val quickServiceCount: (Int) -> Unit,
    private val activityCount: (Int) -> Unit,
    private val bannerCount: (Int) -> Unit,
    private val midBannerCount: (Int) -> Unit,
) {
    // RemoteSearchRepo.queryAssociate hands in setters for the status it tracks and calls run().
    suspend fun run(): QueryAssociateRsp? {
        val remoteRepo = DefaultHolder2.sharedInstance.userService
        val remoteRsp: ResponseTemplate<QueryAssociateRsp?> = remoteRepo.queryAssociate(req, word)
        // A null code becomes "-1". That value never equals "1", so a missing code always makes
        // run() return null.
        val code = remoteRsp.code ?: "-1"
        codeHolder(code)
        messageHolder(remoteRsp.cnMessage ?: "")
        (remoteRsp.data as QueryAssociateRsp?).apply {
            // Each count falls back to 0 when the payload or any list on the way to it is null.
            // For example, a response with no appCard gives apps = 0.
            val apps = this?.appCard?.appList?.size ?: 0
            val games = this?.gameCard?.gameList?.size ?: 0
            val quick = this?.quickServiceInfo?.list?.size ?: 0
            val activities = this?.activityList?.size ?: 0
            val banners = this?.associateBannerInfo?.bannerList?.size ?: 0
            val midBanners = this?.associateMidBannerInfo?.bannerList?.size ?: 0
            appCount(apps); gameCount(games); quickServiceCount(quick)
            activityCount(activities); bannerCount(banners); midBannerCount(midBanners)
            LogUtils.i(
                "RemoteRepo",
                "getAssociate, word:${this?.list?.size}, act:${activities}," +
                        "tBan:${banners},mBan:${midBanners},expAS:${apps}," +
                        "expGC:${games},quick:${quick}"
            )
        }
        // The counts and the log line are produced even when the call fails. Only the returned
        // value depends on the code.
        return if (code == "1") {
            remoteRsp.data as QueryAssociateRsp?
        } else null
    }
}
