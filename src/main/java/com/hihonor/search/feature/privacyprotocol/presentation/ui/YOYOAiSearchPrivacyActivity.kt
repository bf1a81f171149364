/*
 * Shows the AI search privacy statement from an agreement URL and reports exposure and pause
 * events. onCreate hides the system bar when required and clears onlineUrl before super.onCreate.
 * It then returns the page ID, with any sub_sp_id, as the activity result. initExtras marks data
 * as loaded and initData always calls loadAgreementUrl.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import java.util.LinkedHashMap
import unnamed.AppContextHolder2
import unnamed.Preconditions
import unnamed.ServiceCenterActivity
import unnamed.Tracking

class YOYOAiSearchPrivacyActivity : ServiceCenterActivity() {
    override fun initView(context: Context) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val needHiddenStateBar = Preconditions.shouldHideSystemBar(AppContextHolder2.getAppContext())
        if (needHiddenStateBar) {
            LogUtils.i("YOYOAiSearchPrivacyActivity", "hide system bar")
            Preconditions.hideSystemBar(window)
        }
        onlineUrl = ""
        pageTag = resources.getString(R.string.yoyo_ai_search_privacy_statement)
        super.onCreate(savedInstanceState)
        val returnIntent = Intent()
            .putExtra("page_id", "H52")
        val subSp = intent.getStringExtra("sub_sp_id")
        if (!subSp.isNullOrEmpty()) {
            returnIntent.putExtra("sub_tp_id", subSp)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        // Skipped on restore, so recreation does not count a second exposure.
        if (savedInstanceState == null) {
            // Extras are read through SafeIntent instead of per-call try/catch. A null sp_id or
            // sp_name becomes an empty string, and sub_sp_id is added to the event only when it is
            // non-empty.
            val safeIntent = SafeIntent(intent)
            val spId = safeIntent.getStringExtra("tp_id")
            val spName = safeIntent.getStringExtra("tp_name")
            val subSpId = safeIntent.getStringExtra("sub_sp_id") ?: ""
            Tracking.tracker.track("881301100",
                LinkedHashMap<String, String>().apply {
                    put("sp_id", spId ?: "")
                    put("sp_name", spName ?: "")
                    put("tp_id", "H52")
                    if (subSpId.isNotEmpty()) {
                        put("sub_sp_id", subSpId)
                    }
                })
        } else {
            LogUtils.i("YOYOAiSearchPrivacyActivity", "restore ignore exposure")
        }
    }

    override fun initExtras() {
        dataLoaded = true
    }

    override fun initData() {
        loadAgreementUrl(1643)
    }

    override fun onPause() {
        super.onPause()
        Tracking.tracker.reportPause("privacy pause")
    }
}
