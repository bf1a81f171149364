/*
 * Shows the privacy summary web page on a card-colored background. initExtras sets the title, the
 * backgrounds and the system bar colors, and marks data as loaded. initData builds onlineUrl from
 * an asset JSON file and a code string, then dispatches loading.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui

import android.content.Context
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import org.json.JSONObject
import unnamed.ColorResolver
import unnamed.ColorUtils
import unnamed.DeviceUtil2
import unnamed.FileUtils3
import unnamed.FlagUtils
import unnamed.InstallChannel
import unnamed.PageState2
import unnamed.ServiceCenterActivity
import unnamed.StatusBarUtils

class PrivacySummaryActivity : ServiceCenterActivity() {

    override fun initExtras() {
        pageTag = resources.getString(R.string.about_privacy_summary_title)
        getDataBinding().shadowRoot.background = ColorUtils.getDrawable(this, R.color.magic_color_bg_cardview)
        getDataBinding().cfgOnlineContainer.background = ColorUtils.getDrawable(this, R.color.magic_color_bg_cardview)
        StatusBarUtils.setSystemBarColors(this, ColorResolver.resolve(this, R.color.magic_color_bg_cardview))
        webView?.setBackgroundResource(R.color.magic_color_bg_cardview)
        dataLoaded = true
    }

    override fun initData() {
        // The test key and the test code are used only when both isTestEnvironment and
        // FlagUtils.isDebuggable hold; otherwise the code depends on whether the app market
        // package is supported.
        val privacySummaryUrlKey = if (isTestEnvironment && FlagUtils.isDebuggable()) "privacy_summary_test"
                                    else "privacy_summary"
        val code = if (isTestEnvironment && FlagUtils.isDebuggable()) getString(R.string.privacy_summary_code_test)
                    else if (DeviceUtil2.isSupportedApp(InstallChannel.PKG_APP_MARKET)) getString(R.string.privacy_summary_code_honor)
                    else getString(R.string.privacy_summary_code_h)
        // 读取地址配置 json，获取隐私摘要 URL
        val assetJsonString = FileUtils3.readAssetContent("hihonor/search_address.json")
        // JSONObject throws JSONException if the asset is not valid JSON or lacks the key. If the
        // key maps to some address A, onlineUrl becomes A followed by ?code= and the chosen code.
        val jsonObject = JSONObject(assetJsonString)
        onlineUrl = jsonObject.getString(privacySummaryUrlKey) + "?code=$code"
        LogUtils.specialLog("PrivacySummaryActivity", "url is :%s", onlineUrl)
        if (dataLoaded) {
            LogUtils.i("PrivacySummaryActivity", "invoke initData again")
            dispatchInitData()
        }
        pageState = PageState2(this)
    }

    override fun initView(context: Context) {
        // do nothing
    }
}
