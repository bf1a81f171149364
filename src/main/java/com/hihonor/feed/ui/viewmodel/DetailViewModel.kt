/*
 * Drives a news detail screen: it loads related recommendations, a bottom ad and deeplinked detail
 * data, and sends click, stay and empty-content reports. Each load result is exposed as LiveData
 * holding a sealed state, which starts out as the loading state. Public entry points run their
 * guards and set any immediate state on the calling thread. The work then runs in viewModelScope
 * on IO through CommonUseCase, AdUseCase or DetailRepository, and results are posted back on Main.
 * Callers should set categoryVersion before getRelated. Server codes that mean the content was
 * removed move the screen to OutDataNone and can send an empty-data feedback report.
 */
package com.hihonor.feed.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hihonor.feed.advertisement.AdRequestInfo
import com.hihonor.feed.advertisement.AdUseCase
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.extension.asLiveData
import com.hihonor.feed.net.model.ApiException
import com.hihonor.feed.net.model.ClickActionJson
import com.hihonor.feed.net.model.InfoDataRequest
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.LogClickJson
import com.hihonor.feed.net.model.LogStayJson
import com.hihonor.feed.net.model.NewsDetailRequest
import com.hihonor.feed.net.model.RelatedRequest
import com.hihonor.feed.repository.DetailRepository
import com.hihonor.feed.track.ClickItemTrackData
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.common.CommonUseCase
import com.hihonor.feed.ui.common.ReportUseCase
import com.hihonor.feed.ui.common.ReportUseCaseImpl
import com.hihonor.feed.ui.feedvideo.dot.DeviceTypeUtil
import com.hihonor.feed.utils.ClientNameUtil
import com.hihonor.feed.utils.OperationManager
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.NetworkUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 详情页数据加载等viewModel
 */
class DetailViewModel : ViewModel() {
    /**
     * Server error codes that signal removed content; requestOutSideDeepLinkData passes all three
     * to dealRemovalErrorCode.
     */
    companion object {
        /* 服务端返回的内容移除类错误码 */
        private const val ERROR_CODE_REMOVAL_1 = "300004"

        /**
         * The only removal code that also triggers reportEmptyData, both on related-list failure
         * and on detail failure.
         */
        private const val ERROR_CODE_REMOVAL_2 = "300005"

        private const val ERROR_CODE_REMOVAL_3 = "300006"
    }

    /******************************************详情页****************************************************************************/

    var categoryVersion: Long? = null

    /**
     * 请求相关推荐数据
     */
    fun getRelated(
        isVitalNews: Boolean = false,
        infoId: InfoIdJson?,
        cpId: String?,
        callPosition: String,
        mediaId: String? = null,
        ixmode: String? = null,
        extraCpId: String? = null,
    ) {
        Logger.i("isVitalNews:$isVitalNews infoId:$infoId cpId:$cpId callPosition:$callPosition")
        val appContext = serviceCoreGlobalContext
        // The network check runs before the vital-news check, so offline callers always get
        // GetRelatedFail, even for vital news.
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            _relatedState.value = RelatedState.GetRelatedFail
            return
        }

        // Vital news never requests recommendations and goes straight to RelatedNone.
        if (isVitalNews) {
            _relatedState.value = RelatedState.RelatedNone
            return
        }
        // Loading is posted before the id check, so a missing infoId or cpId briefly passes
        // through RelatedLoading and then RelatedNone.
        _relatedState.value = RelatedState.RelatedLoading
        if (infoId != null && cpId != null) {
            // categoryVersion is read at call time, so a later change only affects later requests.
            getRelated(
                RelatedRequest(
                    infoId,
                    cpId,
                    null,
                    callPosition,
                    ClientNameUtil.getPersonalizeRecommendSwitch(
                        mClientName, mSceneCode
                    ),
                    ixmode,
                    mediaId,
                    DeviceTypeUtil.getDeviceType(),
                    categoryVersion = categoryVersion
                ), cpId, extraCpId
            )
        } else {
            _relatedState.value = RelatedState.RelatedNone
        }
    }

    private val commonUseCase: CommonUseCase by lazy { CommonUseCase() }
    internal val adUseCase: AdUseCase by lazy { AdUseCase() }


    /**
     * Runs on IO: it looks up the related-list ad space for the current client name. CommonUseCase
     * then gets the request, getRelatedSubject as its fetch lambda and that space info. The list
     * it returns decides the related state.
     */
    private fun getRelated(
        request: RelatedRequest,
        cpId: String,
        extraCpId: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val infoStreamDetailRecommend = OperationManager.INFO_STREAM_DETAIL_RECOMMEND
            val relatedListSpaceInfo =
                AdUtil.getRelatedListSpaceInfo(mClientName, infoStreamDetailRecommend)
            commonUseCase.getRelatedListData(
                requestData = request,
                request = { getRelatedSubject(it as RelatedRequest) },
                spaceInfoList = relatedListSpaceInfo,
                cpId = cpId,
                extraCpId = extraCpId
            ).onSuccess {
                // LiveData.value may only be set on the main thread, so both result branches
                // switch to Main.
                withContext(Dispatchers.Main) {
                    // A successful but empty list is shown as RelatedNone, not as a success with
                    // no rows.
                    if (it.isEmpty()) {
                        _relatedState.value = RelatedState.RelatedNone
                    } else {
                        _relatedState.value = RelatedState.GetRelatedSuccess(it)
                    }
                }
            }.onFailure {
                // Only ERROR_CODE_REMOVAL_2 sends the empty-data report here, and only when
                // honorInfoId is non-null. Every failure still ends as GetRelatedFail.
                if (it is ApiException && it.errCode == ERROR_CODE_REMOVAL_2) {
                    Logger.i("getRelatedSubject honorInfoId: ${request.honorInfoId}")
                    request.honorInfoId?.let { it1 -> reportEmptyData(it1) }
                }
                withContext(Dispatchers.Main) {
                    _relatedState.value = RelatedState.GetRelatedFail
                }
            }
        }
    }

    /**
     * Client name and scene code are read once when the ViewModel is built. They feed the
     * personalization switch and the ad space lookups.
     */
    private var mClientName: String = HiFeedManager.getClientName()
    private var mSceneCode: String = HiFeedManager.getSceneCode()

    /**
     *  异常返回码处理，移除和相关推荐
     */
    private fun dealRemovalErrorCode(errCode: String?, honorInfoId: String?) {
        // All three removal codes set OutDataNone; only code 2 also reports empty data, and any
        // other code leaves the state unchanged.
        when (errCode) {
            ERROR_CODE_REMOVAL_1 -> {
                _outDataState.value = OutDataState.OutDataNone
            }

            ERROR_CODE_REMOVAL_2 -> {
                Logger.i("dealRemovalErrorCode honorInfoId: $honorInfoId")
                honorInfoId?.let { reportEmptyData(it) }
                _outDataState.value = OutDataState.OutDataNone
            }

            ERROR_CODE_REMOVAL_3 -> {
                _outDataState.value = OutDataState.OutDataNone
            }

            else -> {}
        }
    }

    /**
     * runCatching turns a repository failure thrown by getOrThrow into a failed Result. A null
     * response or null infos gives an empty list, which getRelated shows as RelatedNone. Each item
     * keeps only its body and infoClass.
     */
    private suspend fun getRelatedSubject(request: RelatedRequest): Result<List<InfoStream>> {
        return kotlin.runCatching {
            val response = repository.getRelated(request).getOrThrow()
            response?.infos?.let { infoList ->
                infoList.map { infoItem ->
                    InfoStream(
                        bodyJson = infoItem.body,
                        infoClass = infoItem.infoClass
                    )
                }
            } ?: emptyList()
        }
    }

    /**
     * Starts as BottomADLoading until getBottomAD posts a result.
     */
    private val _bottomADState: MutableLiveData<BottomADState> =
        MutableLiveData(BottomADState.BottomADLoading)
    val bottomADStateLiveData = _bottomADState.asLiveData()

    fun getBottomAD(
        isVitalNews: Boolean = false,
        infoClass: String,
        cpId: String? = null,
        extraCpId: String? = null
    ) {
        // Vital news gets no bottom ad, and GetBottomADFail is posted at once.
        if (isVitalNews) {
            _bottomADState.value = BottomADState.GetBottomADFail
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // 按图文、视频分别取底部广告位
            val operation = when (infoClass) {
                "101" -> {
                    // infoClass "101" maps to the text-detail bottom slot and "102" to the video
                    // one.
                    OperationManager.INFO_STREAM_TEXT_DETAIL_BOTTOM
                }

                "102" -> {
                    OperationManager.INFO_STREAM_VIDEO_DETAIL_BOTTOM
                }

                else -> {
                    // Any other infoClass yields null, which the check below turns into an early
                    // return.
                    null
                }
            }
            // This return and the null space-info return below post no state, so
            // bottomADStateLiveData keeps its previous value.
            if (operation.isNullOrEmpty()) {
                Logger.e("getBottomAD area not exist infoClass $infoClass")
                return@launch
            }
            val spaceInfo = AdUtil.getBottomSpaceInfo(operation, mClientName)
            if (spaceInfo == null) return@launch
            // Each ad request gets a fresh random UUID as its request id.
            val adRequestInfo = AdRequestInfo(
                operation, requestId = UUID.randomUUID().toString()
            )

            // Runs synchronously inside the IO coroutine; the returned map's values become the ad
            // list.
            val adData = adUseCase.fetchAllAdDataSync(
                spaceInfo, AdUtil.buildAdContext(cpId = cpId, extraCpId = extraCpId), adRequestInfo
            )
            //给UI发结果
            viewModelScope.launch(Dispatchers.Main) {
                // A null or empty map is reported as GetBottomADFail.
                if (!adData.isNullOrEmpty()) {
                    _bottomADState.value = BottomADState.GetBottomADSuccess(adData.values.toList())
                } else {
                    _bottomADState.value = BottomADState.GetBottomADFail
                }
            }

        }
    }

    /**
     * Starts as RelatedLoading; getRelated and requestOutSideDeepLinkData both write it.
     */
    private val _relatedState: MutableLiveData<RelatedState> =
        MutableLiveData(RelatedState.RelatedLoading)
    val relatedStateLiveData = _relatedState.asLiveData()
    val normalViewVisibility = MediatorLiveData<Int>()
    /**
     * 顶部接口+底部
     */
    fun logClick(infoStream: InfoStream, channel: String, infoIdJson: InfoIdJson?) {
        // Both ids are required; without either one, no click is reported.
        val infoId = infoStream.infoId()
        val cpId = infoStream.cpId()
        if (infoId == null || cpId == null) return
        // A click is logged with call position "301", the current time in milliseconds and the
        // detail page's own InfoIdJson as the source item.
        val click = LogClickJson(
            infoId = infoId,
            cpId = cpId,
            categoryId = channel,
            cpRequestId = infoStream.getCpRequestId(),
            callPosition = "301",
            clickAction = ClickActionJson(
                fromInfoId = infoIdJson, eventTime = System.currentTimeMillis()
            ),
            offPersonalRec = ClientNameUtil.getPersonalizeRecommendSwitch(
                mClientName, mSceneCode
            ),
            logInfo = infoStream.logInfo()
        )
        // Request ids tracked for TrackEventManager.mRequestId are passed as a mutable map
        // alongside the click.
        val requestIdMap = TrackEventManager.getRequestIdMap(TrackEventManager.mRequestId)
        reportUseCase.reportClick(report = click, modelData = requestIdMap.toMutableMap())
    }

    fun reportClick(requestId: String, data: ClickItemTrackData) {
        reportUseCase.reportClick(requestId, data)
    }


    /**
     * 停留强报
     */
    fun reportStay(logStayJson: LogStayJson) {
        reportUseCase.reportStay(logStayJson)
    }


    private val reportUseCase: ReportUseCase by lazy { ReportUseCaseImpl() }


    /**
     * 资讯无数据上报
     */
    fun reportEmptyData(honorInfoId: String) {
        Logger.i("reportEmptyData infoId: $honorInfoId")
        // Empty ids return after the log line above, so no request is made.
        if (TextUtils.isEmpty(honorInfoId)) {
            return
        }
        // The catch covers the launch call only; request errors arrive through the Result
        // callbacks and are just logged.
        try {
            viewModelScope.launch(Dispatchers.IO) {
                repository.postFeedBackEmptyData(InfoDataRequest(honorInfoId = honorInfoId)).onSuccess {
                    Logger.i("reportEmptyData success")
                }.onFailure {
                    Logger.i("reportEmptyData onFailure:" + it.message)
                }
            }
        } catch (e: Exception) {
            Logger.e("reportEmptyData exception $e")
        }
    }


    /**
     * One lazy repository is shared by the related fetch, the empty-data report and the deeplink
     * detail request.
     */
    private val repository: DetailRepository by lazy { DetailRepository() }


    /**
     * Starts as OutDataLoading; the deeplink request and dealRemovalErrorCode write it.
     */
    private val _outDataState: MutableLiveData<OutDataState> =
        MutableLiveData(OutDataState.OutDataLoading)
    val outDataStateLiveData = _outDataState.asLiveData()


    /**
     * 通过deeplink获取OBS数据
     */
    fun requestOutSideDeepLinkData(request: NewsDetailRequest) {
        // Launched on Main so that the state updates in both callbacks can set LiveData values
        // directly.
        viewModelScope.launch(Dispatchers.Main) {
            repository.requestDetailData(request = request).onSuccess {
                Logger.i("request detail succeed")
                // A null successful result sets the state to null rather than to any OutDataState,
                // so observers see a null value.
                _outDataState.value = it?.let { it1 -> OutDataState.GetOutSideDataSuccess(it1) }

            }.onFailure {
                // Removal codes go to dealRemovalErrorCode. Other API errors fail both related and
                // detail states and keep the server code. For example, errCode "500" gives
                // GetOutDataFail("500").
                if (it is ApiException) {
                    when (it.errCode) {
                        ERROR_CODE_REMOVAL_1, ERROR_CODE_REMOVAL_2, ERROR_CODE_REMOVAL_3 -> {
                            dealRemovalErrorCode(it.errCode, request.honorInfoId)
                        }

                        else -> {
                            _relatedState.value = RelatedState.GetRelatedFail
                            _outDataState.value = OutDataState.GetOutDataFail(it.errCode)
                        }
                    }
                } else {
                    // Errors that are not API errors carry no code, so the detail state becomes
                    // GetOutDataFail(null).
                    Logger.e("request detail failed: ${it.message}")
                    _relatedState.value = RelatedState.GetRelatedFail
                    _outDataState.value = OutDataState.GetOutDataFail(null)
                }


            }
        }
    }

    /**
     * RelatedNone means there is nothing to show (vital news, missing ids or an empty list), while
     * GetRelatedFail means no network or a request error.
     */
    sealed class RelatedState {
        object RelatedLoading : RelatedState()
        data class GetRelatedSuccess(val list: List<InfoStream>) : RelatedState()
        object GetRelatedFail : RelatedState()
        object RelatedNone : RelatedState()
    }

    /**
     * Failure covers vital news and an empty or null ad map; a missing slot or space info leaves
     * the state as it was.
     */
    sealed class BottomADState {
        object BottomADLoading : BottomADState()
        data class GetBottomADSuccess(val bottomAdData: List<InfoStream>) : BottomADState()
        object GetBottomADFail : BottomADState()
    }

    /**
     * OutDataNone marks content the server reports as removed; GetOutDataFail carries the server
     * error code when there is one.
     */
    sealed class OutDataState {
        object OutDataLoading : OutDataState()
        data class GetOutDataFail(val errorCode: String?) : OutDataState()
        object OutDataNone : OutDataState()
        data class GetOutSideDataSuccess(val obsJson: InfosJson) : OutDataState()
    }
}
