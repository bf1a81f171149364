/*
 * Contract for checking, signing and deleting AMS common and recommend agreements; only
 * checkRecommendChangeAgreement returns a result, and checkRecommendAgreement takes a nullable
 * flag.
 */
package com.hihonor.search.common.contract.protocol

interface IPrivacyWithoutLogin {
    fun checkAMSCommonAgreement()
    fun signAmsCommonAgreement(signTerms: Boolean, signPrivacy: Boolean)
    fun checkAMSRecommendAgreement()
    fun checkRecommendAgreement(condition: Boolean, implement: Boolean?)
    fun checkRecommendChangeAgreement(condition: Boolean): Boolean
    fun deleteAllAgreement()
    fun signAMSRecommendAgreement(signTerms: Boolean, signPrivacy: Boolean)
}
