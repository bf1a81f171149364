/*
 * Two event shapes for an app recommendation card share the same keys: module code, package,
 * position, request id and click type.
 */
package com.hihonor.search.feature.mainpage.presentation.page.result

import androidx.annotation.Keep
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp

@Keep
sealed class AppRecoEvent {
    /**
     * Unlike NewRequest, this shape also carries the AppRecommendCardRsp response.
     */
    @Keep
    data class NewData(
        val moduleCode: String,
        val pkgName: String,
        val position: Int,
        val requestId: Int,
        val clickType: String,
        val data: AppRecommendCardRsp
    ) : AppRecoEvent()

    @Keep
    data class NewRequest(
        val moduleCode: String,
        val pkgName: String,
        val position: Int,
        val requestId: Int,
        val clickType: String
    ) : AppRecoEvent()
}
