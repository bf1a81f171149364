/*
 * Shows the YOYO AI search user agreement page. Creation may hide the system bar, sets the page
 * fields before the base activity's onCreate, and returns RESULT_OK with page id H51 to the
 * caller. On a fresh start only, it reports one exposure event built from the launching intent's
 * extras; a restore after recreation skips it. Each onPause reports a pause to the same tracker.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import unnamed.AppContextHolder2
import unnamed.Preconditions
import unnamed.ServiceCenterActivity
import unnamed.Tracking

class YOYOAiUserAgreementActivity : ServiceCenterActivity() {

    override fun initData() {
        loadAgreementUrl(1642)
    }

    override fun initView(context: Context) {
        // Nothing to set up for this page.
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        if (Preconditions.shouldHideSystemBar(AppContextHolder2.getAppContext())) {
            LogUtils.i(TAG, "hide system bar")
            Preconditions.hideSystemBar(
                window
            )
        }
        // These are assigned before super.onCreate, so the base activity sees these values if it
        // reads them while it is being created.
        onlineUrl = ""
        dataLoaded = true
        pageTag = resources.getString(R.string.yoyo_ai_search_user_agreement)
        super.onCreate(savedInstanceState)
        // The result is set once at creation, so the caller gets RESULT_OK with page_id H51
        // without any later step here. It also gets sub_tp_id when the sub_sp_id extra is
        // non-empty.
        val returnIntent = Intent().putExtra("page_id", YOYO_USER_AGREEMENT_PAGE_ID)
        val subspID = intent.getStringExtra("sub_sp_id")
        if (subspID != null && subspID.isNotEmpty()) {
            returnIntent.putExtra(
                "sub_tp_id",
                subspID
            )
        }
        setResult(Activity.RESULT_OK, returnIntent)
        // A null bundle means a fresh launch, and only then is exposure reported, so rotation or
        // restore does not count it twice.
        if (savedInstanceState == null) {
            // Insertion order is kept: sp_id, sp_name, then an optional sub_sp_id, then tp_id. The
            // tp_id and tp_name extras feed sp_id and sp_name. A missing extra or a failed read
            // gives an empty string.
            val params = linkedMapOf(
                "sp_id" to try { intent.getStringExtra("tp_id") ?: "" } catch (e: Exception) { "" },
                "sp_name" to try { intent.getStringExtra("tp_name") ?: "" } catch (e: Exception) { "" }
            )
            try {
                val subSpId = intent.getStringExtra("sub_sp_id")
                if (subSpId != null && subSpId.isNotEmpty()) {
                    params["sub_sp_id"] = subSpId
                }
            } catch (e: Exception) {
                // An unreadable extra is left out of the report.
            }
            // This overwrites nothing from the intent: tp_id in the report is always this page's
            // id.
            params["tp_id"] = YOYO_USER_AGREEMENT_PAGE_ID
            Tracking.tracker.reportEvent("881301100", params)
        } else {
            LogUtils.i(TAG, "restore ignore exposure")
        }

    }

    override fun onPause() {
        super.onPause()
        Tracking.tracker.reportPause(
            "user pause"
        )
    }

    override fun initExtras() {
        dataLoaded = true
    }

    companion object {
        private const val YOYO_USER_AGREEMENT_PAGE_ID = "H51"
        private const val TAG = "UserAgreementActivity"
    }
}
