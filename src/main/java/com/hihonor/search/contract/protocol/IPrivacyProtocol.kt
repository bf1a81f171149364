/*
 * Contract for privacy-agreement state, mostly as save and read pairs: the OAID dialog and
 * interface timestamps, the AMS agreement tag, and the blank-click, keyboard and need-check flags.
 * It also covers the OAID CP list, welcome and sign-status checks, an AMS status save and an AMS
 * record query.
 */
package com.hihonor.search.contract.protocol

import android.content.Context
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean

interface IPrivacyProtocol {
    fun getOAIDDialogTime(): Long

    fun getOAIDInterfaceTime(): Long

    fun welcomeService(ctx: Context): Boolean

    fun querySignStatus(): Boolean

    fun setBlankClick(isBlankClick: Boolean, context: Context?)

    fun refreshKeyboardState(isHideInput: Boolean)

    fun saveAmsAgreementTag(isAgree: Boolean)

    fun saveAmsStatus(status: Int)

    fun refreshNeedCheck(needCheck: Boolean)

    /**
     * Stores the list as JSON; queryOAIDCPList reads it back as CP beans.
     */
    fun refreshOAIDCPList(list: List<*>)

    fun saveOAIDDialogTime(time: Long)

    fun saveOAIDInterfaceTime(time: Long)

    fun isShowOAIDDialog(): Boolean

    fun isBlankClick(): Boolean

    /**
     * The result is nullable, so callers must handle a missing list.
     */
    fun queryOAIDCPList(): List<SettingCpBean>?

    fun checkKeyboardState(): Boolean

    fun needCheck(): Boolean

    fun getAmsAgreementTag(): Boolean

    fun queryAMSCommonRecord()

}
