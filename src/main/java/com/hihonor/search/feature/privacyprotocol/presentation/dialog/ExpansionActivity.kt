/*
 * Shows a screen of privacy expansion switches and returns the states of some of them to the
 * caller. onAfterCreate reads the launch extras and picks one of two item sets: an AI set (type
 * codes 7 and 8, seeded from extras) or a regular set (codes 6, 1 and 2, seeded from stored
 * preferences). Either set is gathered in ansItems and given to the adapter. onMyFinish walks the
 * adapter's items and puts the states of codes 7 and 8 into the result intent. adjustColumnWidth
 * needs dataBinding and intentFlag from onAfterCreate, and configuration changes run it again.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.dialog


import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem

import kotlinx.coroutines.launch

import unnamed.ActivityExpansionBinding
import unnamed.BaseActivity2
import unnamed.BaseAdapter2
import unnamed.ExpansionItem
import unnamed.FeatureFlags2
import unnamed.AreaControl
import com.hihonor.search.privacy.SwitchesManager
import com.tencent.mmkv.MMKV
import unnamed.Preconditions
import unnamed.SettingStore
import unnamed.SharePrefUtil
import unnamed.SwitchAdapter
import unnamed.SwitchItemAdapter
import unnamed.Tracking

class ExpansionActivity : BaseActivity2() {
    companion object {
        /**
         * Event id for the exposure report sent from onCreate.
         */
        private const val SOURCE_EVENT_ID = "881301100"
        const val DEFAULT_INDEX = 0
    }

    /**
     * titleResIds, descriptionResIds and itemTypeCodes are parallel arrays, so each index
     * describes one row; their order sets the row order: improvement program, recommendation, ads.
     */
    private var titleResIds = arrayOf(
        R.string.product_service_improvement_program,
        R.string.personalized_recommend,
        R.string.expansion_personalization_ad_label
    )

    private var descriptionResIds = arrayOf(
        R.string.product_service_improvement_program_description_with_dot,
        R.string.search_setting_like_hint,
        R.string.expansion_personalization_ad_hint,
    )

    // 6: improvement program, 1: personalized recommendation, 2: personalized ads
    private var itemTypeCodes = arrayOf(6, 1, 2)

    /**
     * Parallel to crossAiDescription and crossAiItemType by index; both rows use the same
     * description string.
     */
    private var crossAiTitles = arrayOf(
        R.string.cross_ai_search_title,
        R.string.aiso_personalized,
    )

    private var crossAiDescription = arrayOf(
        R.string.yoyo_ai_extension_description,
        R.string.yoyo_ai_extension_description,
    )

    // 7: cross search switch, 8: AI personalized switch
    private var crossAiItemType = arrayOf(7, 8)

    private lateinit var dataBinding: ActivityExpansionBinding
    /**
     * Starting states for the AI rows, taken from the launch extras; the regular rows never read
     * them.
     */
    private var crossSwitchStatus = false
    private var aiPersonalizedSwitchStatus = false
    private lateinit var adapter: BaseAdapter2
    /**
     * Rows are added here and then handed to adapter.updateData in one call.
     */
    private val ansItems = ArrayList<ExpansionItem>()
    private var fromYoyoAi = false
    /**
     * Stays null until onAfterCreate reads the extra, and adjustColumnWidth does nothing while it
     * is null.
     */
    private var intentFlag: Boolean? = null
    private var tpId: String? = null
    private var tpName: String? = null
    private var subSpId: String? = null

    /**
     * Starts as "H14" and becomes "H56" in onAfterCreate when the screen is opened from the AI
     * entry.
     */
    private var pageId: String = "H14"

    /**
     * dataBinding is lateinit, so calling this before onAfterCreate inflates it throws
     * UninitializedPropertyAccessException.
     */
    override fun createStore(): ViewBinding {
        return dataBinding
    }

    @Suppress("NestedBlockDepth", "MaxLineLength")
    override fun onMyFinish() {
        // Only rows with codes 7 and 8 add switch extras, so the regular set returns just page_id
        // and, when present, sub_tp_id. For example, row 7 checked true and row 8 checked null log
        // "CROSS_SWITCH :true;PERSONALIZED_SWITCH :null;" and return true and false, because null
        // does not equal true.
        val intent = Intent()
        intent.putExtra("page_id", pageId)
        if (!subSpId.isNullOrEmpty()) {
            intent.putExtra("sub_tp_id", subSpId)
        }
        val switchStatus = StringBuilder()
        for (item in adapter.items) {
            when ((item as ExpansionItem).typeCode) {
                7 -> {
                    switchStatus.append("CROSS_SWITCH :" + item.checked + ";")
                    intent.putExtra("crossSwitchStatus", item.checked == true)
                }

                8 -> {
                    switchStatus.append("PERSONALIZED_SWITCH :" + item.checked + ";")
                    intent.putExtra("aiPersonalizedSwitchStatus", item.checked == true)
                }
            }
        }
        LogUtils.i("ExpansionActivity", "onMyFinish: $switchStatus")
        setResult(Activity.RESULT_OK, intent)
        super.onMyFinish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passing false skips the full-window and column-type-15 steps and only recomputes the
        // width when intentFlag is false.
        adjustColumnWidth(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tpId = SafeIntent(intent).getStringExtra("tp_id")
        tpName = SafeIntent(intent).getStringExtra("tp_name")
        subSpId = SafeIntent(intent).getStringExtra("sub_sp_id")
        // A null bundle means a first creation, so the exposure is reported once and not again
        // when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            val params = LinkedHashMap<String, String>()
            // Missing ids are sent as empty strings, and sub_sp_id is left out when it is null or
            // empty.
            params["sp_id"] = this.tpId ?: ""
            params["sp_name"] = this.tpName ?: ""
            val subId = subSpId
            if (!subId.isNullOrEmpty()) {
                params["sub_sp_id"] = subId
            }
            params["tp_id"] = pageId
            Tracking.tracker.onEvent(SOURCE_EVENT_ID, params)
        } else {
            LogUtils.i("ExpansionActivity", "restore ignore exposure")
        }
    }

    override fun onAfterCreate(context: Context) {
        window.setBackgroundDrawable(null)
        fromYoyoAi = intent.getBooleanExtra("intent_from_yoyo_ai", false)
        pageId = if (fromYoyoAi) {
            "H56"
        } else {
            "H14"
        }
        intentFlag = intent.getBooleanExtra("intent_flag", false)
        crossSwitchStatus = intent.getBooleanExtra("crossSwitchStatus", false)
        aiPersonalizedSwitchStatus =
            intent.getBooleanExtra("aiPersonalizedSwitchStatus", false)
        val settingStore = SettingStore.INSTANCE
        // Personalized ads are turned on by default only when no value has been stored yet, the
        // region and feature checks pass, and the screen is not in AI mode. A choice the user
        // already stored is kept.
        if (!(settingStore.store as MMKV).contains("key_switch_personal_ad") && AreaControl.isDr1() &&
            FeatureFlags2.isFeatureD() &&
            !fromYoyoAi
        ) {
            settingStore.setPersonalAdEnabled(true)
        }
        // adjustColumnWidth below reads both dataBinding and intentFlag, so it must run after this
        // inflation and after intentFlag is read.
        dataBinding = ActivityExpansionBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)
        setActionBar(dataBinding.toolbar)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = ""
        adjustColumnWidth(true)
        dataBinding.tipsView.text = getString(
            if (fromYoyoAi) {
                R.string.yoyo_ai_extension_tips
            } else {
                R.string.tips_extends_introduce
            }
        )
        val recyclerView = dataBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        if (fromYoyoAi) {
            adapter = SwitchItemAdapter(this)
            // The AI rows are built inside a coroutine, so the adapter gets them when it runs
            // rather than during this call. Code 7 takes crossSwitchStatus and any other code
            // takes aiPersonalizedSwitchStatus.
            lifecycleScope.launch {
                crossAiTitles.forEachIndexed { index, title ->
                    val typeCode = crossAiItemType[index]
                    val status = if (typeCode == 7) crossSwitchStatus else aiPersonalizedSwitchStatus
                    ansItems.add(
                        ExpansionItem(status, typeCode, getString(title), getString(crossAiDescription[index]))
                    )
                }
                adapter.updateData(ansItems)
            }
        } else {
            adapter = SwitchAdapter(this)
            // Index 0 gives code 6 and an improvement row, index 1 gives code 1 and a
            // recommendation row, and index 2 gives code 2 and an ad row. Only code 1 fills its
            // description with the click-hint string. A row is skipped when its title or
            // description is empty, and the ad row also needs the region and feature checks.
            descriptionResIds.forEachIndexed { index, description ->
                val title = titleResIds[index]
                val category = itemTypeCodes[index]
                val titleText = getString(title)
                val descriptionText = if (category == 1) {
                    getString(description, getString(R.string.search_setting_like_click_hint))
                } else {
                    getString(description)
                }

                if (titleText.isNotEmpty() && descriptionText.isNotEmpty()) {
                    when (category) {
                        1 -> {
                            addRecommendationItem(titleText, descriptionText)
                        }

                        6 -> {
                            addImprovementItem(titleText, descriptionText)
                        }

                        2 -> {
                            if (AreaControl.isDr1() && FeatureFlags2.isFeatureD()) {
                                addAdItem(titleText, descriptionText)
                            }
                        }
                    }
                }
            }
            adapter.updateData(ansItems)
        }
        // Set after the data is loaded; in the AI case the coroutine may add rows afterwards.
        recyclerView.adapter = adapter
        recyclerView.setExtensible(true)
    }

    /**
     * The switch state comes from SwitchesManager's recommend-like flag.
     */
    private fun addRecommendationItem(titleText: String, descriptionText: String) {
        ansItems.add(
            ExpansionItem(
                SwitchesManager.SingletonHolder.holder.isRecommendLike(), 1, titleText, descriptionText
            )
        )
    }

    /**
     * Reads the "improvementplan" preference, which counts as enabled when it has never been
     * written.
     */
    private fun addImprovementItem(titleText: String, descriptionText: String) {
        ansItems.add(
            ExpansionItem(
                SharePrefUtil.getBooleanPref(
                    "improvementplan",
                    true
                ), 6, titleText, descriptionText
            )
        )
    }

    /**
     * Reads the stored ad setting, which onAfterCreate may have just defaulted to enabled.
     */
    private fun addAdItem(titleText: String, descriptionText: String) {
        ansItems.add(
            ExpansionItem(
                SettingStore.INSTANCE.isPersonalAdEnabled(),
                2,
                titleText,
                descriptionText
            )
        )
    }

    /**
     * The result depends on two flags. When intentFlag is true and widthColumnSystem is true, the
     * column type is set to 15. When intentFlag is false, the window is also made full screen on
     * the true call, and on both calls the width is suggestWidth plus the start and end
     * dimensions; for example, 600 + 24 + 24 = 648 px. When intentFlag is true and
     * widthColumnSystem is false, nothing changes.
     */
    private fun adjustColumnWidth(widthColumnSystem: Boolean) {
        LogUtils.i("ExpansionActivity", "widthColumnSystem type =$widthColumnSystem")
        val binding = dataBinding
        intentFlag?.let { intentFlag1 ->
            if (widthColumnSystem && !intentFlag1) {
                Preconditions.setFullWindow(window)
            }
            val columnLayout = binding.columnLayout
            if (intentFlag1 && widthColumnSystem) {
                columnLayout.setColumnType(15)
            } else {
                if (!intentFlag1) {
                    val suggest = HwColumnSystem(this, 0).suggestWidth
                    val layoutParams = columnLayout.layoutParams
                    layoutParams.width = suggest +
                            resources.getDimensionPixelSize(R.dimen.magic_dimens_max_start) +
                            resources.getDimensionPixelSize(R.dimen.magic_dimens_max_end)
                }
            }
        }
    }

}
