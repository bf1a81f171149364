package com.hihonor.search.feature.mainpage.presentation.page.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardReq
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp
import com.hihonor.search.feature.mainpage.data.remote.model.recommendTerminalInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.ConfigController
import unnamed.Emitter
import unnamed.FeatureGate
import unnamed.RecoMessageEmitter
import unnamed.RemoteSearchRepo
import unnamed.collect
import unnamed.emitIntent
import java.util.concurrent.atomic.AtomicInteger

/**
 * Activity-scoped bridge between the result page's app cards and the app recommendation service.
 * Cards send messages (sendMsg, read back through collectMessages), requests go in as intents
 * (fetchData) and the answers come out as events: NewRequest when a request starts, NewData when
 * the recommended cards arrive.
 */
class AppRecoViewModel : ViewModel() {

    /** Requests from the cards, handled one after another by startRequest. */
    val intentFlow = MutableSharedFlow<AppRecoIntent>()

    /** Messages between the cards, e.g. "show the recommendation card under this app". */
    val msgFlow = MutableSharedFlow<AppRecoMsg?>()

    private val eventFlow = MutableSharedFlow<AppRecoEvent>()

    /** Request starts and their answers. */
    val events: SharedFlow<AppRecoEvent> = eventFlow

    /** Numbers the requests, so an answer can be matched to the request that asked for it. */
    val requestSeq = AtomicInteger()

    /** Set when a list dropped its secondary recommendation card (ResultGameTagFragment.removeSecRecVH). */
    val secRecRemoved = MutableStateFlow(false)

    init {
        viewModelScope.launch { collect() }
    }

    fun sendMsg(msg: AppRecoMsg?) {
        viewModelScope.launch { RecoMessageEmitter(this@AppRecoViewModel, msg).emit() }
    }

    fun fetchData(intent: AppRecoIntent) {
        viewModelScope.launch { emitIntent(intent) }
    }

    /** Hands every message to the collector until the caller's scope ends. */
    suspend fun collectMessages(collector: Emitter) {
        msgFlow.collect(FlowCollector { value -> collector.emit(value) })
    }

    companion object {
        private const val TAG = "AppRecoViewModel"

        /** Announces the request, asks the service for the recommended cards and publishes them. */
        suspend fun startRequest(requestTime: Int, intent: AppRecoIntent, viewModel: AppRecoViewModel) {
            if (intent !is AppRecoIntent.FetchData) return
            viewModel.eventFlow.emit(
                AppRecoEvent.NewRequest(intent.moduleCode, intent.pkgName, intent.position, requestTime, intent.clickType)
            )
            val req = AppRecommendCardReq(
                intent.query,
                !FeatureGate.isRecommendPersonalised(),
                intent.moduleCode,
                intent.pkgName,
                expParam = ConfigController.getExpParams()
            )
            req.tInfo = recommendTerminalInfo()
            val rsp: ResponseTemplate<AppRecommendCardRsp>? = try {
                RemoteSearchRepo().getRecommendAppCard(req)
            } catch (e: Exception) {
                LogUtils.e(TAG, "startRequest", e)
                null
            }
            val data = rsp?.data
            if (rsp?.code != "1" || data == null) {
                LogUtils.i(TAG, "no recommendation for request $requestTime, code:${rsp?.code}")
                return
            }
            viewModel.eventFlow.emit(
                AppRecoEvent.NewData(intent.moduleCode, intent.pkgName, intent.position, requestTime, intent.clickType, data)
            )
        }
    }
}
