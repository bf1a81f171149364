/*
 * Content provider whose only working entry point is call(), used to pass the setup wizard's
 * agreement choice into the app. For the single supported method name it reads two booleans from
 * the extras: the agreement flag and the recommendation switch. It always stores the agreement
 * flag in shared preferences and in LocalTagStore. Only when the user agreed does it also store
 * the protocol condition, set both recommendation switches in SwitchesManager, and copy the switch
 * value into every saved recommend CP entry. The data methods (query, insert, update, delete,
 * getType) touch no storage and return fixed values. call() is wrapped in APM pre- and post-run
 * instrumentation calls, which enclose every return path.
 */
package com.hihonor.search.feature.privacyprotocol.presentation

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import unnamed.AppContextHolder2
import unnamed.LocalTagStore
import com.hihonor.search.privacy.SwitchesManager
import unnamed.PrivacyControlManager
import unnamed.SpUtils

@NBSInstrumented
class OOBEPrivacyProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        return false
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri {
        return uri
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        /**
         * 插桩，用于APM埋点
         */
        NBSRunnableInstrumentation.preRunMethod(this)
        // Stays null, so the caller gets null, when the context is missing or the method name is
        // empty.
        var bundle: Bundle? = null
        LogUtils.i(
            "OOBEPrivacyProvider_A",
            "OOBE call pkgname is $callingPackage"
        )
        val context = context
        if (null == context) {
            LogUtils.e("OOBEPrivacyProvider_A", "context is not ready")
        } else {
            if (method.isEmpty()) {
                LogUtils.e(
                    "OOBEPrivacyProvider_A",
                    "OOBE call empty method name, return"
                )
            } else {
                // From here on a Bundle is always returned; an unknown method name gets it back
                // empty.
                bundle = Bundle()
                LogUtils.e("OOBEPrivacyProvider_A", "OOBE call$method")
                if ("update_honorsearch_switch" == method) {
                    // When extras are null nothing is stored, yet the result flag below is still
                    // set to true.
                    if (null != extras) {
                        val isOobeAgree = extras.getBoolean("honorsearch_enabled")
                        // Bundle.getBoolean returns false for a missing key, so an absent
                        // recommendation flag gives recsSwitch 0.
                        val recsSwitch = if (extras.getBoolean("key_honorsearch_oobe_recswitch")) 1 else 0
                        LogUtils.i(
                            "OOBEPrivacyProvider_A",
                            "OOBE isOobeAgree:"
                            + isOobeAgree + " recsSwitch" + (recsSwitch != 0)
                        )
                        // This write happens before the agree check, so a refusal (false) is
                        // persisted as well.
                        SpUtils.put(AppContextHolder2.getContext(), "app_sp_file", "welcome_page_agree", isOobeAgree)
                        val store = LocalTagStore.instance
                        store.updateAgreeState(isOobeAgree)
                        if (isOobeAgree) {
                            SpUtils.put(
                                AppContextHolder2.getContext(),
                                "app_sp_file",
                                "protocol_conddition",
                                2
                            )
                            // Maps the 0/1 switch to the values 0 and 2: off stays 0, on becomes
                            // 2.
                            SwitchesManager.SingletonHolder.holder.setIntelligentRecommendation(if (recsSwitch == 0) 0 else 2)
                            SwitchesManager.SingletonHolder.holder.saveRecommendLike(recsSwitch != 0)
                            // Null means there is no saved list, and no CP switch is changed.
                            val recommendList = PrivacyControlManager.getRecommendCpList() as List<SettingCpBean>?
                            if (recommendList != null) {
                                run {
                                    val it = recommendList.iterator()
                                    // Every entry gets the same switchStatus, 0 or 1, and the
                                    // whole list is saved back once the loop has finished.
                                    while (it.hasNext()) {
                                        it.next().switchStatus = recsSwitch
                                    }
                                }
                                PrivacyControlManager.saveRecommendCpList(recommendList)
                            }
                        }
                    }
                    // Set for this method name whether or not extras were present or the user
                    // agreed.
                    bundle.putBoolean("update_honorsearch_switch_result", true)
                } else {
                    LogUtils.e("OOBEPrivacyProvider_A", "OOBE call illegal method!")
                }
            }
        }
        /**
         * 插桩，用于APM埋点
         */
        NBSRunnableInstrumentation.sufRunMethod(this)
        return bundle
    }

    override fun getType(uri: Uri): String {
        return ""
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }
}
