/*
 * Shows the search engine settings screen. It has a list of preset engines passed in the intent, a
 * list of web AI engines with a privacy link, and one switch whose source and listener depend on
 * Constant.isAisoSupported(). onCreate builds everything, sets "H33" as the page_id result and
 * reports an exposure only on a fresh start. Each section is hidden when its data is empty or its
 * conditions fail. The switch row and its heading are hidden when neither switch case applies.
 */
package com.hihonor.search.feature.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.search.R
import com.hihonor.search.feature.setting.manager.SearchEngineManager
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AppConfig
import unnamed.Constant
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallbackDispatcher
import unnamed.FeatureFlags2
import unnamed.LinkClickListener
import unnamed.SearchEngineAdapter
import unnamed.SearchEngineAdapter2
import unnamed.SearchTrackUtil
import unnamed.SettingSearchEngineBinding
import unnamed.SettingSwitchListener
import unnamed.SharePrefUtil
import unnamed.Tracking

@NBSInstrumented
class SearchEngineActivity : BaseFullScreenActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; later reads return
     * the same instance.
     */
    val binding: SettingSearchEngineBinding by lazy {
        SettingSearchEngineBinding.inflate(layoutInflater)
    }

    @JvmField
    val quotePattern = """[“”]""".toRegex()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val binding = binding
        setActionBar(binding.toolbar)
        actionBar?.title = resources.getString(R.string.setting_search_engine)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val color = getColor(R.color.magic_color_bg_cardview)
        val blurPatternRelativeLayout = binding.blurPattern
        blurPatternRelativeLayout.setBlurMaskColor(color)
        binding.searchEngineList.layoutManager = LinearLayoutManager(binding.root.context)
        HnPatternHelper.bindScrollView(binding.blurContent, blurPatternRelativeLayout)
        blurPatternRelativeLayout.setBlurCallBack(BlurCallbackDispatcher(binding, 7))
        setResult(Activity.RESULT_OK, Intent().putExtra("page_id", "H33"))
        if (savedInstanceState == null) {
            val safeIntent = SafeIntent(intent)
            reportExposure(safeIntent.getStringExtra("tp_id"), safeIntent.getStringExtra("tp_name"))
        } else {
            LogUtils.i("SearchEngineActivity", "restore ignore exposure")
        }
        // An exception while reading the extra is logged and treated as no list, which hides the
        // preset section just as an empty list would.
        val searchPresetList =
            kotlin.runCatching { intent.getParcelableArrayListExtra<Parcelable>("search_preset_type") }
                .onFailure { LogUtils.e(it) }.getOrNull()
        if(!searchPresetList.isNullOrEmpty()){
            // Only SearchEngine entries are copied into the adapter's list; other Parcelable types
            // in the extra are dropped.
            binding.searchEngineList.adapter =
                SearchEngineAdapter2(
                    searchPresetList.filterIsInstanceTo(ArrayList<SearchEngine>()),
                )
            binding.subheaderTitle.text = if (FeatureFlags2.isFeatureD()) {
                baseContext.getString(R.string.search_service_statement)
            } else {
                baseContext.getString(R.string.search_service_statement_ovs)
            }
        }else{
            binding.caption.visibility = View.GONE
            binding.searchEngineList.visibility = View.GONE
            binding.subheaderTitle.visibility = View.GONE
        }
        val engineList = SearchEngineManager.getWebAiEngines()
        // AI engines are shown only when the manager returns at least one engine and tracking is
        // disabled; the same two checks gate the second switch case below.
        if (!engineList.isNullOrEmpty() && SearchTrackUtil.trackDisabled) {
            val engineAdapter = SearchEngineAdapter(engineList)
            binding.aiEngineList.adapter = engineAdapter

            val linkTextSpans = ArrayList<Array<Any>>()
            val linkSpanUrlKey = getBaseContext().getString(R.string.ai_search_privacy_policy)
            val contentStr =
                getBaseContext().getString(R.string.ai_search_engine_service_switch_statement)
                    .format(linkSpanUrlKey)
            // The privacy policy text is inserted by format, and its first occurrence marks the
            // clickable range; span1 carries the listener, start and end, and the same range is
            // also passed as a Pair to applyLinkSpans.
            val linkSpanStart = contentStr.indexOf(linkSpanUrlKey)
            val span1: Array<Any> = arrayOf(
                linkClickListener,
                linkSpanStart,
                linkSpanStart + linkSpanUrlKey.length,
            )
            linkTextSpans.add(span1)
            binding.aiSearchEnginePrivacy.applyLinkSpans(
                contentStr,
                listOf(
                    Pair(
                        linkSpanStart,
                        linkSpanStart + linkSpanUrlKey.length
                    )
                )
            )
            binding.aiSearchEnginePrivacy.setLinkClickableSpan(linkTextSpans)
        } else {
            binding.aiSearchEngine.visibility = View.GONE
            binding.aiEngineList.visibility = View.GONE
            binding.aiSearchEnginePrivacy.visibility = View.GONE
        }
        // With AISO supported, the switch reflects the default_jump_aiso_switch preference, false
        // if unset, and uses SettingSwitchListener(3). Otherwise it reflects the
        // key_web_ai_engine_switch config and uses SettingSwitchListener(4).
        if (Constant.isAisoSupported()) {
            binding.switchBinding.switchButton.isChecked =
                SharePrefUtil.getBooleanPref(
                    "default_jump_aiso_switch",
                    false
                )
            binding.switchBinding.extendUserPlanRl.setPadding(0, 0, 0, 0)
            binding.switchBinding.title.text =
                getBaseContext().getString(R.string.setting_search_engine_aiso_switch)
            binding.switchBinding.subTitle.text =
                getBaseContext().getString(R.string.setting_search_engine_aiso_switch_description)
            binding.switchBinding.switchButton.setOnCheckedChangeListener(SettingSwitchListener(3))
        } else {
            if (SearchTrackUtil.trackDisabled && !engineList.isNullOrEmpty()) {
                binding.switchBinding.switchButton.isChecked =
                    AppConfig.instance.getConfig(
                        false,
                        "key_web_ai_engine_switch"
                    )
                binding.switchBinding.extendUserPlanRl.setPadding(0, 0, 0, 0)
                binding.switchBinding.title.text =
                    getBaseContext().getString(R.string.setting_search_engine_aiso_switch)
                val subTitle = binding.switchBinding.subTitle
                subTitle.text =
                    getBaseContext().getString(R.string.setting_search_engine_aiso_switch_description_ovs)
                // The description is read from the subtitle each time node info is built, with
                // curly quotes swapped for spaces; a subtitle of “AI search” is described as " AI
                // search ".
                subTitle.accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View?,
                        info: AccessibilityNodeInfo?
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val accessibilityDescription =
                            this@SearchEngineActivity.binding.switchBinding.subTitle.text.toString()
                                .replace(quotePattern, " ")
                        info?.contentDescription = accessibilityDescription
                    }
                }
                binding.switchBinding.switchButton.setOnCheckedChangeListener(SettingSwitchListener(4))
            } else {
                // With neither switch case applying, both the switch row and its heading are
                // hidden.
                binding.aisoTextView.visibility = View.GONE
                binding.switchLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Declared after onCreate, but it is initialized at construction like every property
     * initializer, so it already exists when onCreate uses it.
     */
    private val linkClickListener = LinkClickListener(this, 1)

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        private fun reportExposure(spId: String?, spName: String?) {
            // Null ids or names become empty strings, next to the fixed tp_id "H33".
            Tracking.tracker.reportEvent(
                "881301100",
                mapOf(
                    "sp_id" to (spId ?: ""),
                    "sp_name" to (spName ?: ""),
                    "tp_id" to "H33"
                )
            )
        }
    }
}
