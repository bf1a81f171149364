/*
 * Queries and records protocol signing state with the AMS service without a logged-in account, and
 * decides whether a protocol change dialog must be shown. checkAgreementStatus sends a version
 * query for types 1109 and 1110 and passes the reply to one of three processors, which compare
 * server versions with locally stored versions. It then acts on the returned result code: code 2
 * builds change notices and opens the dialog, code 1 re-signs both types, and any other code just
 * reports that no dialog is needed. The dialog path also caches the notice list as JSON under
 * "protocol_sign", so a later first check can reopen it when the query fails. Signing goes through
 * saveSignInfo or signAdditionalAgreements, which count a save as successful only when the
 * response code is "1".
 */
package unnamed

import android.os.Bundle
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.mainpage.data.remote.model.CpInfo
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSQueryWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSaveWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSignInfoBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSignInfoResponseBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSVersionInfoBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.ChgNoticeInfoList
import com.hihonor.search.feature.privacyprotocol.data.network.model.VersionArgInfoBean
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.Type

class PrivacySignWithoutLoginManager {

    /**
     * Shared AmsUseCase instance; every query and save in this class goes through it.
     */
    private val api = AmsUseCase()

    // 用户协议当前生效版本号
    private val agreementVersion: Long =
        if (AreaControl.isDr1()){
            20240701
        }else{
            SharePrefUtil.getLong(AppContextHolder2.getAppContext(), "app_sp_file", "version_agreement", 20230710L)
        }
    // 隐私协议当前生效版本号
    private val privacyVersion: Long = if (AreaControl.isDr1()){
        20240701
    }else{
        SharePrefUtil.getLong(AppContextHolder2.getAppContext(), "app_sp_file", "version_privacy", 20240901L)
    }

    companion object {
        private const val TAG = "PrivacySignWithoutLoginMgr"

        /**
         * True only when code and name are both non-blank. A code of exactly "TIKTOK" also needs
         * isSupportTTArea(), and any other code skips that check. Example: code "TIKTOK", name "x"
         * and an unsupported area give false.
         */
        fun isCpInfoValid(cp: CpInfo): Boolean {
            return !cp.code.isNullOrBlank() &&
                    !cp.name.isNullOrBlank() &&
                    (cp.code != "TIKTOK" || ServiceLocator2.getPrivacyControlManager().isSupportTTArea())
        }

        fun showPrivacyChangeDialog(source: String?, noticeList: List<ChgNoticeInfoList>) {
            val listType: Type = Types.newParameterizedType(
                List::class.java,
                ChgNoticeInfoList::class.java
            )
            val adapter: JsonAdapter<List<ChgNoticeInfoList>> = MoshiHolder.moshi.adapter(listType)
            // The whole list is serialised before any entries are picked, so the cache also keeps
            // types other than 1109 and 1110; a null result is stored as "".
            val json = adapter.toJson(noticeList) ?: ""
            SpUtils.put(AppContextHolder2.getAppContext(), "app_sp_file", "protocol_sign", json)
            var protocol: ChgNoticeInfoList? = null
            var privacy: ChgNoticeInfoList? = null
            // Each match overwrites the earlier one, so if two entries share a type the last one
            // wins. A type that does not appear is put into the bundle as null.
            noticeList.forEach { info ->
                if (info.agrType == 1109) {
                    protocol = info
                }
                if (info.agrType == 1110) {
                    privacy = info
                }
            }

            val bundle = Bundle().apply {
                // Only source "1" adds oobe_source_url=false; any other source, including null,
                // leaves the key out.
                if (source == "1"){
                    putBoolean("oobe_source_url",false)
                }
                putParcelable("tag_change_user_agreement", protocol)
                putParcelable("tag_change_privacy_statement", privacy)
            }
            // Opens the dialog on top of the top ComponentActivity taken from ActivityStack;
            // nothing is returned to the caller.
            com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager.SingletonHolder.instance.privacyJumpByName(
                "PrivacyChangeDialog",
                false,
                ActivityStack.getTopComponentActivity(),
                null,
                null,
                bundle = bundle
            )
        }

        /**
         * Examples: (null, 5) gives true, (20230710, 20240901) gives true, (5, 5) gives false and
         * (7, null) gives false. Callers that read preferences with a default of 0L make a missing
         * local value act as 0, so any positive server version counts as newer.
         */
        fun isNewerVersion(local: Long?, server: Long?): Boolean {
            return if (local == null) {
                // 本地无版本号时，服务器有版本即视为新版本
                server != null
            } else {
                // 版本变化且服务器版本新
                server != null && server > local
            }
        }

    }

    /**
     * 无登录态下签署协议
     */
    fun signBothAgreements(onComplete: (Boolean) -> Unit) {
        // Both entries take isAgree from PrivacyControlManager.isPrivacySigned() inside
        // saveSignInfo, not a fixed true.
        saveSignInfo(true,true) { onComplete(it) }
    }

    /**
     * Adds one entry for each flag that is set, so passing false for both sends an empty list. The
     * callback gets true only for a non-null response with code "1"; a null response gives false.
     */
    private fun saveSignInfo(isAgreement:Boolean,isStatement:Boolean,callback: (Boolean) -> Unit){
        val signProtocolList = arrayListOf<AMSSignInfoBean>()
        if (isAgreement){
            signProtocolList.add(
                AMSSignInfoBean(
                    agrType = 1109,
                    branchId = AppLog.getBranchId(),
                    isAgree = PrivacyControlManager.isPrivacySigned()
                )
            )
        }
        if (isStatement){
            signProtocolList.add(
                AMSSignInfoBean(
                    agrType = 1110,
                    branchId = AppLog.getBranchId(),
                    isAgree = PrivacyControlManager.isPrivacySigned()
                )
            )
        }
        api.saveWithoutLogin(
            AMSSaveWithoutLoginRequest(
                signProtocolList,
                null
            )
        ) { callback(it?.code == "1") }
    }

    /**
     * Source "1" forces the OOBE comparison. writeSpCheck gets true when no dialog is needed and
     * false just before a dialog is shown. isFirstCheck only matters when the query fails or
     * returns no data.
     */
    suspend fun checkAgreementStatus(source: String = "2", isFirstCheck: Boolean = false, writeSpCheck: (Boolean) -> Unit) {
        val listVersionArg = arrayListOf(
            VersionArgInfoBean(
                agrType = 1109,
                branchId = AppLog.getBranchId(),
            ),
            VersionArgInfoBean(
                agrType = 1110,
                branchId = AppLog.getBranchId(),
            )
        )
        val queryRequest = AMSQueryWithoutLoginRequest(
                obtainVersion = true,
                agrType = listVersionArg,
            )
        val response = api.queryWithoutLoginDirect(queryRequest)
        // Success needs code "1" and non-null data; anything else goes to the cache branch or the
        // plain true branch below.
        if (response?.code == "1" && response.data != null) {
            val responseData = response.data

            val existingSignList = responseData?.signInfo?.toMutableList() ?: arrayListOf()

            val verInfo = responseData?.versionInfo ?: arrayListOf()
            // Example: with source "2" and one sign record, processSingleVersion runs; with two or
            // more records, processMultipleVersions runs; with source "1", or with no records,
            // processOOBE runs against the instance baselines.
            val signVersionInfo =
                if (source != "1" && existingSignList.isNotEmpty()) {
                    if (existingSignList.size < 2) {
                        processSingleVersion(existingSignList, verInfo)
                    } else {
                        processMultipleVersions(existingSignList, verInfo)
                    }
                } else {
                    processOOBE(verInfo)
                }

            LogUtils.i(
                TAG,
                "queryAMSCommonRecord resultCode : " + signVersionInfo.resultCode
            )

            // processSingleVersion and processMultipleVersions both return code 2, so only
            // processOOBE can produce code 1.
            when (signVersionInfo.resultCode) {
                //去签署
                2 -> {

                    val queryAmsSignList = signVersionInfo.signInfo as List<AMSSignInfoResponseBean>?
                    val queryAmsVerList = signVersionInfo.verInfo as List<AMSVersionInfoBean>?

                    val noticeList = arrayListOf<ChgNoticeInfoList>()
                    LogUtils.i(
                        TAG,
                        "signInfo " + queryAmsSignList.toString() +
                                " verInfo " + queryAmsVerList
                    )
                    // When there are neither sign nor version entries to show, the state counts as
                    // current and true is reported without a dialog.
                    if ((queryAmsSignList.isNullOrEmpty()) && (queryAmsVerList.isNullOrEmpty())) {
                        writeSpCheck.invoke(true)
                        return
                    }

                    // Outside Dr1, notices are built locally from the sign records when there are
                    // any, otherwise from the version records, and no second query is made.
                    if (!AreaControl.isDr1()) {
                        if (queryAmsSignList.isNullOrEmpty()) {
                            queryAmsVerList?.forEach { bean ->
                                noticeList.add(
                                    ChgNoticeInfoList(
                                        bean.agrType,
                                        bean.country,
                                        bean.branchId,
                                        bean.latestVersion
                                    )
                                )
                            }
                        } else {
                            queryAmsSignList.forEach { bean ->
                                noticeList.add(
                                    ChgNoticeInfoList(
                                        bean.agrType,
                                        bean.country,
                                        bean.branchId,
                                        bean.latestVersion
                                    )
                                )
                            }
                        }
                        // The dialog gets a null source here, so the oobe flag is never set on
                        // this path; "protocol_conddition" is set to 4 after the dialog is
                        // requested.
                        writeSpCheck.invoke(false)
                        showPrivacyChangeDialog(null, noticeList)
                        SpUtils.put(
                            AppContextHolder2.getAppContext(),
                            "app_sp_file",
                            "protocol_conddition",
                            4
                        )
                        return
                    }
                    // 从服务端查询变更通知后展示变更弹窗
                    val argsRequest = AMSQueryWithoutLoginRequest(
                        obtainVersion = true,
                        agrType = signVersionInfo.argIn,
                    )
                    // Dr1 path: a second query sends the argIn list (versions that were newer) and
                    // expects the change notices in the reply.
                    val result = api.queryWithoutLogin(argsRequest)
                    val resultData = result?.data
                    val chgNoticeInfoList =
                        resultData?.chgNoticeInfoList
                    // An empty or missing notice list returns without calling writeSpCheck.
                    if (chgNoticeInfoList.isNullOrEmpty()) {
                        return
                    }
                    writeSpCheck.invoke(false)
                    // Unlike the path above, the caller's source is passed on, so source "1" adds
                    // the oobe flag to the bundle.
                    showPrivacyChangeDialog(source, chgNoticeInfoList)
                    SpUtils.put(AppContextHolder2.getAppContext(), "app_sp_file", "protocol_conddition", 4)
                    return
                }
                //签署记录
                1 -> {
                    // Fires the save and reports true at once, without waiting;
                    // signAmsCommonAgreement skips the save when the network is down.
                    signAmsCommonAgreement(isAgreement = true, isStatement = true)
                    writeSpCheck.invoke(true)
                }
                //默认
                else -> {
                    writeSpCheck.invoke(true)
                }
            }
        }else if (isFirstCheck){
            // 加载本地缓存的变更信息
            try {
                // Reads the list cached by showPrivacyChangeDialog. That method writes the same
                // list back to the cache, so the entry stays for the next first check.
                val jsonString = SpUtils.getString(AppContextHolder2.getAppContext(), "app_sp_file", "protocol_sign","")
                if (jsonString.isNotEmpty()) {
                    val listType: Type = Types.newParameterizedType(
                        List::class.java,
                        ChgNoticeInfoList::class.java
                    )
                    // A null parse result turns into an empty list, and the dialog still opens
                    // with null entries; a parse failure is caught and logged below.
                    @Suppress("UNCHECKED_CAST")
                    val response = MoshiHolder.fromJson<List<ChgNoticeInfoList>>(jsonString, listType) as List<ChgNoticeInfoList>? ?: arrayListOf()
                    // 展示变更弹窗
                    writeSpCheck.invoke(false)
                    showPrivacyChangeDialog(null, response)
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, "checkAMSCommonAgreement: %S", e.toString())
            }
        }else{
            // On a failed query that is not the first check, true is reported and no dialog is
            // shown.
            writeSpCheck.invoke(true)
        }
    }

    /**
     * Compares each server version entry for types 1109 and 1110 with the stored local version
     * (default 0L). Entries that are newer go into both the argument list and the returned version
     * list. The sign list stays empty, existingList is not read, and the code is always 2.
     */
    private fun processSingleVersion(existingList: List<AMSSignInfoResponseBean>, verInfo: List<AMSVersionInfoBean>): SignVersionInfo {
        val signInfo = arrayListOf<AMSSignInfoResponseBean>()
        val signArgsInfoList = arrayListOf<VersionArgInfoBean>()
        val newVerInfo = arrayListOf<AMSVersionInfoBean>()
        LogUtils.i(TAG, "processSingleVersion")

        verInfo.forEach { ver ->
            when (ver.agrType) {
                1109 -> {
                    val agreementTime = SharePrefUtil.getLong(AppContextHolder2.getAppContext(), "app_sp_file", "version_agreement", 0L)
                    if (isNewerVersion(agreementTime, ver.latestVersion)) {
                        signArgsInfoList.add(
                            VersionArgInfoBean(
                                agrType = 1109,
                                branchId = AppLog.getBranchId(),
                                version = ver.latestVersion
                            )
                        )
                        newVerInfo.add(ver)
                    }
                }
                1110 -> {
                    val privacyTime = SharePrefUtil.getLong(AppContextHolder2.getAppContext(), "app_sp_file", "version_privacy", 0L)
                    if (isNewerVersion(privacyTime, ver.latestVersion)) {
                        signArgsInfoList.add(
                            VersionArgInfoBean(
                                agrType = 1110,
                                branchId = AppLog.getBranchId(),
                                version = ver.latestVersion
                            )
                        )
                        newVerInfo.add(ver)
                    }

                }
            }
        }
        return SignVersionInfo(signInfo,signArgsInfoList,newVerInfo,2)
    }

    /**
     * Uses each existing sign record's latestVersion instead of the version entries. Records that
     * are newer go into the argument list and the sign list, while the version list stays empty;
     * the code is always 2.
     */
    private fun processMultipleVersions(existingList: List<AMSSignInfoResponseBean>, verInfo: List<AMSVersionInfoBean>): SignVersionInfo {
        val signInfo = arrayListOf<AMSSignInfoResponseBean>()
        val signArgsInfoList = arrayListOf<VersionArgInfoBean>()
        val newVerInfo = arrayListOf<AMSVersionInfoBean>()
        LogUtils.i(TAG, "processMultipleVersions")
        existingList.forEach { sign ->
            when (sign.agrType) {
                1109 -> {
                    val agreementTime = SharePrefUtil.getLong(AppContextHolder2.getAppContext(), "app_sp_file", "version_agreement", 0L)
                    if (isNewerVersion(agreementTime, sign.latestVersion)) {
                        signArgsInfoList.add(
                            VersionArgInfoBean(
                                agrType = 1109,
                                branchId = AppLog.getBranchId(),
                                version = sign.latestVersion
                            )
                        )
                        signInfo.add(sign)
                    }
                }
                1110 -> {
                    val privacyTime = SharePrefUtil.getLong(AppContextHolder2.getAppContext(), "app_sp_file", "version_privacy", 0L)
                    if (isNewerVersion(privacyTime, sign.latestVersion)) {
                        signArgsInfoList.add(
                            VersionArgInfoBean(
                                agrType = 1110,
                                branchId = AppLog.getBranchId(),
                                version = sign.latestVersion
                            )
                        )
                        signInfo.add(sign)
                    }

                }
            }
        }
        return SignVersionInfo(signInfo,signArgsInfoList,newVerInfo,2)
    }

    private fun processOOBE(verInfo: List<AMSVersionInfoBean>): SignVersionInfo {
        val existingList = arrayListOf<AMSSignInfoResponseBean>()
        val versionInfoList = arrayListOf<VersionArgInfoBean>()
        val newVerInfo = arrayListOf<AMSVersionInfoBean>()
        LogUtils.i(TAG, "processOOBE")
        verInfo.forEach { version ->
            when (version.agrType) {
                1109 -> {
                    // Compares against the instance baselines, not a fresh preference read.
                    // Example: on Dr1 the baseline is 20240701, so a server latestVersion of
                    // 20240701 is not newer.
                    if (isNewerVersion(agreementVersion, version.latestVersion)) {
                        versionInfoList.add(
                            VersionArgInfoBean(
                                agrType = 1109,
                                branchId = AppLog.getBranchId(),
                                version = version.latestVersion
                            )
                        )
                        newVerInfo.add(version)
                    }
                }
                1110 -> {
                    if (isNewerVersion(privacyVersion, version.latestVersion)) {
                        versionInfoList.add(
                            VersionArgInfoBean(
                                agrType = 1110,
                                branchId = AppLog.getBranchId(),
                                version = version.latestVersion
                            )
                        )
                        newVerInfo.add(version)
                    }
                }
            }
        }
        // Both lists are filled together, so both are empty exactly when no version was newer;
        // code 1 then leads to a re-sign, and code 2 leads to the dialog.
        val resultCode = if (versionInfoList.isEmpty() && newVerInfo.isEmpty()) {
            1
        } else {
            2
        }
        return SignVersionInfo(existingList,versionInfoList,newVerInfo,resultCode)
    }

    /**
     * 无登录态下签署协议
     * @param isAgreement: 是否勾选新版本用户协议
     * @param isStatement: 是否勾选新版隐私声明
     */
    fun signAmsCommonAgreement(isAgreement:Boolean, isStatement:Boolean) {
        // When offline, logs the state (checking the network a second time) and returns without
        // sending anything.
        if (!NetworkStateManager.isNetworkAvailable(false)){
            LogUtils.i(
                TAG,
                "signAmsCommonAgreement is NetworkStateManager " + NetworkStateManager.isNetworkAvailable(
                    false
                ))
            return
        }
        // The save result is discarded.
        saveSignInfo(isAgreement,isStatement) { }
    }

    /**
     * Signs types 1116 and 1117 with isAgree always true. There is no network check, and the
     * outcome goes to a no-op callback.
     */
    fun signAdditionalAgreements() {
        val callback: (Boolean) -> Unit = { }
        val listSignArg = arrayListOf<AMSSignInfoBean>()
        listSignArg.add(
            AMSSignInfoBean(
                agrType = 1116,
                branchId = AppLog.getBranchId(),
                isAgree = true
            )
        )
        listSignArg.add(
            AMSSignInfoBean(
                agrType = 1117,
                branchId = AppLog.getBranchId(),
                isAgree = true
            )
        )

        api.saveWithoutLogin(
            AMSSaveWithoutLoginRequest(
                listSignArg,
                null
            )
        ) { callback(it?.code == "1") }
    }
}
