/*
 * Loads a web page from a URL passed in the intent: initExtras marks data as loaded, so initData
 * reads intent_personal_url, empty when absent, and then calls dispatchInitData.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui

import android.content.Context
import com.hihonor.search.utils.LogUtils
import unnamed.ServiceCenterActivity

/**
通过 intent 传入的链接加载页面
 */
class PrivacyDefaultActivity : ServiceCenterActivity() {
    override fun initExtras() {
        dataLoaded = true
        appendTheme = false
    }

    override fun initData() {
        onlineUrl = intent.getStringExtra("intent_personal_url").orEmpty()
        LogUtils.specialLog("BasePermissionActivity", "url is :%s", onlineUrl)
        if (dataLoaded) {
            LogUtils.i("BasePermissionActivity", "invoke initData again")
            dispatchInitData()
        }
    }

    override fun initView(context: Context) {}
}
