/*
 * Shows the recommendation service agreement either as a remote page or as a bundled HTML file,
 * depending on the boolean extra read in onCreate. In remote mode, initData first asks the privacy
 * manager for the locally stored agreement version, unless the caller turned that off. It then
 * builds the page address from an asset config, the area string, the version field and the
 * dark-theme state. In local mode it hides the system bar and loads the bundled file at once.
 * onCreate fixes agreementMode and dataLoaded before the base class starts, and initExtras copies
 * agreementMode into dataLoaded again.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.hihonor.search.feature.privacyprotocol.R
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyControlManager
import org.json.JSONObject
import unnamed.AgreementVersionCallback
import unnamed.Logger
import unnamed.ServiceCenterActivity
import unnamed.FileUtils3
import unnamed.Preconditions
import unnamed.ThemeUtils

class RecommendAgreementActivity : ServiceCenterActivity() {
    var agreementMode = false
    /**
     * Inserted through a string template, so 0 gives "&version=0" and null gives "&version=null".
     */
    var version: Long? = 0L
    var checkLocalVersion=true
    /**
     * The manager instance is fetched only on first use, so a run that skips the local version
     * query never touches it.
     */
    val privacyManagerLazy = lazy { PrivacyControlManager.instance }
    override fun initData() {
        if (agreementMode) {
            if(checkLocalVersion){
                privacyManagerLazy.value.queryLocalResponse(this,"recommend_version_agreement",AgreementVersionCallback(this))
            }
            // Online agreement page: base address from the bundled config plus query parameters
            val data = JSONObject(FileUtils3.readAssetContent("hihonor/search_address.json"))
            val changeUrl = data.getString("agreement")
            val paramStr =
                "?agrNo=1116&country=cn&branchId=0&langCode=${resources.getString(R.string.area)}"
            val versionStr = "&version=$version"
            val darkModeStr = if (ThemeUtils.isDarkMode()) "&themeName=dark" else ""
            val url = "$changeUrl$paramStr$versionStr$darkModeStr"
            onlineUrl = url
            Logger.debug("url is :%s", onlineUrl)
            // onCreate and initExtras both set dataLoaded from agreementMode, which is true in
            // this branch, so the new URL is normally loaded here.
            if (dataLoaded) {
                Logger.info("RecommendAgreementActivity", "invoke initData again")
                loadContent()
            }
        } else {
            Logger.info("RecommendAgreementActivity", "hide system bar")
            Preconditions.hideSystemBar(window)
            loadContent()
        }
    }

    @SuppressLint()
    override fun initExtras() {
        pageType = "privacy_or_terms"
        fileName = "servicecenter_recommend_agreement.html"
        dataLoaded = agreementMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            val flag = intent.getBooleanExtra("intent_flag", false)
            // Defaults to true, so the local version query runs unless the caller passes false.
            checkLocalVersion = intent.getBooleanExtra("intent_flag_privacy_version", true)
            agreementMode = flag
        } catch (e: Exception) {
            Logger.error("RecommendAgreementActivity", "intent get data error")
        }
        // Starts empty, so no address exists until initData builds one in remote mode.
        onlineUrl = ""
        dataLoaded = agreementMode
        pageTag = resources.getString(R.string.about_hiboard_recomend_service_protocol)
        // Mode, URL and title are set before super.onCreate, which may call initData and
        // initExtras and so must already see them.
        super.onCreate(savedInstanceState)
    }

}
