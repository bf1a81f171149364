package com.hihonor.search.contract.protocol

import android.content.Context

/**
 * Each OAID time value is paired with a save method below that stores it.
 */
interface IPrivacyProtocol {
    val OAIDDialogTime: Long
    val OAIDInterfaceTime: Long

    fun welcomeService(ctx: Context): Boolean

    fun querySignStatus(): Boolean

    fun setBlankClick(isBlankClick: Boolean, context: Context)

    fun refreshKeyboardState(isHideInput: Boolean)

    fun saveAmsAgreementTag(isAgree: Boolean)

    fun saveAmsStatus(status: Int)

    fun refreshNeedCheck(needCheck: Boolean)

    /**
     * Accepts a nullable list with nullable items, yet queryOAIDCPList returns a non-null list of
     * non-null strings.
     */
    fun refreshOAIDCPList(list: List<String?>?)

    fun saveOAIDDialogTime(time: Long)

    fun saveOAIDInterfaceTime(time: Long)

    fun isShowOAIDDialog(): Boolean

    val isBlankClick: Boolean

    fun queryOAIDCPList(): List<String>

    fun checkKeyboardState(): Boolean

    fun needCheck(): Boolean

    val amsAgreementTag: Boolean

    fun queryAMSCommonRecord()

}
