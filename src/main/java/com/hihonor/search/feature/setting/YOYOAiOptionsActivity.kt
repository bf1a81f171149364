/*
 * Shows a list of options in a RecyclerView and reports the page's exposure. onAfterCreate
 * inflates the binding, sets up the action bar, links the blur pattern to the list and attaches
 * the adapter. It then sets the result page_id H49 and reports an exposure with the starting
 * intent's tp_id and tp_name. onActivityResult reports again for results with request code 1010101
 * and RESULT_OK.
 */
package com.hihonor.search.feature.setting

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import unnamed.BaseFullScreenActivity
import unnamed.LazyValueFactory
import unnamed.BlurCallbackDispatcher
import unnamed.Tracking
import unnamed.YoyoAiOptionsBinding
import unnamed.YoyoOptionsAdapter
import unnamed.tpName

class YOYOAiOptionsActivity : BaseFullScreenActivity() {

    lateinit var dataBinding: YoyoAiOptionsBinding

    /**
     * Built on first read by invoking LazyValueFactory with this activity and 5; a result of
     * another type throws ClassCastException.
     */
    private val adapter: YoyoOptionsAdapter by lazy { LazyValueFactory(this, 5).invoke() as YoyoOptionsAdapter }

    override fun onAfterCreate(context: Context) {
        dataBinding = YoyoAiOptionsBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)

        setActionBar(dataBinding.toolbar)
        actionBar?.title = resources.getString(R.string.aiso_yoyo_ai_search)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val bgColor = getColor(R.color.magic_color_bg_cardview)
        dataBinding.blurPattern.apply {
            setBlurMaskColor(bgColor)
            HnPatternHelper.bindRecyclerView(dataBinding.optionsList, this)
            setBlurCallBack(BlurCallbackDispatcher(dataBinding, 11))
        }
        dataBinding.optionsList.apply {
            layoutManager = LinearLayoutManager(context)
            // The labelled this picks the activity's adapter property rather than the
            // RecyclerView's own adapter inside apply.
            adapter = this@YOYOAiOptionsActivity.adapter
        }

        setResult(RESULT_OK, Intent().putExtra("page_id", "H49"))
        val safeIntent = SafeIntent(intent)
        // Missing extras become empty strings, which reportExposure needs because its spName is
        // non-null.
        val tpId = safeIntent.getStringExtra("tp_id") ?: ""
        val tpName = safeIntent.getStringExtra("tp_name") ?: ""
        reportExposure(tpId, tpName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1010101) {
            val safeIntent = SafeIntent(data)
            val pageId = safeIntent.getStringExtra("page_id")
            LogUtils.i("SearchSettingActivity", "exposure in onActivityResult pageId=$pageId")
            reportExposure(pageId, pageId.tpName)
        }
    }

    companion object {
        const val DEFAULT_COUNT = 0

        /**
         * Only spId is nullable and defaults to an empty string; tp_id is always H49.
         */
        fun reportExposure(spId: String?, spName: String) {
            Tracking.tracker.report(
                "881301100",
                mapOf(
                    "sp_id" to (spId ?: ""),
                    "sp_name" to spName,
                    "tp_id" to "H49"
                )
            )
        }
    }
}
