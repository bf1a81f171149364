/*
 * Shows the user agreement, either from an agreement URL or from a local HTML file, and reports
 * exposure and pause events. onCreate reads intentFlag and hides the system bar before
 * super.onCreate, then returns the page ID as the activity result. initExtras and initData branch
 * on intentFlag to choose between loadAgreementUrl and loadContent.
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
import unnamed.InstallChannel
import unnamed.DeviceUtil2
import unnamed.ServiceCenterActivity
import unnamed.Preconditions
import unnamed.Tracking

class UserAgreementActivity : ServiceCenterActivity() {
    /**
     * Starts true, but onCreate overwrites it from the intent_flag extra, which defaults to false;
     * it stays true only if reading the intent throws.
     */
    var intentFlag = true

    override fun initView(context: Context) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            intentFlag = intent.getBooleanExtra("intent_flag", false)
        } catch (e: Exception) {
            LogUtils.e("UserAgreementActivity", "intent get data error")
        }
        val needHiddenStateBar = Preconditions.shouldHideSystemBar(AppContextHolder2.getAppContext())
        if (needHiddenStateBar) {
            LogUtils.i("UserAgreementActivity", "hide system bar")
            Preconditions.hideSystemBar(window)
        }
        onlineUrl = ""
        // dataLoaded is set from intentFlag here and again in initExtras, so it matches the branch
        // that initData takes.
        dataLoaded = intentFlag
        pageTag = resources.getString(R.string.welcome_text_5)
        super.onCreate(savedInstanceState)
        val returnIntent =
            Intent().putExtra("page_id", "H12")
        val subSp = intent.getStringExtra("sub_sp_id")
        if (!subSp.isNullOrEmpty()) {
            returnIntent.putExtra("sub_tp_id", subSp)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        // Exposure is tracked only on a fresh start. Extras that are null or throw while being
        // read become empty strings, and sub_sp_id is added only when it is non-empty.
        if (savedInstanceState == null) {
            Tracking.tracker.track("881301100", LinkedHashMap<String, String>().apply {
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
                put("tp_id", "H12")
            })
        } else {
            LogUtils.i("UserAgreementActivity", "restore ignore exposure")
        }
    }

    override fun initExtras() {
        pageType = "privacy_or_terms"
        // The agreement file depends on whether the app market package is supported on the device.
        fileName = if (DeviceUtil2.isSupportedApp(InstallChannel.PKG_APP_MARKET)) {
            "honorsearch_user_agreement_honor.html"
        } else {
            "honorsearch_user_agreement_h.html"
        }
        dataLoaded = intentFlag
    }

    override fun initData() {
        if (intentFlag) {
            loadAgreementUrl(1109)
        } else {
            loadContent()
        }
    }

    override fun onPause() {
        super.onPause()
        Tracking.tracker.reportPause("user pause")
    }
}
