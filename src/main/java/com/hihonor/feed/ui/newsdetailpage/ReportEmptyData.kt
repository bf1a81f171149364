/*
 * Sends the repository a feedback request wrapping the given honorInfoId and logs the outcome at
 * info level; a failure in the returned result is logged by message, not rethrown.
 */
package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.net.model.InfoDataRequest
import com.hihonor.servicecore.utils.Logger

private suspend fun NewsDetailViewModel.reportEmptyData(honorInfoId: String) {
    val result =
        repository.postFeedBackEmptyData(InfoDataRequest(honorInfoId))
    if (result.isSuccess) {
        Logger.i("__NewsDetailViewModel", "reportEmptyData success")
    }
    result.exceptionOrNull()?.let { e ->
        Logger.i("__NewsDetailViewModel", "reportEmptyData onFailure: ${e.message}")
    }
}
