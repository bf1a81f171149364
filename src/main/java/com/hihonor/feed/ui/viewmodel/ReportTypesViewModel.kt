/*
 * Fetches the list of report types and caches it as JSON in key-value storage, and posts content
 * reports and share logs. Public methods wrap their arguments into request models. Private methods
 * then run the repository call on the IO dispatcher inside viewModelScope, so pending calls are
 * cancelled when the ViewModel is cleared. Only successful results are acted on: fetched types are
 * cached and a posted report's response is logged. Notice state is worked out on demand from the
 * report-types state.
 */
package com.hihonor.feed.ui.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hihonor.feed.extension.asLiveData
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.LogShareJson
import com.hihonor.feed.net.model.ReportRequest
import com.hihonor.feed.net.model.ReportTypeJson
import com.hihonor.feed.net.model.ReportTypesJson
import com.hihonor.feed.net.model.ReportTypesRequest
import com.hihonor.feed.repository.ReportTypesRepository
import com.hihonor.feed.ui.base.DislikeAndReport
import com.hihonor.feed.ui.common.ReportUseCase
import com.hihonor.feed.ui.common.ReportUseCaseImpl
import com.hihonor.feed.utils.FeedMMKVHelper
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.squareup.moshi.Types
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportTypesViewModel : ViewModel() {

    /**
     * Created on first use, by either a fetch or a report post.
     */
    private val repository by lazy { ReportTypesRepository() }
    private val _reportTypesState = MutableLiveData<ReportTypesState>()
    private val reportTypesStateLiveData = _reportTypesState.asLiveData()
    private val noticeStateLiveData = MediatorLiveData<NoticeState>()

    fun getReportTypes(cpId: String) {
        getReportTypes(ReportTypesRequest(cpId))
    }

    /**
     * Missing fields fall back to defaults, so a request is always built. A null cpId becomes "",
     * infoClass becomes "101" and reportFrom becomes "feed". The clicked type is sent as a
     * one-element list.
     */
    fun postReport(data: DislikeAndReport, clickData: ReportTypeJson) {
        val request = ReportRequest(
            data.infoId ?: InfoIdJson(""),
            data.cpId ?: "",
            data.infoClass ?: "101",
            data.reportFrom ?: "feed",
            listOf(clickData)
        )
        postReport(request)
    }

    private fun getReportTypes(request: ReportTypesRequest) {
        // The network call and the cache write both run off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getReportTypes(request)
            result.onSuccess { json ->
                if (json != null) {
                    // Cache the report types locally as JSON
                    val type: Type = Types.newParameterizedType(List::class.java, ReportTypeJson::class.java)
                    // If encoding throws or returns null, content stays empty, and that empty
                    // string overwrites any earlier cached list under the same key.
                    var content = ""
                    try {
                        val encoded = MoshiUtils.getAdapter<Any?>(type).toJson(json.reportTypes)
                        if (encoded != null) {
                            content = encoded
                        }
                    } catch (e: Exception) {
                        Logger.e("MoshiUtils", "toJson,error Exception!$e")
                    }
                    FeedMMKVHelper.instance.encodeData(key = "localComplaint", value = content)
                    Logger.d("save reportTypes ${json.reportTypes}")
                }
            }
        }
    }

    private fun postReport(request: ReportRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.postReport(request)
            // A failed result is dropped without logging or retrying.
            result.onSuccess {
                Logger.d("ReportTypesViewModel", it.toString())
            }
        }
    }

    private val reportUseCase: ReportUseCase by lazy {
        ReportUseCaseImpl()
    }

    fun reportShare(shareJson: LogShareJson) {
        reportUseCase.reportShare(shareJson)
    }

    /**
     * LiveData.setValue must be called on the main thread. A state that has no value yet, or is
     * ReportTypesLoading, maps to NoticeLoading.
     */
    fun setNoticeState() {
        noticeStateLiveData.value = when (reportTypesStateLiveData.value) {
            is ReportTypesState.GetReportTypesSuccess -> NoticeState.NoticeNormal
            is ReportTypesState.GetReportTypesFail -> NoticeState.NoticeError
            else -> NoticeState.NoticeLoading
        }
    }

    sealed class ReportTypesState {
        object ReportTypesLoading : ReportTypesState()
        data class GetReportTypesSuccess(val reportTypesJson: ReportTypesJson) : ReportTypesState()
        object GetReportTypesFail : ReportTypesState()
    }
    sealed class NoticeState {
        object NoticeLoading : NoticeState()
        object NoticeNormal : NoticeState()
        object NoticeError : NoticeState()
    }

}
