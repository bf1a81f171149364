package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWordReq
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The dark-word load DarkWordViewModel.loadDarkWordsFor launches on IO: the words are fetched from the server
 * (RemoteSearchRepo.getDarkWords, the v1 queryDarkWord path) and posted to the view model's list; no words clear it.
 * While the welcome page is shown (no consent given yet) the request asks for non-personalised words, as it does when
 * personalised recommendation is off.
 */
class LoadDarkWordsContinuation(
    private val welcomePageIsShow: Boolean,
    private val owner: DarkWordViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = SearchDarkWordReq(isPersonalizedClosed = welcomePageIsShow || !FeatureGate.isRecommendPersonalised())
        val list = RemoteSearchRepo().getDarkWords(request, false)?.data?.list
        LogUtils.i("DarkWordVM", "loaded dark words: ${list?.size}")
        if (list.isNullOrEmpty()) {
            owner.clearSearchDarkWord()
        } else {
            owner.darkWordsLiveData.postValue(list)
        }
    }
}
