/*
 * Drives the little-video list screen. loadData either replays data already held or starts a
 * refresh through loadVideoList. loadVideoList fetches from LittleVideoUseCaseImpl in
 * viewModelScope and passes the Result to parseResult. While holding the uiState lock, parseResult
 * maps infos to domain models, posts them to videoList on refresh or to moreVideoList on
 * load-more, and reports normal or error. isLoadingMore allows only one pending load-more.
 * isFirstLoading decides whether loading is shown; it is cleared by a successful response or by
 * replayed data.
 */
package com.hihonor.feed.ui.littlevideo.viewmodel

import androidx.lifecycle.viewModelScope
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.CategoryInfo
import com.hihonor.feed.net.model.DailySelectionJson
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.toDomainModel
import com.hihonor.feed.ui.littlevideo.usecase.LittleVideoUseCaseImpl
import com.hihonor.feed.ui.viewmodel.BaseViewModel
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LittleVideoListViewModel : BaseViewModel<InfoStream>() {

    companion object {
        const val TAG = "LittleVideoListViewModel"
    }

    private val littleVideoUseCase: LittleVideoUseCaseImpl by lazy {
        LittleVideoUseCaseImpl()
    }

    var isFirstLoading = true

    private var tabIndex: Int? = null
    var sceneCode: String = "honorBoard"
    var onLoadStart: ((Int) -> Unit)? = null
    private var job: Job? = null

    /**
     * A success whose infos are null or empty counts as an error. A failed Result reaches error
     * through the exceptionOrNull check, and only once, because a Result cannot be both a success
     * and a failure.
     */
    private suspend fun parseResult(result: Result<DailySelectionJson?>, isRefresh: Boolean) {
        synchronized(uiState) {
            if (result.isSuccess) {
                if (isFirstLoading) {
                    isFirstLoading = false
                }

                val list = result.getOrNull()?.infos?.map { infoStreamJson ->
                    infoStreamJson.toDomainModel()
                }
                if (!list.isNullOrEmpty()) {
                    if (isRefresh) {
                        videoList.postValue(list)
                        // The shown list now comes from the response rather than from replayed
                        // data.
                        hasLocalData = false
                        normal(list)
                    } else {
                        moreVideoList.postValue(list)
                        normal(list, isAdd = true)
                    }
                } else {
                    error(isRefresh)
                }
            }
            if (result.exceptionOrNull() != null) {
                error(isRefresh)
            }
            // Cleared for every outcome, so the next load-more call is not dropped by the guard in
            // loadVideoList.
            if (!isRefresh) {
                isLoadingMore = false
            }
        }
    }

    private var isLoadingMore = false
    fun loadData(categoryInfo: CategoryInfo) {
        job?.cancel()
        job = viewModelScope.launch {
            // If data already holds items, they are posted and reported as normal with no request.
            // hasMore is also set to false.
            if (data.value.isNullOrEmpty().not()) {
                val localData = data.value as? List<InfoStream>
                localData?.let {
                    hasMore = false
                    hasLocalData = true
                    videoList.postValue(it)
                    normal(it)
                    isFirstLoading = false
                }
            } else {
                loading(true)
                loadVideoList(categoryInfo, true)
            }
        }
    }

    fun loadVideoList(
        categoryInfo: CategoryInfo,
        isRefresh: Boolean
    ) {
        // Refresh calls are never gated. A load-more call returns at once while another load-more
        // is still pending.
        if (!isRefresh) {
            if (isLoadingMore) {
                return
            }
            isLoadingMore = true
        }
        viewModelScope.launch {
            if (isFirstLoading) {
                Logger.d(TAG, "list_log:%s", "loading show")
                loading(true)
            }
            val sessionStartMode = sessionStartMode

            val result = littleVideoUseCase.loadLittleVideoList(
                categoryInfo,
                true,
                "2011",
                sessionStartMode,
                sceneCode
            )
            // Runs only on refresh, and only if both tabIndex and onLoadStart are non-null.
            if (isRefresh) {
                tabIndex?.let { onLoadStart?.invoke(it) }
            }
            parseResult(result, isRefresh)
        }
    }

    override fun onCleared() {
        Logger.i(TAG, "onCleared()")
        // Only the coroutine launched by loadData is tracked in job. Coroutines from loadVideoList
        // belong to viewModelScope.
        job?.cancel()
        super.onCleared()
    }

    override fun setBizStrategyOrExperiment(
        strategies: BizStrategyiesJson?,
        experiment: ExperimentJson?
    ) {
        littleVideoUseCase.setBizStrategyOrExperiment(strategies, experiment)
    }
}
