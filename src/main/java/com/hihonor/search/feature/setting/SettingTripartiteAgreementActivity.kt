/*
 * Shows the third-party agreement page. onAfterCreate binds the toolbar, the blur header and a
 * list backed by SettingsScopeAdapter2, then launches TripartiteCoroutine in lifecycleScope.
 * Exposure is reported once per fresh creation and again whenever a page started with request
 * 1010101 returns OK. Every creation sets an OK result carrying page id H19 for its own caller.
 */
package com.hihonor.search.feature.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallbackDispatcher
import unnamed.CoroutineLauncher
import unnamed.SettingsScopeAdapter2
import unnamed.Tracking
import unnamed.TripartiteBinding
import unnamed.TripartiteCoroutine

class SettingTripartiteAgreementActivity : BaseFullScreenActivity() {

    val adapter = SettingsScopeAdapter2(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned page_id is the source of the new exposure, and its name comes from
        // CoroutineLauncher.getPageName.
        if (resultCode == Activity.RESULT_OK && requestCode == 1010101) {
            val pageId = SafeIntent(data).getStringExtra("page_id")
            LogUtils.i(
                "SettingTripartiteAgreementActivity",
                "exposure in onActivityResult"
            )
            reportExposure(
                pageId,
                CoroutineLauncher.getPageName(pageId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_OK, Intent().putExtra("page_id", "H19"))
        // A restored instance skips the exposure, so one visit is not counted twice.
        if (savedInstanceState == null) {
            val safeIntent = SafeIntent(intent)
            reportExposure(
                safeIntent.getStringExtra("tp_id"),
                safeIntent.getStringExtra("tp_name")
            )
        } else {
            LogUtils.i("SettingTripartiteAgreementActivity", "restore ignore exposure")
        }
    }

    override fun onPause() {
        super.onPause()
        Tracking.tracker.reportPause("tripartite pause")
    }

    override fun onAfterCreate(context: Context) {
        val binding = TripartiteBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        setActionBar(binding.toolbar)
        actionBar?.apply {
            setTitle(resources.getString(R.string.setting_title_ripartite_agreement))
            setDisplayHomeAsUpEnabled(true)
        }
        binding.blurPattern.setBlurMaskColor(
            getColor(R.color.magic_color_bg_cardview)
        )
        // The blur header follows the outer scroll view here, not the recycler view.
        HnPatternHelper.bindScrollView(binding.scrollView, binding.blurPattern)
        binding.blurPattern.setBlurCallBack(
            BlurCallbackDispatcher(binding, 9)
        )
        binding.recyclerView.apply {
            adapter = this@SettingTripartiteAgreementActivity.adapter
            layoutManager = LinearLayoutManager(this@SettingTripartiteAgreementActivity)
            setExtensible(true)
        }
        // The coroutine is launched only after the adapter and layout manager are attached to the
        // list.
        CoroutineLauncher.launch(lifecycleScope, null, null,
            TripartiteCoroutine(this, null), 3)
    }

    companion object {

        @JvmStatic
        fun reportExposure(pageId: String?, pageName: String?) {
            Tracking.tracker.reportEvent(
                "881301100", linkedMapOf(
                    "sp_id" to pageId.orEmpty(), "sp_name" to pageName.orEmpty(), "tp_id" to "H19"
                )
            )
        }
    }
}
