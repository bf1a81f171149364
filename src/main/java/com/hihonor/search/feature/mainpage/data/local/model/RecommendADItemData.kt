/*
 * Wraps one optional ad object as a local item.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import unnamed.PictureTextExpressAdWrapper

data class RecommendADItemData(
    val adWrapper: PictureTextExpressAdWrapper? = null,
) : LocalCommonData() {
    /**
     * Returns an equal instance sharing the same ad wrapper reference.
     */
    override fun copyData(): LocalCommonData {
        return copy(
            adWrapper = adWrapper
        )
    }
}
