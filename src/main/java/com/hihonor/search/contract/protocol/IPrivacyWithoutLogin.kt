/*
 * Contract for signing AMS agreements; the agreement check and OAID list refresh suspend.
 */
package com.hihonor.search.contract.protocol

interface IPrivacyWithoutLogin {

    fun signAmsCommonAgreement(signTerms: Boolean, signPrivacy: Boolean)

    fun signAMSRecommendAgreement()

    suspend fun checkAMSCommonAgreement()

    suspend fun refreshOAIDList()

}
