/*
 * Shows the open source license page: initExtras sets the action bar title, the page type and a
 * local HTML file name, and initData hands loading to the base class's loadContent.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui

import android.content.Context
import com.hihonor.search.R
import unnamed.ServiceCenterActivity

/**
Open source license page
 */
class OpenLicenseActivity : ServiceCenterActivity() {

    override fun initData() {
        loadContent()
    }

    override fun initExtras() {
        actionBar?.title = resources.getString(R.string.open_source_license)
        pageType = "open_license"
        fileName = "open_resource_licensee.html"
        pageTag = ""
    }

    override fun initView(context: Context) {
    }
}
