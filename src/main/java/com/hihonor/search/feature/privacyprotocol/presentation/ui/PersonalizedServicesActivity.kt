/*
 * Builds a settings screen of personalized-service switches on a column-system layout. initView
 * inflates the binding and fills the title and description. It then turns parallel resource arrays
 * into ExpansionItem rows, whose switch states come from stored settings, and hands them to
 * PersonalizedServicesAdapter through a DiffUtil pass. onCreate sets a default result and tracks
 * exposure on a fresh start. updateColumnLayout sizes the column at creation and on each
 * configuration change, and depends on intentFlag having been read first.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import java.util.LinkedHashMap
import unnamed.BaseActivity2
import androidx.recyclerview.widget.DiffUtil
import unnamed.ExpansionItem
import unnamed.ListDiffCallback
import unnamed.PersonalizedServicesAdapter
import unnamed.PersonalizedServicesBinding
import unnamed.Preconditions
import com.hihonor.search.privacy.SwitchesManager
import unnamed.SettingStore
import unnamed.Tracking

class PersonalizedServicesActivity : BaseActivity2() {
    private lateinit var dataBinding: PersonalizedServicesBinding
    /**
     * Null until initView reads the intent; updateColumnLayout returns early while it is still
     * null.
     */
    private var intentFlag: Boolean? = null
    /**
     * hintDescArray, hintTitleArray and expansionTypeArray are read by the same index, so they
     * must keep the same length and order.
     */
    private val hintDescArray = arrayOf(R.string.search_setting_like_hint,
        R.string.expansion_personalization_ad_hint)
    private val hintTitleArray = arrayOf(R.string.physical_examination_improvement,
        R.string.expansion_personalization_ad_label)
    private val expansionTypeArray = arrayOf(1,
        2)
    private val items = ArrayList<ExpansionItem>()

    override fun initView(context: Context) {
        window.setBackgroundDrawable(null)
        intentFlag = intent.getBooleanExtra("intent_flag", false)
        dataBinding = PersonalizedServicesBinding.inflate(layoutInflater)
        val binding = createStore()
        setContentView(binding.root)
        setActionBar(binding.toolbar)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = ""
        updateColumnLayout(true)
        val horizontalTitle = getString(R.string.personalized_service)
        binding.horizontalTitle.text = horizontalTitle
        val horizontalDesc = getString(R.string.personalized_service_describe)
        binding.horizontalDesc.text = horizontalDesc
        // 根据配置表数据配置每一项内容,根据存储设置具体项的开关状态
        for ((index, hint) in hintDescArray.withIndex()) {
            val type = expansionTypeArray[index]
            val title = getString(hintTitleArray[index])
            // the recommendation hint reads its click hint in, as the expansion page's does; the ad hint takes none
            val desc = getString(hint, getString(R.string.search_setting_like_click_hint))
            // A row with an empty title or description is skipped, so the list can hold fewer than
            // two items.
            if (title.isEmpty() || desc.isEmpty()) {
                continue
            }
            // Type 1 takes its switch state from the recommendation setting in SwitchesManager;
            // any other type takes it from the personalized ad setting in SettingStore.
            items.add(ExpansionItem(if (type == 1) {
                SwitchesManager.SingletonHolder.holder.isRecommendLike()
            } else {
                SettingStore.INSTANCE.isPersonalAdEnabled()
            }, type, title, desc))
        }
        val recyclerView = binding.recyclerView
        val adapter = PersonalizedServicesAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The diff is computed against the adapter's own list before that list is replaced in
        // place, so dispatchUpdatesTo sends the matching insert and change notifications.
        val oldItems = adapter.dataList
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(oldItems, items, 2))
        oldItems.clear()
        oldItems.addAll(items)
        diffResult.dispatchUpdatesTo(adapter)
        recyclerView.adapter = adapter
        recyclerView.isExtensible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_OK, Intent().putExtra("page_id", "H41")) //设置默认结果
        // Exposure is tracked only on a fresh start, so a restore after recreation does not count
        // the same visit twice.
        if (savedInstanceState == null) {
            Tracking.tracker.track("881301100", LinkedHashMap<String, String>().apply {
                // Any exception while reading an extra falls back to an empty string, so the event
                // always carries both sp_id and sp_name.
                try {
                    put("sp_id", intent.getStringExtra("tp_id") ?: "")
                } catch (e: Exception) {
                    put("sp_id", "")
                }
                try {
                    put("sp_name", intent.getStringExtra("tp_name") ?: "")
                } catch (e: Exception) {
                    put("sp_name", "")
                }
                put("tp_id", "H41")
            })
        } else {
            LogUtils.i("ExpansionActivity", "restore ignore exposure")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateColumnLayout(false)
    }

    override fun createStore(): PersonalizedServicesBinding {
        return dataBinding
    }

    private fun updateColumnLayout(isOnCreate: Boolean) {
        LogUtils.i("ExpansionActivity", "widthColumnSystem type =$isOnCreate")
        val binding = createStore()
        // There are three cases. When the page was opened from a previous page, creation sets a
        // fixed column type. When it was not, the width is the column system's suggested width
        // plus the start and end margins, for example 600 + 24 + 24 = 648 px. When it was opened
        // from a previous page and the configuration changes, the layout is left as it is.
        val isOpenPreviousPage = intentFlag ?: return
        if (isOnCreate && !isOpenPreviousPage) {
            //首次初始化时隐藏系统状态栏
            Preconditions.hideSystemBar(window)
        }
        val relativeLayout = binding.columnLayout
        if (isOpenPreviousPage && isOnCreate) {
            relativeLayout.columnType = 15
        } else if (!isOpenPreviousPage) {
            val content = HwColumnSystem(this, 0)
            val contentWidth = content.suggestWidth + resources.getDimensionPixelSize(R.dimen.magic_dimens_max_start)
            val width = contentWidth + resources.getDimensionPixelSize(R.dimen.magic_dimens_max_end)
            relativeLayout.layoutParams.width = width
        }
    }
}
