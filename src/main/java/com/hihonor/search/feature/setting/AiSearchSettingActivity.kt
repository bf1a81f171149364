/*
 * Shows the H45 AI search settings page with a personalized-ad switch and a product-improvement
 * switch. onCreate sets a page_id result, reports exposure on a fresh start, registers for
 * child-mode changes and observes setting switch change events. onDestroy unregisters the
 * child-mode callback before calling super. onAfterCreate builds the view and shows the ad card
 * only when isDr1 holds and AiCapability is supported. The switch listeners are
 * SettingsDialogProvider instances created lazily and cast to
 * CompoundButton.OnCheckedChangeListener.
 */
package com.hihonor.search.feature.setting

import android.app.Activity
import android.app.ActionBar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import com.hihonor.search.R
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import unnamed.AreaControl
import unnamed.AiCapability
import unnamed.AnalyticsHolder
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallbackDispatcher
import unnamed.ChildModeCallback
import unnamed.CoroutineLauncher
import unnamed.DeviceUtil2
import unnamed.HostHolder
import unnamed.ItemClickDispatcher
import unnamed.SearchSmartSettingBinding
import unnamed.SettingSwitchEvent
import unnamed.SettingSwitchObserver
import unnamed.SettingStore
import unnamed.SharePrefUtil
import unnamed.SettingsDialogProvider

@NBSInstrumented
class AiSearchSettingActivity : BaseFullScreenActivity(), ChildModeCallback {
    lateinit var dataBinding: SearchSmartSettingBinding
    private var hostContext: Context? = null
    private val settingsDialogLazy: Lazy<Any?> = lazy(SettingsDialogProvider(this, 0))
    /**
     * Like the other lazies, this builds its SettingsDialogProvider only on the first value read.
     * For the ad listener, that read happens only inside the ad branch.
     */
    private val adSwitchListener: Lazy<Any?> = lazy(SettingsDialogProvider(this, 1))
    private val improveSwitchListener: Lazy<Any?> = lazy(SettingsDialogProvider(this, 2))
    /**
     * Handles the clickable part of the hint text and is stored with its offsets in onAfterCreate.
     */
    private val spanClick = ItemClickDispatcher(this, 29)
    companion object {
        private const val NO_EXTRA_CODE = 0

        // The page's type code; its one reader (ItemClickDispatcher's default kind, the agreement
        // link) reads it and opens the agreement page whatever the value.
        const val PAGE_TYPE = 0

        @JvmStatic
        fun reportExposure(spId: String?, spName: String?) {
            AnalyticsHolder.tracker.reportEvent(
                "881301100",
                linkedMapOf(
                    "sp_id" to (spId ?: ""),
                    "sp_name" to (spName ?: ""),
                    "tp_id" to "H45",
                )
            )
        }
    }


    override fun onChildModeChanged(reportingPolicy: Int, isMinor: Boolean) {
        // The page closes only when the user turns out to be a minor; reportingPolicy is not used.
        if (isMinor) {
            LogUtils.i("AiSearchSettingActivity", "close in childmode")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On an OK result for request 1010101, the returned page_id and its name from
        // CoroutineLauncher.getPageName are reported as the source, which counts a new H45
        // exposure on return.
        if (resultCode == Activity.RESULT_OK && requestCode == 1010101) {
            val pageId = SafeIntent(data).getStringExtra("page_id")
            LogUtils.i("AiSearchSettingActivity", "exposure in onActivityResult")

            reportExposure(pageId, CoroutineLauncher.getPageName(pageId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("page_id", "H45")
        )
        // A restored instance skips the event, so recreation is not reported as a new exposure.
        if (savedInstanceState == null) {
            val safeIntent = SafeIntent(intent)
            val tpId = safeIntent.getStringExtra("tp_id")
            val tpName = safeIntent.getStringExtra("tp_name")

            reportExposure(tpId, tpName)
        } else {
            LogUtils.i("AiSearchSettingActivity", "restore ignore exposure")
        }
        // The matching removeModeCallback in onDestroy runs before super, so the callback is
        // released before the activity is torn down.
        HostHolder.instance.addModeCallback(this)

        // Events are observed with this activity as the owner, and SettingSwitchObserver handles
        // each change.
        LiveEventBus.get(
            "setting_switch_change_event",
            SettingSwitchEvent::class.java
        ).observe(this, SettingSwitchObserver(this, 29))
    }


    override fun onDestroy() {
        HostHolder.instance.removeModeCallback(this)

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        val tracker = AnalyticsHolder.tracker
        // The refer value is updated on every pause, including the pause before the activity
        // finishes.
        tracker.updateRefer("refer pause")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onAfterCreate(context: Context) {
        hostContext = context
        DeviceUtil2.isDemoMode()
        dataBinding = SearchSmartSettingBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)
        val clickArray = ArrayList<Array<Any>>()
        val mText = getString(R.string.search_setting_like_click_hint)
        // The link text mText is inserted into the hint through format, so it is searched for in
        // the formatted string.
        val originalText = getString(R.string.search_setting_like_hint).format(mText)
        setActionBar(dataBinding.toolbar)
        val actionBar: ActionBar? = getActionBar()
        actionBar?.setTitle(resources.getString(R.string.setting))
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val start = originalText.indexOf(mText)
        // The span covers exactly mText. For example, in "Read X now" with mText "X", start is 5
        // and end is 6.
        val end = originalText.indexOf(mText) + mText.length
        clickArray.add(arrayOf(spanClick, start, end))
        var adCardVisibility = View.VISIBLE
        // The ad card is visible only when both checks pass. Otherwise its switch and hint are
        // never set and no ad listener is created.
        if (AreaControl.isDr1() && AiCapability.isSupported()) {
            val switchStatus = SettingStore.INSTANCE.isPersonalAdEnabled()
            dataBinding.personalAdSwitch.apply {
                // Setting the checked state before attaching the listener means the initial state
                // does not fire the listener.
                setChecked(switchStatus)
                setOnCheckedChangeListener(adSwitchListener.value as CompoundButton.OnCheckedChangeListener)
            }
            getString(R.string.expansion_personalization_ad_hint).also { text ->
                dataBinding.personalAdHint.apply {
                    setText(text)
                    visibility = View.VISIBLE
                }
            }
        } else {
            adCardVisibility = View.GONE
        }
        dataBinding.personalAdCard.visibility = adCardVisibility
        // The improvement switch defaults to checked when the preference was never written.
        SharePrefUtil.getBooleanPref("improvementplan", true).let { checkState ->
            dataBinding.productPlanSwitch.also { switch ->
                switch.setChecked(checkState)
                // The listener is attached after setChecked, so loading the stored state does not
                // trigger it.
                switch.setOnCheckedChangeListener(improveSwitchListener.value as CompoundButton.OnCheckedChangeListener)
            }
        }
        val bgColor = getColor(R.color.magic_color_bg_cardview)
        dataBinding.blurPattern.apply {
            setBlurMaskColor(bgColor)
            // The blur pattern is bound to the scroll view so it follows that content.
            HnPatternHelper.bindScrollView(
                dataBinding.scrollView,
                this
            )
            setBlurCallBack(BlurCallbackDispatcher(dataBinding, 5))
        }
    }
}
