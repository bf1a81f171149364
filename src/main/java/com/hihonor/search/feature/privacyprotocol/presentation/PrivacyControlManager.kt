/*
 * Keeps privacy-consent state for the search app behind a single shared instance. Persistent
 * values live in two SharedPreferences files: CONFIG holds the agreement flag, the protocol status
 * and page versions, and OAID holds the OAID dialog and interface timestamps and the CP list as
 * JSON. Keyboard state, blank-click state and the login-check flag live only in memory.
 * PrivacyJumpManager reads and resets the blank-click flag, records the keyboard state and sets
 * isShowDialogBlank. The OAID dialog is due only when some stored CP is not switched on and 30
 * days have passed since the saved dialog time.
 */
package com.hihonor.search.feature.privacyprotocol.presentation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.hihonor.search.contract.protocol.IPrivacyProtocol
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import unnamed.AppContextHolder2
import unnamed.MoshiHolder
import unnamed.Logger
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PrivacyChangeDialog
import unnamed.SpUtils
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Types

/**
 * 单例工具类
 */
class PrivacyControlManager : IPrivacyProtocol {

    /**
     * 单例
     */
    object SingletonHolder {
        /**
         * The companion's instance property returns this same object, so both access paths share
         * one set of in-memory flags. Those flags reset when the process restarts.
         */
        val instance = PrivacyControlManager()
    }

    var isShowDialog = false

    /**
     * Set to true by PrivacyJumpManager each time it shows a PrivacyChangeDialog.
     */
    var isShowDialogBlank = false

    /**
     * Written by refreshKeyboardState. PrivacyJumpManager sets it from the top activity's keyboard
     * visibility just before it replays a deferred dialog.
     */
    private var keyboardState = false

    /**
     * While true, PrivacyJumpManager defers the change dialog instead of showing it. It clears the
     * flag on both paths.
     */
    private var onBlankClick = false

    /**
     * 是否指定需要登陆态检测
     */
    private var needCheck = true

    /**
     * 是否需要登录态检测
     */
    override fun needCheck(): Boolean {
        return needCheck
    }

    /**
     * 获取开屏协议是否已同意
     */
    override fun welcomeService(ctx: Context): Boolean {
        // The agreement is read from the app-wide context holder, so ctx is not consulted. A value
        // of another type under the key raises ClassCastException, which is logged, and false is
        // returned.
        var isAgree = false
        val sharedPreferences = AppContextHolder2.get().getSharedPreferences(CONFIG, Context.MODE_PRIVATE)
        try {
            isAgree = sharedPreferences.getBoolean(HAS_CHECKBOX_CHECKED, false)
        } catch (e: ClassCastException) {
            Logger.error(e)
        }
        return isAgree
    }

    /**
     * 查询协议签署状态
     */
    override fun querySignStatus(): Boolean {
        // This reads the same key as welcomeService and getAmsAgreementTag. Signed status,
        // agreement and tag are therefore one flag, written by saveAmsAgreementTag.
        var isSigned = false
        val sharedPreferences = AppContextHolder2.get().getSharedPreferences(CONFIG, Context.MODE_PRIVATE)
        try {
            isSigned = sharedPreferences.getBoolean(HAS_CHECKBOX_CHECKED, false)
        } catch (e: ClassCastException) {
            Logger.error(e)
        }
        return isSigned
    }

    /**
     * 设置是否需要登录态检测
     */
    override fun refreshNeedCheck(value: Boolean) {
        this.needCheck = value
    }

    /**
     * 保存协议是否勾选同意状态
     */
    override fun saveAmsAgreementTag(value: Boolean) {
        SpUtils.put(AppContextHolder2.get(), CONFIG, HAS_CHECKBOX_CHECKED, value)
    }

    /**
     * 获取存储的开屏协议勾选状态
     */
    override fun getAmsAgreementTag(): Boolean {
        var tag = false
        val sharedPreferences = AppContextHolder2.get().getSharedPreferences(CONFIG, Context.MODE_PRIVATE)
        try {
            tag = sharedPreferences.getBoolean(HAS_CHECKBOX_CHECKED, false)
        } catch (e: ClassCastException) {
            Logger.error(e)
        }
        return tag
    }

    /**
     * 保存AMS协议状态
     */
    override fun saveAmsStatus(value: Int) {
        // This integer is stored under its own key in CONFIG and is not read back anywhere in this
        // class.
        SpUtils.put(AppContextHolder2.get(), CONFIG, PROTOCOL_CONDDITION, value)
    }

    /**
     * 保存OAID弹窗时间
     */
    override fun saveOAIDDialogTime(value: Long) {
        // The OAID timestamps go to the separate OAID file, not CONFIG.
        SpUtils.put(AppContextHolder2.get(), OAID, RECOMMEND_OAID_DIALOG_TIME, value)
    }

    override fun saveOAIDInterfaceTime(value: Long) {
        SpUtils.put(AppContextHolder2.get(), OAID, RECOMMEND_OAID_INTERFACE_TIME, value)
    }

    override fun getOAIDDialogTime(): Long {
        var time = 0L
        val sharedPreferences = AppContextHolder2.get().getSharedPreferences(OAID, Context.MODE_PRIVATE)
        try {
            // An absent value gives 0, which isShowOAIDDialog treats as never shown, so the 30-day
            // check passes.
            time = sharedPreferences.getLong(RECOMMEND_OAID_DIALOG_TIME, 0L)
        } catch (e: ClassCastException) {
            Logger.error(e)
        }
        return time
    }

    override fun getOAIDInterfaceTime(): Long {
        var time = 0L
        val sharedPreferences = AppContextHolder2.get().getSharedPreferences(OAID, Context.MODE_PRIVATE)
        try {
            time = sharedPreferences.getLong(RECOMMEND_OAID_INTERFACE_TIME, 0L)
        } catch (e: ClassCastException) {
            Logger.error(e)
        }
        return time
    }

    override fun refreshOAIDCPList(value: List<*>) {
        // Serializes with Moshi, using the Type from a Gson TypeToken subclass. A null JSON result
        // is stored as an empty string, which queryOAIDCPList reads as no list.
        val json = MoshiHolder.moshi.adapter<List<*>>(CpListTypeToken().type).toJson(value)
        SpUtils.put(AppContextHolder2.get(), OAID, RECOMMEND_CP_LIST, json ?: "")
    }

    override fun queryOAIDCPList(): List<SettingCpBean>? {
        var value = ""
        val sharedPreferences = AppContextHolder2.get().getSharedPreferences(OAID, Context.MODE_PRIVATE)
        try {
            value = sharedPreferences.getString(RECOMMEND_CP_LIST, "") ?: ""
        } catch (e: ClassCastException) {
            Logger.error(e)
        }
        // No stored list (or a type mismatch) returns null. isShowOAIDDialog treats null as all
        // switched on.
        if (value.isEmpty()) {
            return null
        }
        try {
            // A null parse result becomes an empty list. A parse exception is logged and the
            // method falls through to null.
            val dataList = MoshiHolder.fromJson<List<SettingCpBean>>(
                value,
                Types.newParameterizedType(MutableList::class.java, SettingCpBean::class.java)
            )
            return dataList ?: ArrayList()
        } catch (e: Exception) {
            Logger.info(TAG, "try jsonToBeanList error")
        }
        return null
    }

    override fun isShowOAIDDialog(): Boolean {
        val currentTime = System.currentTimeMillis()
        val oaidDialogTime = getOAIDDialogTime()
        val list = queryOAIDCPList()
        // A null list or an empty list both give true, so no dialog is shown. Example: switch
        // statuses [1, 0] give false, so the time check runs.
        val switchAll = list?.all { it.switchStatus == 1 } ?: true
        Logger.info(TAG, "isShowOAIDDialog switchAll:$switchAll")
        if (switchAll) {
            return false
        }

        // Example: saved time 10 days ago gives 864000000 ms, below the 2592000000 ms (30-day)
        // limit, so the result is false. A saved time of 0 gives the whole epoch time in ms, so
        // the result is true.
        var timeCalculation = currentTime - oaidDialogTime
        Logger.info(TAG, "isShowOAIDDialog: timeCalculation$timeCalculation")
        if (timeCalculation >= PERIOD_OF_VALIDITY) {
            return true
        }
        return false
    }

    /**
     * Stores the flag. When it is true and context is a FragmentActivity, every
     * PrivacyChangeDialog fragment is removed, walking from the last index to the first, with one
     * commit per removal. A null or non-fragment context only sets the flag.
     */
    override fun setBlankClick(value: Boolean, context: Context?) {
        onBlankClick = value

        Logger.info(TAG, "setBlankClick: onBlankClick=$onBlankClick")

        if (context is FragmentActivity) {
            val fragmentActivity = context
            if (onBlankClick) {
                for (i in fragmentActivity.supportFragmentManager.fragments.indices.reversed()) {
                    if (fragmentActivity.supportFragmentManager.fragments[i] is PrivacyChangeDialog) {

                        val fragmentTransaction =
                            fragmentActivity.supportFragmentManager.beginTransaction()
                        fragmentTransaction.remove(fragmentActivity.supportFragmentManager.fragments[i])
                        fragmentTransaction.commit()
                        Logger.info(TAG, "remove: ${fragmentActivity.supportFragmentManager} ")
                    }
                }
            }
        }
    }

    override fun queryAMSCommonRecord() {
    }

    /**
     * Hands [block] the locally kept version under [from] (the recommendation pages' statement and
     * agreement versions, in the same file as the signed versions; 0 when none is kept), which the
     * page then puts in its address.
     */
    fun queryLocalResponse(ctx: Activity, from: String, block: (Long) -> Unit) {
        // The version is read through the given activity, from CONFIG. It is 0 when the key is
        // absent or holds another type, and block is called in every case.
        var version = 0L
        try {
            version = ctx.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).getLong(from, 0L)
        } catch (e: ClassCastException) {
            Logger.error(e)
        }
        block(version)
    }

    override fun refreshKeyboardState(value: Boolean) {
        keyboardState = value
    }

    /**
     * 检查键盘的状态
     */
    override fun checkKeyboardState(): Boolean {
        return keyboardState
    }

    /**
     * Reading the flag also logs it. showDialogFragment calls this both to decide and to log.
     */
    override fun isBlankClick(): Boolean {
        Logger.info(TAG, "isBlankClick: $onBlankClick" )
        return onBlankClick
    }

    companion object {
        const val TAG = "PrivacyControlManager"

        /** The singleton under the name the recommendation pages use. */
        val instance: PrivacyControlManager
            get() = SingletonHolder.instance

        /**
         * Besides the agreement and protocol keys, queryLocalResponse reads page versions from
         * this file under caller-given keys.
         */
        private const val CONFIG = "app_sp_file"
        private const val HAS_CHECKBOX_CHECKED = "welcome_page_agree"
        private const val PROTOCOL_CONDDITION = "protocol_conddition"
        private const val OAID = "setting_save_file"
        private const val RECOMMEND_OAID_DIALOG_TIME = "recommend_oaid_dialog_time"
        private const val RECOMMEND_OAID_INTERFACE_TIME = "recommend_oaid_Interface_time"
        private const val RECOMMEND_CP_LIST = "recommend_CP_LIST"

        // 30天
        private const val PERIOD_OF_VALIDITY = 2592000000L
    }

    /**
     * Used only for its type, which is handed to the Moshi adapter in refreshOAIDCPList.
     */
    class CpListTypeToken : TypeToken<List<*>>()
}
