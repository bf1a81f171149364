/*
 * Contract for reading and writing switches; intelligent recommendation is an Int, the others
 * Boolean.
 */
package com.hihonor.search.contract.setting

interface ISwitchesManager {
    fun getIntelligentRecommendation(): Int
    fun setIntelligentRecommendation(value: Int)
    fun isRecommendLike(): Boolean
    fun isImprovementPlan(): Boolean
    fun saveRecommendLike(isLike: Boolean)
}
