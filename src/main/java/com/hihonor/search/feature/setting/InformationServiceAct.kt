/*
 * Builds a settings screen of four card items shown through a SettingCardAdapter, and reports
 * exposure events tagged with tp_id "H55". onCreate sets "H55" as the page_id result for the
 * caller and reports an exposure only on a fresh start. onActivityResult reports again when a page
 * it started returns. onAfterCreate inflates the layout, wires the toolbar and blur, and hands the
 * item list to the adapter.
 */
package com.hihonor.search.feature.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallback
import unnamed.SettingCardAdapter
import unnamed.SettingCardBinding
import unnamed.SettingItemBean
import unnamed.SharePrefUtil
import unnamed.Tracking
import unnamed.toPageName

class InformationServiceAct : BaseFullScreenActivity() {
    /**
     * Created along with the activity, then attached to the RecyclerView and filled through
     * updateData in onAfterCreate.
     */
    private val adapter = SettingCardAdapter(this, "H55")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request code 1010101 counts; the returned page_id becomes sp_id, so
        // coming back here from a child page is reported as a new exposure of this page.
        if (resultCode == Activity.RESULT_OK && requestCode == 1010101) {
            val pageId = SafeIntent(data).getStringExtra("page_id")
            LogUtils.i("ReferralServiceActivity", "exposure in onActivityResult")
            reportExposure(pageId, pageId.toPageName())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first so that the page that started this one receives page_id "H55" when this
        // activity finishes, the same extra that onActivityResult reads from its own children.
        setResult(Activity.RESULT_OK, Intent().putExtra("page_id", "H55"))
        val safeIntent = SafeIntent(intent)
        // A non-null bundle means the activity is being recreated from saved state, so no second
        // exposure is reported for the same visit.
        if (savedInstanceState == null) {
            reportExposure(safeIntent.getStringExtra("tp_id"), safeIntent.getStringExtra("tp_name"))
        } else {
            LogUtils.i("SearchSettingActivity", "restore ignore exposure")
        }
    }

    override fun onAfterCreate(context: Context) {
        val binding = SettingCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        setActionBar(binding.toolbar)
        actionBar?.title = resources.getString(R.string.information_service)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val color = getColor(R.color.magic_color_bg_cardview)
        val blurPatternRelativeLayout = binding.blurPattern
        blurPatternRelativeLayout.setBlurMaskColor(color)
        HnPatternHelper.bindRecyclerView(recyclerView, blurPatternRelativeLayout)
        blurPatternRelativeLayout.setBlurCallBack(
            BlurCallback(
                binding,
                0
            )
        )
        // Items are shown in list order; the two switch items read their starting state from
        // preferences with true as the fallback, and the last item passes null in that position.
        val list = mutableListOf<SettingItemBean>()
        list.add(SettingItemBean("", null, null, null, "C", -1))
        list.add(
            SettingItemBean(
                resources.getString(R.string.video_wifi_automatic_play),
                resources.getString(R.string.video_wifi_automatic_play_des),
                SharePrefUtil.getBooleanPref("key_wlan_auto_play", true),
                21,
                "A",
                4
            )
        )
        list.add(
            SettingItemBean(
                resources.getString(R.string.video_playback_traffic_reminder),
                resources.getString(R.string.video_playback_traffic_reminder_des),
                SharePrefUtil.getBooleanPref("key_traffic_reminder", true),
                22,
                "A",
                4
            )
        )
        list.add(
            SettingItemBean(
                resources.getString(R.string.feed_reading_preference),
                resources.getString(R.string.feed_customized_recommended_content),
                null,
                20,
                "A",
                7
            )
        )
        adapter.updateData(list)
    }

    companion object {
        /**
         * Null ids or names are sent as empty strings; reportExposure(null, null) sends sp_id "",
         * sp_name "" and tp_id "H55".
         */
        private fun reportExposure(spId: String?, spName: String?) {
            Tracking.tracker.reportEvent(
                "881301100",
                mapOf("sp_id" to (spId ?: ""), "sp_name" to (spName ?: ""), "tp_id" to "H55")
            )
        }
    }
}
