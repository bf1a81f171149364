/*
 * Contract for reading the improvement-plan switch and reading or writing the recommend switch.
 */
package com.hihonor.search.common.contract.setting

interface ISwitchesManager {
    fun isImprovementPlan(): Boolean

    fun isRecommendLike(): Boolean
    fun setRecommendLike(value: Boolean)
}
