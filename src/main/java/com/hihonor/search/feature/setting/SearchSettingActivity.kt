/*
 * Runs the main settings page. onAfterCreate builds SettingItemBean rows, gated by region, feature
 * flags, demo mode and privacy consent, hands them to SettingCardAdapter, and then calls
 * refreshSettings. refreshSettings loads data in an IO coroutine once the network and privacy
 * checks pass. Pages started with request 1010101 return a page_id: onActivityResult reports an
 * exposure sourced from that page and refreshes again after H11. Two LiveEventBus channels are
 * observed for the activity's lifetime. The companion's reportExposure sends this page's exposure
 * event with tp_id H10.
 */
package com.hihonor.search.feature.setting

import com.hihonor.search.base.listener.NetworkStateManager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import com.hihonor.search.R
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import unnamed.ActivityStack
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import unnamed.AppConfig
import unnamed.AreaControl
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallback
import unnamed.CoroutineLauncher
import unnamed.DeviceUtil2
import unnamed.FeatureFlags2
import unnamed.HomeFeedCtrl
import unnamed.LazyValueFactory
import unnamed.ListCallback
import unnamed.MainPageConfigManager
import unnamed.ResumeSettingCoroutine
import unnamed.SearchSettingCoroutine
import unnamed.SearchSettingObserver
import unnamed.PrivacyControlManager
import unnamed.ServiceLocator2
import unnamed.SettingCardAdapter
import unnamed.SettingCardBinding
import unnamed.SettingItemBean
import unnamed.SettingStore
import unnamed.SettingSwitchEvent
import unnamed.SharePrefUtil
import unnamed.ToastUtils2
import unnamed.Tracking

class SearchSettingActivity : BaseFullScreenActivity() {

    lateinit var binding: SettingCardBinding

    @Suppress("UNCHECKED_CAST")
    private val observer: Observer<String> by lazy { LazyValueFactory(this, 3).invoke() as Observer<String> }

    val adapter: SettingCardAdapter = SettingCardAdapter(this, "H10")

    /**
     * Only OK results for request 1010101 are handled. The returned page_id becomes the exposure
     * source; for example, H20 from the scope page reports sp_id H20 with its page name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1010101) {
            val pageId = SafeIntent(data).getStringExtra("page_id")
            LogUtils.i("SearchSettingActivity", "exposure in onActivityResult pageId=$pageId")
            reportExposure(pageId, CoroutineLauncher.getPageName(pageId))
            // Returning from page H11 also reloads the settings data.
            if ("H11" == pageId) {
                refreshSettings()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new tracking session starts on every creation, restored or not, before any exposure is
        // reported.
        Tracking.tracker.newSession()
        setResult(Activity.RESULT_OK, Intent().putExtra("page_id", "H10"))

        val safeIntent = SafeIntent(intent)
        if (savedInstanceState == null) {
            reportExposure(safeIntent.getStringExtra("tp_id"), safeIntent.getStringExtra("tp_name"))
        } else {
            LogUtils.i("SearchSettingActivity", "restore ignore exposure")
        }
        // Both observers are bound to this activity's lifecycle, and the guide observer is also
        // removed explicitly in onDestroy.
        LiveEventBus.get("GuideConfigChangeEvent", String::class.java).observe(this, observer)
        LiveEventBus.get("setting_switch_change_event", SettingSwitchEvent::class.java)
            .observe(this, SearchSettingObserver(this, 0) as Observer<SettingSwitchEvent>)
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get("GuideConfigChangeEvent", String::class.java).removeObserver(observer)
        // Cancels any toast still showing, so it does not outlive the page.
        ToastUtils2.currentToast?.cancel()
    }

    override fun onPause() {
        super.onPause()
        Tracking.tracker.reportPause("setting pause")
        // If HomeActivity is still on the stack, the tracker's sequence state is left alone.
        // Otherwise clearSeqPending is set.
        for (activity in ActivityStack.activities) {
            if (activity.javaClass.simpleName == "HomeActivity") return
        }
        val tracker = Tracking.tracker
        LogUtils.i("TrackMgr", "clearSeq")
        tracker.clearSeqPending = true
    }

    override fun onResume() {
        super.onResume()
        // The resume work is launched through CoroutineLauncher in lifecycleScope as
        // ResumeSettingCoroutine.
        CoroutineLauncher.launch(lifecycleScope, null, null,
            ResumeSettingCoroutine(this, null), 3)
    }

    override fun onStop() {
        super.onStop()
        NBSAppInstrumentation.activityStop(this)
    }

    override fun onAfterCreate(context: Context) {
        val b = SettingCardBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.rootView)
        b.recyclerView.adapter = adapter
        setActionBar(b.toolbar)
        actionBar?.apply {
            setTitle(resources.getString(R.string.setting_title))
            setDisplayHomeAsUpEnabled(true)
        }

        val color = getColor(R.color.magic_color_bg_cardview)
        b.blurPattern.setBlurMaskColor(color)
        HnPatternHelper.bindRecyclerView(b.recyclerView, b.blurPattern)
        b.blurPattern.setBlurCallBack(BlurCallback(b, 1))

        // Rows carry a group letter, A or B, and the list is framed by a blank C row at each end.
        val items = ArrayList<SettingItemBean>()
        items.add(SettingItemBean("", null, null, null, "C", -1))
        items.add(SettingItemBean(resources.getString(R.string.active_setting_title),
            null, null, 17, "A", 1))
        items.add(SettingItemBean(resources.getString(R.string.setting_search_engine),
            null, null, 13, "A", 1))
        items.add(SettingItemBean(resources.getString(R.string.search_scope),
            null, null, 5, "A", 1))
        items.add(SettingItemBean(resources.getString(R.string.dld_manager_title),
            null, null, 14, "A", 5))
        // The information-service row needs all of these: the interest feed open, region Dr1,
        // feature D, activation style activate_page_feeds_1002 and a huoshan data source. A null
        // feed or compStyle fails the last check.
        if (HomeFeedCtrl.isInterestOpen() && AreaControl.isDr1()) {
            if (FeatureFlags2.isFeatureD()) {
                if (MainPageConfigManager.getActivationFeedStyleCode()
                    == "activate_page_feeds_1002") {
                    val feed = MainPageConfigManager.getActivationFeed()
                    if ("huoshan" == feed?.compStyle?.infoFlowDatasource) {
                        items.add(
                            SettingItemBean(
                                resources.getString(R.string.information_service),
                                null,
                                null,
                                19,
                                "A",
                                1
                            )
                        )
                    }
                }
            }
        }
        // ListCallback receives the live list, so any rows it adds fall before the try-new-mode
        // row.
        AreaControl.runIfDr1(ListCallback(3, items, this))
        // The try-new-mode switch starts from the stored try_new_mode preference, and is false
        // when that preference is unset.
        items.add(
            SettingItemBean(resources.getString(R.string.try_new_mode),
                resources.getString(R.string.try_new_mode_description),
                SharePrefUtil.getBooleanPref("try_new_mode", false),
                7, "B", 4)
        )
        if (!DeviceUtil2.isDemoMode) {
            items.add(
                SettingItemBean(resources.getString(R.string.search_personalization_manager_title),
                    null, null, 8, "B", 1)
            )
        }
        items.add(SettingItemBean(resources.getString(R.string.setting_app_check_renew),
            null, null, 9, "B", 5))

        items.add(SettingItemBean(resources.getString(R.string.search_about_title),
            null, null, 10, "B", 1))

        items.add(SettingItemBean("", null, null, null, "C", -1))

        // Without signed privacy consent, every row's switch shows off, whatever the stored values
        // are.
        if (!PrivacyControlManager.isPrivacySigned()) {
            for (bean in items) {
                bean.switchValue = false
            }
        }
        adapter.updateData(items)

        val store = SettingStore.INSTANCE
        // One-time upgrade step. It runs only when the stored flag is 1, the config value
        // key_sw_personal_ad_reuse is "1" and key_personal_ad_manipulated is still below 1.
        // Writing 2 back makes later launches skip it; for example, flag 1, config "1" and time 0
        // copy the current personal-ad state into SettingStore once.
        val reuse = (store.getValue(0, "key_upgrade_need_reuse") as Number).toInt()
        val nextInfo = AppConfig.INSTANCE.getValue("0", "key_sw_personal_ad_reuse")
        val time = (store.getValue(0L, "key_personal_ad_manipulated") as Number).toLong()
        if (reuse == 1 && "1" == nextInfo && time < 1L) {
            store.putValue("key_upgrade_need_reuse", reuse + 1)
            store.setPersonalAdEnabled(ServiceLocator2.getPersonalAdManager().isPersonalAdOn())
        }
        refreshSettings()
    }

    fun refreshSettings() {
        // Both checks return without fetching, and nothing here retries; a later call, such as the
        // one after returning from H11, tries again.
        if (!NetworkStateManager.instance.isAllowed(false)) {
            return
        }
        if (!PrivacyControlManager.isPrivacySigned()) {
            return
        }
        // Loading runs on Dispatchers.IO within lifecycleScope, through CoroutineLauncher.
        CoroutineLauncher.launch(
            lifecycleScope, Dispatchers.IO,
            null, SearchSettingCoroutine(this, null), 2
        )
    }

    companion object {
        @JvmField
        var exposureFlag: Boolean = false

        @JvmStatic
        fun reportExposure(pageId: String?, pageName: String?) {
            Tracking.tracker.reportEvent("881301100", linkedMapOf(
                "sp_id" to pageId.orEmpty(),
                "sp_name" to pageName.orEmpty(),
                "tp_id" to "H10"
            ))
        }
    }
}
