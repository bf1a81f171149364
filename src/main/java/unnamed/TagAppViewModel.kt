package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardReq
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp
import com.hihonor.search.feature.mainpage.data.remote.model.recommendTerminalInfo
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The app tab's state (ResultAppTagFragment, activity-scoped): the tag's query (tagData), the
 * scroll-to-top requests, whether the tab shows its empty view, and the fallback recommendation
 * asked for when the tab has no result (loadRecommend; EmptyResult when there is none). Written
 * from the fragment's reads.
 */
class TagAppViewModel : ViewModel() {

    /** The tag's query; a new one reloads the list (null is ignored). */
    val tagData = MutableLiveData<Query?>()

    /** Any value scrolls the app list back to its top. */
    val scrollToTop = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** Whether the app tab shows its empty view. */
    val appEmpty = MutableLiveData(false)

    /** The fallback recommendation for an empty tab (the server's response), or EmptyResult. */
    val mutableResult = MutableLiveData<Any?>()
    val resultData: LiveData<Any?> = mutableResult

    fun clearAppEmpty() {
        appEmpty.postValue(false)
    }

    /**
     * Asks the recommendation service for apps in place of the empty list (the query's text, the
     * app tab's module); no answer leaves EmptyResult.
     */
    fun loadRecommend(query: Query?, title: String?) {
        val keyword = query?.value ?: return
        viewModelScope.launch {
            val req = AppRecommendCardReq(keyword, !FeatureGate.isRecommendPersonalised(), "appTab", "")
            req.tInfo = recommendTerminalInfo()
            val rsp: ResponseTemplate<AppRecommendCardRsp>? = try {
                RemoteSearchRepo().getRecommendAppCard(req)
            } catch (e: Exception) {
                LogUtils.e("TagAppViewModel", "loadRecommend", e)
                null
            }
            val data = rsp?.data
            LogUtils.i("TagAppViewModel", "loadRecommend $title code:${rsp?.code}")
            mutableResult.value = if (rsp?.code == "1" && data != null) data else EmptyResult
        }
    }
}

/** No fallback recommendation (TagAppViewModel.mutableResult). */
object EmptyResult
