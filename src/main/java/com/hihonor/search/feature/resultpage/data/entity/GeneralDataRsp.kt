/*
 * Holds the result-page response, whose Moshi adapter is generated and whose properties are all
 * nullable. It also offers a copy that replaces only topCardsVo and a lookup of an attribute by
 * floor.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchApp
import com.hihonor.search.feature.mainpage.data.remote.model.QuickServiceInfoData
import com.hihonor.search.feature.mainpage.data.remote.model.SecondRec
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardsVo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralDataRsp(
    val algoId: String?,
    val algoTraceId: String?,
    val sugList: List<String?>?,
    val topCardsVo: TopCardsVo?,
    val secondRec: SecondRec?,
    val quickServiceInfo: QuickServiceInfoData?,
    val jumpTagType: String?,
    val localAiInfo: LocalAiInfo?,
    val intentInfo: IntentInfo?,
    val operStrategyInfo: OperStrategyInfo?,
    val bannerInfo: BannerList?,
    val intentProbs: List<IntentProb?>?,
    val hotSearchInfo: HotSearchInfoData?,
    val hotSearchApp: HotSearchApp?,
    val recommendNews: List<RecommendNews?>?,
    val yoyoAgentCard: YoyoAgentCard?,
    val searchId: String? = null
) {
    /**
     * Because it is declared in the companion, the extension is in scope inside GeneralDataRsp,
     * but other code must import it from the companion.
     */
    companion object {
        /**
         * 返回一个只替换了 topCardsVo 的副本。
         */
        fun GeneralDataRsp.withTopCardsVo(newVo: TopCardsVo?): GeneralDataRsp {
            return this.copy(topCardsVo = newVo)
        }
    }

    /**
     * Takes the first entry whose floor equals floorValue and returns null when there is no info,
     * no list or no match.
     */
    fun getFloorValue(floorValue: String?): Int? {
        return operStrategyInfo?.floorAttribute
            ?.find { it.floor == floorValue }?.attribute
    }
}
