/*
 * Posts a feedback request for the given id through the view model's use case, then logs either
 * success or the failure message.
 */
package com.hihonor.feed.ui.viewmodel

import com.hihonor.feed.net.model.InfoDataRequest
import com.hihonor.servicecore.utils.Logger

internal suspend fun reportEmptyData(honorInfoId: String, viewModel: MixVideoListViewModel) {
    val requestData = InfoDataRequest(honorInfoId)
    val result = viewModel.mixVideoListUseCase.postFeedBackEmptyData(requestData)
    if (!result.isFailure) {
        Logger.i("reportEmptyData success")
    }
    // The result holds an exception only on failure, so exactly one of the two logs runs.
    val throwable = result.exceptionOrNull()
    if (throwable != null) {
        Logger.i("reportEmptyData onFailure:" + throwable.message)
    }
}
