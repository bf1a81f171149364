/*
 * Contract for privacy and agreement state: a welcome-service check, a local-response query that
 * reports a Long through a callback, need-check and keyboard-state flags each with a setter and a
 * getter, AMS agreement signing, and saving AMS status and tag.
 */
package com.hihonor.search.common.contract.protocol

import android.app.Activity
import android.content.Context

interface IPrivacyProtocol {
    fun welcomeService(ctx: Context): Boolean

    fun queryLocalResponse(ctx: Activity, from: String, block: (Long) -> Unit)

    fun refreshNeedCheck(value: Boolean)

    fun needCheck(): Boolean

    fun signAmsCommonAgreement(signTerms: Boolean, signPrivacy: Boolean)

    fun signAMSRecommendAgreement(signTerms: Boolean, signPrivacy: Boolean)

    fun refreshKeyboardState(value: Boolean)

    fun querySignStatus(): Boolean

    fun checkKeyboardState(): Boolean

    fun saveAmsStatus(value: Int)

    fun saveAmsAgreementTag(value: Boolean)

    fun getAmsAgreementTag(): Boolean

    fun queryAMSCommonRecord()

    fun checkAMSCommonAgreement()
}
