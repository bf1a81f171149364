/*
 * Shows the privacy policy, either from an agreement URL or from a local HTML file, and reports
 * exposure and pause events. onCreate decides agreementFlag and hides the system bar before
 * calling super.onCreate, then sets a result carrying the page ID. initExtras and initData both
 * branch on agreementFlag to choose between loadAgreementUrl and loadContent.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import java.util.LinkedHashMap
import unnamed.AppContextHolder2
import unnamed.DeviceUtil2
import unnamed.InstallChannel
import unnamed.Preconditions
import unnamed.ServiceCenterActivity
import unnamed.Tracking

class PrivacyActivity : ServiceCenterActivity() {
    var agreementFlag = false

    override fun initView(context: Context) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // agreementFlag is true when the caller set intent_flag, and otherwise true only when the
        // system bar is not to be hidden. If reading the intent throws, agreementFlag and
        // hasAnchor keep their previous values.
        try {
            val intentFlag = intent.getBooleanExtra("intent_flag", false)
            agreementFlag = if (intentFlag) {
                true
            } else {
                !Preconditions.shouldHideSystemBar(application)
            }
            hasAnchor = intent.getBooleanExtra("PersonalInformation", false)
        } catch (e: Exception) {
            LogUtils.e("PrivacyActivity", "intent get data error")
        }
        val needHiddenStateBar = Preconditions.shouldHideSystemBar(AppContextHolder2.getAppContext())
        if (needHiddenStateBar) {
            LogUtils.i("PrivacyActivity", "hide system bar")
            Preconditions.hideSystemBar(window)
        }
        // These fields are assigned before super.onCreate, so they already hold their values if
        // the base class reads them there.
        onlineUrl = ""
        pageTag = resources.getString(R.string.welcome_text_6)
        super.onCreate(savedInstanceState)
        val returnIntent =
            Intent().putExtra("page_id", "H13")
        // A non-empty sub_sp_id extra is returned to the caller under the key sub_tp_id.
        val subSp = intent.getStringExtra("sub_sp_id")
        if (!subSp.isNullOrEmpty()) {
            returnIntent.putExtra("sub_tp_id", subSp)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        if (savedInstanceState == null) {
            Tracking.tracker
                .track("881301100", LinkedHashMap<String, String>().apply {
                try {
                    put("sp_id", intent.getStringExtra("tp_id") ?: "")
                } catch (e: Exception) {
                    put("sp_id", "")
                }
                try {
                    put("sp_name", intent.getStringExtra("tp_name") ?: "")
                } catch (e: Exception) {
                    put("sp_name", "")
                }
                try {
                    val subSpId = intent.getStringExtra("sub_sp_id")
                    if (!subSpId.isNullOrEmpty()) {
                        put("sub_sp_id", subSpId)
                    }
                } catch (e: Exception) {
                }
                put("tp_id", "H13")
            })
        } else {
            LogUtils.i("PrivacyActivity", "restore ignore exposure")
        }
    }

    override fun initExtras() {
        pageType = "privacy_or_terms"
        // The policy file depends on whether the app market package is supported on the device.
        fileName = if (DeviceUtil2.isSupportedApp(InstallChannel.PKG_APP_MARKET)) {
            "honorsearch_privacy_policy_honor.html"
        } else {
            "honorsearch_privacy_policy_h.html"
        }
        // dataLoaded mirrors agreementFlag, which matches the URL branch in initData.
        dataLoaded = agreementFlag
    }

    override fun initData() {
        if (agreementFlag) {
            loadAgreementUrl(1110)
        } else {
            loadContent()
            LogUtils.e("PrivacyActivity", "PrivacyActivity is initData")
        }
    }

    override fun onPause() {
        super.onPause()
        Tracking.tracker.reportPause("privacy pause")
    }
}
