/*
 * Shows the H39 settings page as a card list of feature switches. onCreate sets a result carrying
 * the page id and reports an exposure event only on a fresh start. onAfterCreate inflates the
 * binding, wires the toolbar and blur pattern, and builds the rows. Each row appears only when
 * MainPageConfigManager enables its feature, and the rows sit between two blank "C" spacer items.
 * Every switch is forced off while the privacy agreement is unsigned.
 */
package com.hihonor.search.feature.setting

import android.app.Activity
import android.app.ActionBar
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper

import unnamed.SettingCardBinding
import unnamed.AreaControl
import unnamed.AnalyticsHolder
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallbackDispatcher
import unnamed.AppSuggestProvider
import unnamed.HomeFeedCtrl
import unnamed.ListCallback
import unnamed.MainPageConfigManager
import unnamed.PrivacyControlManager
import unnamed.SettingCardAdapter
import unnamed.SettingItemBean
import unnamed.SharePrefUtil

class ActiveSettingActivity : BaseFullScreenActivity() {

    companion object {
        private const val NO_EXTRA_CODE = 0
    }

    /**
     * The adapter is tied to page id "H39", the same id returned to the caller and reported as
     * tp_id.
     */
    private val adapter = SettingCardAdapter(this, "H39")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is set up front, so the caller gets RESULT_OK with page_id "H39" however the
        // page is closed.
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("page_id", "H39")
        )
        val safeIntent = SafeIntent(intent)
        // A restored instance skips the event, so recreation after a configuration change is not
        // counted as a second exposure.
        if (savedInstanceState == null) {
            val tpId = safeIntent.getStringExtra("tp_id")
            val tpName = safeIntent.getStringExtra("tp_name")

            // The caller's tp_id and tp_name become sp_id and sp_name, and missing extras are sent
            // as empty strings.
            AnalyticsHolder.tracker.reportEvent(
                "881301100",
                linkedMapOf(
                    "sp_id" to (tpId ?: ""),
                    "sp_name" to (tpName ?: ""),
                    "tp_id" to "H39"
                )
            )
        } else {
            LogUtils.i("ActiveSettingActivity", "restore ignore exposure")
        }
    }

    override fun onAfterCreate(context: Context) {
        val binding = SettingCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.adapter = adapter
        setActionBar(binding.toolbar)
        val actionBar: ActionBar? = getActionBar()
        actionBar?.setTitle(resources.getString(R.string.active_setting_title))
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // 设置模糊泼层颜色
        val blurColor = getColor(R.color.magic_color_bg_cardview)
        val blurPattern = binding.blurPattern
        blurPattern.setBlurMaskColor(blurColor)
        HnPatternHelper.bindRecyclerView(binding.recyclerView, blurPattern)
        blurPattern.setBlurCallBack(BlurCallbackDispatcher(binding, 4))

        val settings = ArrayList<SettingItemBean>()
        // This leading spacer is a "C" item with no switch state or id and -1 as its last field;
        // the same item closes the list.
        settings.add(SettingItemBean("", null, null, null, "C", -1))
        if (MainPageConfigManager.getAppSuggest() != null) {
            val appSuggestionText = resources.getString(R.string.application_suggestion)
            settings.add(createItem(1, AppSuggestProvider.getLocalSwitchState(), appSuggestionText))
        }
        if (MainPageConfigManager.getSearchHistory() != null) {
            val historyText = resources.getString(R.string.search_history)
            val historyOn = SharePrefUtil.getBooleanPref("searchHistory", true)
            LogUtils.i("HistoryController", "getHistoryLocalLocalSwitchState, switch:$historyOn")
            settings.add(createItem(2, historyOn, historyText))
        }

        // The same list goes to ListCallback here, between the history and feeds rows. Row order
        // follows the order of adds.
        AreaControl.runIfDr1(ListCallback(2, settings, this))
        if (MainPageConfigManager.isFeedsAvailable()) {
            val feedsSuggestionText = resources.getString(R.string.service_suggestion)
            settings.add(createItem(3,HomeFeedCtrl.isInterestOpen(),feedsSuggestionText))
        }
        val hotWordTermText = resources.getString(R.string.setting_hot_search_term_recommendation)
        val isDr1 = AreaControl.isDr1()
        // When the preference was never written, the hot-term switch defaults to the isDr1 result.
        val darkWordFunSwitchOn = SharePrefUtil.getBooleanPref("dark_word_fun_switch", isDr1)
        settings.add(createItem(11, darkWordFunSwitchOn, hotWordTermText))
        if (MainPageConfigManager.isAiEntranceSwitchOn()) {
            val aiEntranceText = resources.getString(R.string.active_setting_ai_search)
            val aiEntranceSwitch = SharePrefUtil.getBooleanPref("key_ai_entrance_switch", true)
            settings.add(createItem(18, aiEntranceSwitch, aiEntranceText))
        }
        if (MainPageConfigManager.INSTANCE.isGoogleAdCardEnabled()) {
            val adCardText = resources.getString(R.string.ad_card_switch)
            settings.add(createItem(23, MainPageConfigManager.isGoogleAdSwitchOn(),adCardText))
        }
        settings.add(SettingItemBean("", null, null, null, "C", -1))
        // The forEach covers every item, including the spacer items.
        if (!PrivacyControlManager.isPrivacySigned()) settings.forEach { it.switchValue = false }
        adapter.updateData(settings)
    }

    /**
     * Builds a switch row as an "A" item with the given text, state and id, with 3 as its last
     * field.
     */
    private fun createItem(id: Int, state: Boolean, text: String): SettingItemBean {
        return SettingItemBean(text, null, state, id, "A", 3)
    }
}
