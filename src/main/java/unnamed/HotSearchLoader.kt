/*
 * Fetches the result page's hot search list for a keyword and reports the outcome through holders
 * the caller supplies: code, message, app and ad counts, ad link type and a summary. The holders
 * are filled before the success check, so callers see them even on failure. Only code "1" returns
 * a HotSearchApp, which takes the keyword as pageNo and the source as infoFlowActiveClick.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchApp
import com.hihonor.search.feature.resultpage.data.entity.ResultHotSearchReq
import com.hihonor.search.feature.resultpage.data.entity.ResultHotSearchRsp

class HotSearchLoader(
    private val request: ResultHotSearchReq,
    private val keyword: String,
    private val codeRef: ValueHolder2<String>,
    private val nameRef: ValueHolder2<String>,
    private val appCountRef: IntHolder,
    private val adCountRef: IntHolder,
    private val adLinkRef: ValueHolder2<String>,
    private val summaryRef: ValueHolder2<String>,
    private val source: String,
) {
    suspend fun load(): HotSearchApp? {
        val template = DefaultHolder2.sharedInstance.searchApi.getHotList(request, keyword)
        // A missing code becomes "-1", so it counts as a failure.
        codeRef.value = template.code ?: "-1"
        nameRef.value = template.cnMessage ?: ""
        // A data object of another type throws ClassCastException; null data leaves both counts at
        // 0.
        val resultData = template.data as ResultHotSearchRsp?
        val app = resultData?.hotSearchApp
        appCountRef.value = app?.appList?.size ?: 0
        adCountRef.value = app?.adAppList?.size ?: 0
        val linkTypeValue = app?.adLinkType
        // A null link type is stored as the text "null", because toString accepts a null receiver.
        adLinkRef.value = linkTypeValue.toString()
        // Example: 3 apps and 1 ad give "app:3|appAd:1".
        summaryRef.value = listOf("app:${appCountRef.value}", "appAd:${adCountRef.value}").joinToString("|")
        return if (codeRef.value == "1") {
            HotSearchApp(
                searchCode = app?.searchCode,
                searchName = app?.searchName,
                appList = app?.appList,
                adAppList = app?.adAppList,
                adPositionSource = app?.adPositionSource,
                adLinkType = linkTypeValue,
                supportAutoDownLoad = app?.supportAutoDownLoad ?: false,
                pageNo = keyword,
                infoFlowActiveClick = source
            )
        } else null
    }
}
