/*
 * Reloads the news detail data, then its dependents. Inner pages reuse innerHandleData; outside
 * pages post a loading state, request details by id, channel and extra info, and pass the returned
 * JSON on. The exposure category and top tab are then refreshed from the current body state, and
 * only a run with no captured failure goes on to retry the bottom ad and category data.
 */
package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.net.model.ApiException
import com.hihonor.feed.net.model.NewsDetailRequest
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewsDetailViewModel.retryDataAfterRequest() {
    var request: NewsDetailRequest? = null
    var exception: Throwable? = null
    if (!isFromOutSide) {
        innerHandleData()
    } else {
        _outDataState.postValue(NewsDetailViewModel.OutDataState.OutDataLoading)
        request =
            NewsDetailRequest(honorInfoId = mHonorInfoId, channel = channel, extInfo = mExtInfo)
        val result = repository.requestDetailData(request)
        result.onSuccess { json ->
            Logger.i("__NewsDetailViewModel", " request backup succeed")
            outSideHandleRequest(json)
            reportFrom = "feed"
        }
        // Stays null on the inner path, so that path always reaches the retries below.
        exception = result.exceptionOrNull()
    }

    // A body with no categoryId falls back to "related_category".
    exposureManager.setCategoryId(_bodyJsonStateFlow.value?.categoryId ?: "related_category")
    // updateTopTab assigns topTab.value directly, so it runs on the main dispatcher.
    withContext(Dispatchers.Main) {
        updateTopTab()
    }
    Logger.d("__NewsDetailViewModel", "CategoryId:${topTab.value?.topTabId} ${_bodyJsonStateFlow.value?.categoryId}")
    // A failure skips both retries; removal codes go to dealRemovalErrorCode, any other failure,
    // including a non-API one such as a timeout, marks the out data as failed.
    if (exception != null) {
        if (exception is ApiException) {
            when (exception.errCode) {
                "300004", "300005", "300006" ->
                    dealRemovalErrorCode(exception.errCode, request?.honorInfoId)
                else ->
                    _outDataState.postValue(NewsDetailViewModel.OutDataState.GetOutDataFail(exception.errCode))
            }
        } else {
            _outDataState.postValue(NewsDetailViewModel.OutDataState.GetOutDataFail(null))
        }
    } else {
        retryBottomAd()
        retryCategoryData()
    }
}
