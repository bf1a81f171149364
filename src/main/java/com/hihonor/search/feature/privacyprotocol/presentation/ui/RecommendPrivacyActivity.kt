/*
 * Shows the recommendation privacy statement, remote or bundled, in the same way as the agreement
 * screen. It differs in the stored-version key, callback type, agreement number, bundled file and
 * title. onCreate reads the mode and version-check extras and sets the empty URL, the load flag
 * and the title before the base class starts. initData then either builds the remote address or
 * hides the system bar and loads the local file. Any options menu selection closes the screen.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import com.hihonor.search.feature.privacyprotocol.R
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyControlManager
import org.json.JSONObject
import unnamed.Logger
import unnamed.ServiceCenterActivity
import unnamed.PrivacyVersionCallback
import unnamed.FileUtils3
import unnamed.Preconditions
import unnamed.ThemeUtils

class RecommendPrivacyActivity : ServiceCenterActivity() {
    var agreementMode = false
    /**
     * Inserted as written, so 0 gives "&version=0" and null gives "&version=null".
     */
    var version: Long? = 0L
    var checkLocalVersion=true
    /**
     * Resolved lazily, so the manager is requested only when the local version query runs.
     */
    val privacyManagerLazy = lazy { PrivacyControlManager.instance }
    override fun initData() {
        if (agreementMode) {
            if(checkLocalVersion){
                privacyManagerLazy.value.queryLocalResponse(this,"recommend_version_privacy",PrivacyVersionCallback(this))
            }
            // Online privacy page: base address from the bundled config plus query parameters
            val data = JSONObject(FileUtils3.readAssetContent("hihonor/search_address.json"))
            // The privacy page reuses the "agreement" base address from the config; only agrNo in
            // the query string differs.
            val changeUrl = data.getString("agreement")
            val paramStr =
                "?agrNo=1117&country=cn&branchId=0&langCode=${resources.getString(R.string.area)}"
            val versionStr = "&version=$version"
            val darkModeStr = if (ThemeUtils.isDarkMode()) "&themeName=dark" else ""
            val url = "$changeUrl$paramStr$versionStr$darkModeStr"
            onlineUrl = url
            Logger.debug("RecommendPrivacyActivity", "url is :%s", onlineUrl)
            // dataLoaded mirrors agreementMode, which is true here, so the remote page normally
            // loads right after its URL is built.
            if (dataLoaded) {
                Logger.info("RecommendPrivacyActivity", "invoke initData again")
                loadContent()
            }
        } else {
            Logger.info("RecommendPrivacyActivity", "hide system bar")
            Preconditions.hideSystemBar(window)
            loadContent()
        }
    }

    @SuppressLint()
    override fun initExtras() {
        pageType = "privacy_or_terms"
        fileName = "servicecenter_recommend_privacy_policy.html"
        dataLoaded = agreementMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            val flag = intent.getBooleanExtra("intent_flag", false)
            // Defaults to true; a caller must pass false to skip the stored-version lookup.
            checkLocalVersion = intent.getBooleanExtra("intent_flag_privacy_version", true)
            agreementMode = flag
        } catch (e: Exception) {
            Logger.error("RecommendPrivacyActivity", "intent get data error")
        }
        onlineUrl = ""
        dataLoaded = agreementMode
        pageTag = resources.getString(R.string.about_hiboard_recommend_privacy_statement)
        super.onCreate(savedInstanceState)
    }

    /**
     * Every menu item, the home/up button included, finishes the activity, and the event is
     * reported as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

}
