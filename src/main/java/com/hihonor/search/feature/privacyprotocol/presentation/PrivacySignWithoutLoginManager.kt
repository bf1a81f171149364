/*
 * Runs the no-login agreement flow against the AMS service. checkAMSCommonAgreement reads the
 * protocol_conddition state from app_sp_file, then either signs types 1109 and 1110 directly or
 * queries the signed record. In the second case it compares server versions with the locally
 * stored ones and opens PrivacyChangeDialog when something changed. CommonSignCallback moves the
 * state to 3 after a successful save, and this class moves it to 4 after showing a dialog, caching
 * the notice list as a later fallback. Separately, refreshOAIDList syncs the OAID CP switch list
 * at most once per 24 hours and keeps each CP's stored switch status.
 */
package com.hihonor.search.feature.privacyprotocol.presentation

import android.content.Context
import android.os.Bundle
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.contract.protocol.IPrivacyWithoutLogin
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSContent
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSDataListResponse
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSQueryWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSaveWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSignInfoBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSignInfoResponseBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSVersionInfoBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.ChgNoticeInfoList
import com.hihonor.search.feature.privacyprotocol.data.network.model.OAIDCpBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.VersionArgInfoBean
import com.hihonor.search.privacy.SwitchesManager
import com.squareup.moshi.Types
import unnamed.AmsUseCase
import unnamed.ActivityStack
import unnamed.AppContextHolder2
import unnamed.MoshiHolder
import unnamed.Logger
import unnamed.SignVersionInfo
import unnamed.SpUtils

/**
 * Callers reach one shared object through instance, so isAgreePrivacy is shared only among them; a
 * directly constructed PrivacySignWithoutLoginManager() carries its own flag and use case.
 */
class PrivacySignWithoutLoginManager : IPrivacyWithoutLogin {

    /**
     * Every network call below goes through this one use case, both the suspend queries and the
     * callback-based saves.
     */
    private val amsUseCase: AmsUseCase = AmsUseCase()

    /**
     * Set once a recommend consent screen's agreement is signed (signSuccess); their dismiss
     * listeners read it so the flow is not reset a second time.
     */
    var isAgreePrivacy: Boolean = false

    /**
     * The user agreed on a recommend consent screen (RecommendPrivacyAgreeActivity,
     * RecommendPrivacyChangeActivity): records it and signs the recommend service agreement and
     * statement.
     */
    fun signSuccess() {
        isAgreePrivacy = true
        signAMSRecommendAgreement()
    }

    /**
     * A missing key or a non-int value reads as 0, and 0 or any value outside 1 to 4 does nothing.
     */
    override suspend fun checkAMSCommonAgreement() {
        val canSign = readIntPref("protocol_conddition")
        Logger.i(TAG, "checkPrivacy canSign : $canSign")
        when(canSign) {
            // State 1 signs both agreements without querying first; CommonSignCallback sets state
            // 3 when that save succeeds.
            1-> signAmsCommonAgreement(signTerms = true, signPrivacy = true)
            // Type "1" makes getNeedSignVersion compare only the first signed record, and makes
            // the dialog open with oobe_source_url false.
            2-> queryAMSCommonRecord(type = "1")
            3-> {
                // Only state 3 checks the network before querying; when offline, the check is
                // skipped until the next call, while the other states query without this check.
                if (NetworkStateManager.checkNetworkAvailable()) {
                    queryAMSCommonRecord()
                } else {
                    Logger.i(
                        PrivacySignWithoutLoginManager.TAG, "checkAMSCommonAgreement is " +
                                "NetworkStateManager ${NetworkStateManager.checkNetworkAvailable()}"
                    )
                }
            }
            // State 4 is written after a change dialog was shown. It re-queries, and if the query
            // fails it shows the dialog again from the cached notice list.
            4-> queryAMSCommonRecord(useDefault = true)
        }
    }

    /**
     * The default type "2" compares every signed record; useDefault matters only when the query
     * fails or returns no data.
     */
    private suspend fun queryAMSCommonRecord(type: String = "2", useDefault: Boolean = false) {
        val amsCommonSignedRecord = getAmsCommonSignedRecord()
        // A code other than "1" or null data ends the check here; without useDefault nothing is
        // shown and protocol_conddition keeps its value.
        if (amsCommonSignedRecord?.code != "1" || amsCommonSignedRecord.data == null) {
            if (useDefault) {
                try {
                    // protocol_sign is written by showPrivacyChangeDialog, so this replays the
                    // last dialog's notice list; readStringPref returns an empty string when the
                    // key is missing, so nothing is shown before a first dialog.
                    val jsonProtocol = readStringPref("protocol_sign")
                    if (jsonProtocol.isNotEmpty()) {
                        // A null parse result becomes an empty list, which still opens the dialog
                        // with both agreement entries null; malformed JSON throws and is only
                        // logged.
                        val byJson = MoshiHolder.fromJson<List<ChgNoticeInfoList>>(
                            jsonProtocol,
                            Types.newParameterizedType(
                                List::class.java,
                                ChgNoticeInfoList::class.java
                            )
                        ) ?: ArrayList()
                        showPrivacyChangeDialog(byJson)
                    }
                } catch (e: Exception) {
                    com.hihonor.search.utils.LogUtils.e(
                        TAG, "checkAMSCommonAgreement: %S",
                        e.toString()
                    )
                }
            }
            return
        }

        // resultCode 1 leads to a direct signing and 2 to a change-notice lookup; any other value
        // does nothing.
        val needSignVersion = getNeedSignVersion(type, amsCommonSignedRecord)
        Logger.i(TAG, "queryAMSCommonRecord resultCode : " + needSignVersion.resultCode)
        when (needSignVersion.resultCode) {
            // Signing goes through signAmsCommonAgreement, so it is skipped when no network is
            // available.
            1 -> signAmsCommonAgreement(true, true)
            2 -> {
                // Both branches fetch change notices for the same version args and differ only in
                // which list must be non-empty first.
                if (!needSignVersion.signInfo.isNullOrEmpty()) {
                    // Change notices come from the suspend content query; a null response or an
                    // empty chgNoticeInfoList skips the dialog and leaves protocol_conddition
                    // unchanged.
                    val amsContent = getAmsobtainContent((needSignVersion.argIn as List<VersionArgInfoBean>))
                    if (!amsContent?.data?.chgNoticeInfoList.isNullOrEmpty()) {
                        // The whole content data is cached as JSON under protocol_chang, apart
                        // from the notice list that showPrivacyChangeDialog stores under
                        // protocol_sign.
                        SpUtils.put(
                            AppContextHolder2.getAppContext(),
                            "app_sp_file",
                            "protocol_chang",
                            MoshiHolder.toJson(amsContent?.data)
                        )
                        amsContent?.data?.chgNoticeInfoList?.let {
                            showPrivacyChangeDialog(it, type)
                        }
                        // State 4 is written right after the dialog is launched, not after the
                        // user answers it, so the next check re-queries with the cached fallback.
                        SpUtils.put(AppContextHolder2.getAppContext(), "app_sp_file", "protocol_conddition", 4)
                    }
                } else {
                    val versions = needSignVersion.verInfo
                    if (!versions.isNullOrEmpty()) {
                        val amsContent = getAmsobtainContent((needSignVersion.argIn as List<VersionArgInfoBean>))
                        if (!amsContent?.data?.chgNoticeInfoList.isNullOrEmpty()) {
                            SpUtils.put(
                                AppContextHolder2.getAppContext(),
                                "app_sp_file",
                                "protocol_chang",
                                MoshiHolder.toJson(amsContent?.data)
                            )
                            amsContent?.data?.chgNoticeInfoList?.let {
                                showPrivacyChangeDialog(it, type)
                            }
                            SpUtils.put(AppContextHolder2.getAppContext(), "app_sp_file", "protocol_conddition", 4)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Caches the notice list, picks one notice for each of types 1109 and 1110, and opens
     * PrivacyChangeDialog on the top activity with them.
     */
    private fun showPrivacyChangeDialog(
        signInfoList: List<ChgNoticeInfoList>,
        type: String? = null
    ) {
        // This cache is what queryAMSCommonRecord reads back with useDefault when a later query
        // fails.
        SpUtils.put(
            AppContextHolder2.getAppContext(),
            "app_sp_file",
            "protocol_sign",
            MoshiHolder.toJson(signInfoList)
        )
        val data = Bundle()
        var userAgreementBean: ChgNoticeInfoList? = null
        var privacyStatementBean: ChgNoticeInfoList? = null
        // If several notices share a type, the last one wins; a type with no notice is passed as a
        // null parcelable.
        signInfoList.forEach {
            if (it.agrType == 1109) {
                userAgreementBean = it
            }
            if (it.agrType == 1110) {
                privacyStatementBean = it
            }
        }
        // Only the type "1" path sets oobe_source_url, and only to false; other calls leave the
        // key absent.
        if (type == "1"){
            data.putBoolean("oobe_source_url", false)
        }
        data.putParcelable("tag_change_user_agreement", userAgreementBean)
        data.putParcelable("tag_change_privacy_statement", privacyStatementBean)
        PrivacyJumpManager.SingletonHolder.instance.privacyJumpByName(
            "PrivacyChangeDialog",
            false,
            ActivityStack.getTopComponentActivity(),
            null,
            null,
            bundle = data
        )
    }

    /**
     * Decides whether to sign directly (1) or look up change notices (2), and collects the version
     * args for that lookup. A signed record counts as changed when its latestVersion is null or
     * differs from the version CommonSignCallback saved. For example, latestVersion 7 for 1109
     * against a stored version_agreement of 6 adds VersionArgInfoBean(1109, 715, 7), while a
     * stored 7 adds nothing. With no signed records, collectVersionInfos decides instead.
     */
    private fun getNeedSignVersion(
        type: String,
        data: ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>?
    ): SignVersionInfo {
        val newSignInfos = data?.data?.signInfo ?: ArrayList()
        val versions = data?.data?.versionInfo ?: ArrayList()
        val signInfos = ArrayList<AMSSignInfoResponseBean>()
        val transVersionInfos = ArrayList<AMSVersionInfoBean>()
        val versionArgs: MutableList<VersionArgInfoBean> = java.util.ArrayList()
        Logger.i(TAG, "getNeedSignVersion type : $type")
        // The result stays 1 unless a changed version is found, or, for a type other than "1",
        // unless any signed record exists.
        var resultCode = 1
        // For type "1", both sub-cases give 2 only when something changed.
        if (type == "1") {

            if (newSignInfos.isNullOrEmpty()) {
                collectVersionInfos(versions, transVersionInfos, versionArgs)
                if (transVersionInfos.isEmpty()) {
                    resultCode = 1
                } else {
                    resultCode = 2
                }
            } else {
                // only the first signed record is compared here
                val signInfoBean = newSignInfos[0]
                if (signInfoBean.agrType == 1109) {
                    val local = readLongPref("version_agreement")
                    if (signInfoBean.latestVersion == null || signInfoBean.latestVersion != local) {
                        versionArgs.add(
                            VersionArgInfoBean(
                                1109,
                                715,
                                signInfoBean.latestVersion
                            )
                        )
                        signInfos.add(signInfoBean)
                    }
                } else if (signInfoBean.agrType == 1110) {
                    val local = readLongPref("version_privacy")
                    if (signInfoBean.latestVersion == null || signInfoBean.latestVersion != local) {
                        versionArgs.add(
                            VersionArgInfoBean(
                                1110,
                                715,
                                signInfoBean.latestVersion
                            )
                        )
                        signInfos.add(signInfoBean)
                    }
                }
                // For example, a first record whose type is neither 1109 nor 1110 leaves signInfos
                // empty, so the result is 1.
                resultCode = if (!signInfos.isNullOrEmpty()) {
                    2
                } else {
                    1
                }
            }
        } else {
            // With no signed records this matches the type "1" branch: the result is 2 only if
            // some version info differs from 20230301.
            if (newSignInfos.isNullOrEmpty()) {
                collectVersionInfos(versions, transVersionInfos, versionArgs)
                resultCode = if (transVersionInfos.isEmpty()) {
                    1
                } else {
                    2
                }
            } else {
                // Every signed record is compared here, and records of other types are skipped.
                newSignInfos.forEach { signInfoBean ->

                    if (signInfoBean.agrType == 1109) {
                        val local = readLongPref("version_agreement")
                        if (signInfoBean.latestVersion == null || signInfoBean.latestVersion != local) {
                            versionArgs.add(
                                VersionArgInfoBean(
                                    1109,
                                    715,
                                    signInfoBean.latestVersion
                                )
                            )
                            signInfos.add(signInfoBean)
                        }
                    } else if (signInfoBean.agrType == 1110) {
                        val local = readLongPref("version_privacy")
                        if (signInfoBean.latestVersion == null || signInfoBean.latestVersion != local) {
                            versionArgs.add(
                                VersionArgInfoBean(
                                    1110,
                                    715,
                                    signInfoBean.latestVersion
                                )
                            )
                            signInfos.add(signInfoBean)
                        }
                    }
                }
                // Unlike type "1", this is 2 even when every record matched and signInfos is
                // empty, so the caller's list checks decide whether anything is shown.
                resultCode = 2
            }
        }
        // versionArgs is copied into a new ArrayList before it is returned with the other lists
        // and the result code.
        return SignVersionInfo(signInfos, ArrayList(versionArgs), transVersionInfos, resultCode)
    }

    /**
     * Appends each version info of type 1109 or 1110 whose latestVersion is not 20230301 to
     * versionInfos, along with a matching VersionArgInfoBean for branch 715; a null latestVersion
     * also counts as different. For example, entries (1109, 20230301) and (1110, 5) add only the
     * 1110 entry.
     */
    private fun collectVersionInfos(
        versions: List<AMSVersionInfoBean>,
        versionInfos: ArrayList<AMSVersionInfoBean>,
        versionArgs: MutableList<VersionArgInfoBean>
    ) {
        versions.forEach { version ->
            if (version.agrType == 1109) {
                if (version.latestVersion != 20230301L) {
                    versionArgs.add(
                        VersionArgInfoBean(
                            agrType = 1109,
                            branchId = 715,
                            version = version.latestVersion
                        )
                    )
                    versionInfos.add(version)
                }
            } else if (version.agrType == 1110) {
                if (version.latestVersion != 20230301L) {
                    versionArgs.add(
                        VersionArgInfoBean(
                            agrType = 1110,
                            branchId = 715,
                            version = version.latestVersion
                        )
                    )
                    versionInfos.add(version)
                }
            }
        }
    }

    /**
     * Refreshes the cached OAID CP list at most once per 24 hours, measured from the time saved by
     * the last successful query.
     */
    override suspend fun refreshOAIDList() {
        val currentTimeMillis = System.currentTimeMillis()
        val oaidInterfaceTime = PrivacyControlManager.instance.getOAIDInterfaceTime()
        val timeCalculation = currentTimeMillis - oaidInterfaceTime
        Logger.i(TAG, "refreshOAIDList time dissatisfied timeCalculation:$timeCalculation")
        // 24 * 60 * 60 * 1000 is 86,400,000 ms. A call 10 hours after the last refresh gives
        // 36,000,000 and returns. A stored time of 0 makes the difference the whole current epoch
        // time, far above the limit.
        if (timeCalculation < 24 * 60 * 60 * 1000L) {
            return
        }
        val cpList = amsUseCase.queryCpList()
        // A failed or null response returns before the time is saved, so the next call tries again
        // at once.
        if (cpList?.code != "1") {
            Logger.i(TAG, "queryCpList response code error code:${cpList?.code}")
            return
        }
        // The old list is read first, and the old time is passed on, because oaidDataUpdate treats
        // a time of 0 as the first call.
        val queryCacheCPList = PrivacyControlManager.instance.queryOAIDCPList()
        PrivacyControlManager.instance.saveOAIDInterfaceTime(currentTimeMillis)
        val cps = cpList?.data?.list
        // A null data list skips the update, yet the new time stays saved, so the next attempt
        // waits another 24 hours.
        val newCPList = cps?.let {
            oaidDataUpdate(queryCacheCPList, it, oaidInterfaceTime)
        }
        newCPList?.let {
            PrivacyControlManager.instance.refreshOAIDCPList(it)
        }
    }

    /**
     * Builds the new CP switch list from the server list. With no cached list, every CP gets the
     * same initial status. Otherwise each server CP keeps the status of the cached entry with the
     * same code, and cached CPs absent from the server list are dropped. For example, cache A:1,
     * B:0 and server A, C give A:1 with the server name plus C with SettingCpBean's default
     * status.
     */
    private fun oaidDataUpdate(
        queryCacheCPList: List<SettingCpBean>?,
        newCPList: List<OAIDCpBean>?,
        oaidInterfaceTime: Long
    ): List<SettingCpBean> {
        val result = ArrayList<SettingCpBean>()
        val cacheCPList = queryCacheCPList
        val dataUpdateList = newCPList ?: emptyList()
        if (cacheCPList.isNullOrEmpty()){
            val isRecommendLike = SwitchesManager.SingletonHolder.holder.getIntelligentRecommendation() != 0
                    && SwitchesManager.SingletonHolder.holder.isRecommendLike() && oaidInterfaceTime == 0L //首次接口调用
            // The status is 1 only when recommendation is enabled, liked and this is the first
            // call; a cache that is empty later gives 0 to every CP.
            val switchStatus = if (isRecommendLike) 1 else 0
            dataUpdateList.forEach {
                result.add(SettingCpBean(cpCode = it.code, switchStatus = switchStatus, label = it.name))
            }
            Logger.i(TAG, "oaidDataUpdate: CacheCPList isNullOrEmpty switchStatus：$switchStatus")
        } else{
            // Duplicate codes in the cache add one result entry per duplicate.
            dataUpdateList.forEach { dataUpdate ->
                cacheCPList.forEach { cacheCP ->
                    if (cacheCP.cpCode == dataUpdate.code) {
                        result.add(SettingCpBean(
                            label = dataUpdate.name,
                            cpCode = dataUpdate.code,
                            switchStatus = cacheCP.switchStatus
                        ))
                    }
                }
                // This checks the whole result, so a server CP with no cached match is added once
                // with the default status.
                if (result.none { it.cpCode == dataUpdate.code }) {
                    result.add(SettingCpBean(
                        label = dataUpdate.name,
                        cpCode = dataUpdate.code
                    ))
                    Logger.i(TAG, "new data code:${dataUpdate.code} name${dataUpdate.name}")
                }
            }
        }
        return result
    }

    /**
     * Queries the signed record for types 1109 and 1110 on branch 715 with obtainVersion true; the
     * result feeds both the error check and getNeedSignVersion.
     */
    private suspend fun getAmsCommonSignedRecord(): ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>? {
        val typeList = arrayListOf(
            VersionArgInfoBean(
                1109,
                715
            ), VersionArgInfoBean(1110, 715)
        )

        return amsUseCase.queryWithoutLoginDirect(
            AMSQueryWithoutLoginRequest(
                agrType = typeList,
                obtainVersion = true
            )
        )
    }

    /**
     * Saves consent for types 1116 and 1117, and RecommendSignCallback turns intelligent
     * recommendation on when it succeeds. Unlike signAmsCommonAgreement, there is no network check
     * here.
     */
    override fun signAMSRecommendAgreement() {
        recommendCommonSigned(RecommendSignCallback)
    }

    /**
     * Offline, nothing is queued or saved, only logged, so protocol_conddition keeps its value and
     * a later check retries.
     */
    override fun signAmsCommonAgreement(signTerms: Boolean, signPrivacy: Boolean) {
        if (NetworkStateManager.checkNetworkAvailable()) {
            commonSigned(signTerms, signPrivacy, CommonSignCallback)
        } else {
            Logger.i(
                TAG, "signAmsCommonAgreement is " +
                        "NetworkStateManager ${NetworkStateManager.checkNetworkAvailable()}"
            )
        }
    }

    /**
     * Uses the content query rather than queryWithoutLoginDirect, returning notice content for the
     * given version args.
     */
    private suspend fun getAmsobtainContent(versionArgs: List<VersionArgInfoBean>): ResponseTemplate<AMSContent>? {
        val request = AMSQueryWithoutLoginRequest(
            agrType = versionArgs,
            obtainVersion = true
        )
        return amsUseCase.queryWithoutLogin(request)
    }

    /**
     * Both entries are sent with isAgree true whatever the stored sign status is.
     */
    private fun recommendCommonSigned(callback: (ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>?) -> Unit) {
        val list = arrayListOf<AMSSignInfoBean>()
        list.add(AMSSignInfoBean(agrType = 1116, branchId = 715, isAgree = true))
        list.add(AMSSignInfoBean(agrType = 1117, branchId = 715, isAgree = true))
        amsUseCase.saveWithoutLogin(AMSSaveWithoutLoginRequest(signInfo = list, null), callback)
    }

    /**
     * Each requested type is sent with isAgree taken from querySignStatus, so a false status is
     * saved as a refusal; with both flags false, an empty list is still sent.
     */
    private fun commonSigned(
        isSignTerms: Boolean,
        isPrivacy: Boolean,
        callback: (ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>?) -> Unit
    ) {
        val list = arrayListOf<AMSSignInfoBean>()

        if (isSignTerms){
            list.add(AMSSignInfoBean(agrType = 1109, branchId = 715, isAgree = PrivacyControlManager.instance.querySignStatus()))
        }
        if (isPrivacy){
            list.add(AMSSignInfoBean(agrType = 1110, branchId = 715, isAgree = PrivacyControlManager.instance.querySignStatus()))
        }
        amsUseCase.saveWithoutLogin(AMSSaveWithoutLoginRequest(signInfo = list, null), callback)
    }

    /**
     * Holds the single object that instance returns; it is created when SingletonHolder is first
     * accessed.
     */
    object SingletonHolder {
        val holder = PrivacySignWithoutLoginManager()
    }

    companion object {
        const val TAG = "PrivacySignWithoutLoginManager"

        val instance: PrivacySignWithoutLoginManager
            get() = SingletonHolder.holder
        /**
         * Returns 0 when the key is missing or stored as another type; the ClassCastException is
         * logged, not thrown.
         */
        private fun readLongPref(name: String?): Long {
            var defaultLongValue: Long = 0
            try {
                defaultLongValue = AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file",
                    Context.MODE_PRIVATE
                ).getLong(name, defaultLongValue)
            } catch (e: ClassCastException) {
                Logger.printStackTrace(e)
            }
            return defaultLongValue
        }

        /**
         * Returns 0 for a missing or non-int value, which checkAMSCommonAgreement treats as no
         * action.
         */
        private fun readIntPref(name: String?): Int {
            var defaultIntValue = 0
            try {
                defaultIntValue = AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).getInt(name, defaultIntValue)
            } catch (e: ClassCastException) {
                Logger.printStackTrace(e)
            }
            return defaultIntValue
        }

        /**
         * Returns an empty string for a missing, null or non-string value, so callers need only an
         * isNotEmpty check.
         */
        private fun readStringPref(name: String?): String {
            var result: String? = ""
            try {
                result = AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).getString(name, "")
            } catch (e: ClassCastException) {
                Logger.printStackTrace(e)
            }
            return result ?: ""
        }
    }
}
