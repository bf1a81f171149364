/*
 * Shows the personalization settings screen, turning sections on or off through AreaControl
 * checks, isDemoMode and FeatureFlags2, and reports exposure events tagged with tp_id "H18".
 * onCreate sets the "H18" page_id result and reports an exposure on a fresh start. It also
 * observes setting_switch_change_event on the LiveEventBus for this activity's lifecycle.
 * onAfterCreate inflates and stores the binding, which onResume later uses, so onAfterCreate must
 * run first. Spans built over formatted strings mark the clickable link in the like hint and the
 * styled part of the local AI search agreement.
 */
package com.hihonor.search.feature.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import com.hihonor.search.R
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AdServiceHelper
import unnamed.AppConfig
import unnamed.AppContextHolder2
import unnamed.AreaControl
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallbackDispatcher
import unnamed.CheckedListenerFactory
import unnamed.DeviceUtil2
import unnamed.FeatureFlags2
import unnamed.FeatureGate
import unnamed.LinkClickListener
import unnamed.ReferralBinding
import unnamed.SearchTrackUtil
import unnamed.SettingStore
import unnamed.SettingSwitchEvent
import unnamed.SettingSwitchListener
import unnamed.SettingSwitchObserver
import unnamed.Tracking
import unnamed.createTypefaceSpan
import unnamed.CoroutineLauncher

@NBSInstrumented
class ReferralServiceActivity : BaseFullScreenActivity() {

    /**
     * Assigned from the onAfterCreate argument and read only when building the typeface and color
     * spans for the local AI search hint.
     */
    private var context: Context? = null
    /**
     * Assigned in onAfterCreate; onResume reads it, and reading a lateinit property before it is
     * assigned throws.
     */
    lateinit var binding: ReferralBinding

    /**
     * Built from CheckedListenerFactory(4) on first access, which happens only in the branch that
     * shows the personal ad switch.
     */
    val switchListener: CompoundButton.OnCheckedChangeListener by lazy(CheckedListenerFactory(4))
    private val linkClickListener = LinkClickListener(this, 1)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1010101) {
            val pageId = SafeIntent(data).getStringExtra("page_id")
            LogUtils.i("ReferralServiceActivity", "exposure in onActivityResult")
            reportExposure(pageId, CoroutineLauncher.getPageName(pageId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_OK, Intent().putExtra("page_id", "H18"))
        if (savedInstanceState == null) {
            val safeIntent = SafeIntent(intent)
            reportExposure(safeIntent.getStringExtra("tp_id"), safeIntent.getStringExtra("tp_name"))
        } else {
            LogUtils.i("ReferralServiceActivity", "restore ignore exposure")
        }
        // Passing this activity as the lifecycle owner ties SettingSwitchObserver to the
        // activity's lifecycle instead of a manual unregister.
        LiveEventBus.get("setting_switch_change_event", SettingSwitchEvent::class.java)
            .observe(this, SettingSwitchObserver(this, 0))
    }

    override fun onPause() {
        super.onPause()
        Tracking.tracker.trackPause("refer pause")
    }

    override fun onResume() {
        super.onResume()
        val binding = binding
        // Reloads the personalized state each time the screen comes back to the foreground. The
        // listener is already attached by then, so a changed value here also triggers
        // SettingSwitchListener(0).
        binding.personalizedSwitch.setChecked(FeatureGate.isRecommendPersonalised())
    }

    override fun onAfterCreate(context: Context) {
        this.context = context
        val isDemo = DeviceUtil2.isDemoMode
        val binding = ReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
        setActionBar(binding.toolbar)
        actionBar?.title = resources.getString(R.string.search_personalization_manager_title)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        if (AreaControl.isDr1()) {
            binding.personalizedTitle.text = getString(R.string.personalized_recommend)
        }
        val linkTextSpans = ArrayList<Array<Any>>()
        val linkSpanUrlKey = getString(R.string.search_setting_like_click_hint)
        val contentStr =
            getString(R.string.search_setting_like_hint).format(linkSpanUrlKey)
        // The link key is inserted into the hint by format, and indexOf finds its first
        // occurrence; with content "Tap Details here" and key "Details", start is 4 and end is 11.
        val linkSpanStart = contentStr.indexOf(linkSpanUrlKey)
        // Each entry holds the click listener followed by the start and end offsets, the shape
        // passed to setLinkClickableSpan below.
        val span1: Array<Any> = arrayOf(
            linkClickListener,
            linkSpanStart,
            linkSpanStart + linkSpanUrlKey.length
        )
        linkTextSpans.add(span1)
        // Marks the same link range as Pair data, separate from the click span passed to
        // setLinkClickableSpan.
        binding.likeHintText.applyLinkSpans(
            contentStr,
            listOf(
                Pair(
                    linkSpanStart,
                    linkSpanStart + linkSpanUrlKey.length
                )
            )
        )
        binding.likeHintText.setLinkClickableSpan(linkTextSpans)
        // The checked state is set before the listener is attached, so the initial value does not
        // fire SettingSwitchListener(0).
        binding.personalizedSwitch.setChecked(FeatureGate.isRecommendPersonalised())
        binding.personalizedSwitch.setOnCheckedChangeListener(SettingSwitchListener(0))
        binding.relativeSearchCl.visibility = if (isDemo) View.GONE else View.VISIBLE
        binding.likeHintText.visibility = if (isDemo) View.GONE else View.VISIBLE
        // There are three cases. With isDr1 plus feature D, or isDr2, the switch shows the stored
        // ad preference. With isDr3 the switch is hidden and the row is retitled; the row and its
        // hint show only when the ad service status is available, and the whole row becomes
        // clickable. In every other case the row is hidden.
        binding.personalAdLayout.visibility =
            if ((AreaControl.isDr1() && FeatureFlags2.isFeatureD()) || AreaControl.isDr2()) {
                binding.personalAdSwitch.setChecked(SettingStore.INSTANCE.isPersonalAdEnabled())
                binding.personalAdSwitch.setOnCheckedChangeListener(switchListener)
                binding.personalAdHint.text = getString(R.string.expansion_personalization_ad_hint)
                binding.personalAdHint.visibility = View.VISIBLE
                View.VISIBLE
            } else if (AreaControl.isDr3()) {
                binding.personalAdTitle.text = getString(R.string.expansion_personalization_cookie)
                binding.personalAdSwitch.visibility = View.GONE
                binding.personalAdHint.text = getString(R.string.expansion_personalization_ad_hint)
                binding.personalAdHint.visibility =
                    if (AdServiceHelper.client.getStatus(AppContextHolder2.getAppContext()).isAvailable()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.personalAdLayout.setOnClickListener(LinkClickListener(this, 0))
                // The status is queried a second time here, and this value decides the visibility
                // of the row itself.
                if (AdServiceHelper.client.getStatus(AppContextHolder2.getAppContext()).isAvailable()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
        val configLocalAiSearch = AppConfig.instance.getSwitchLocalAiSearch()
        LogUtils.i("ReferralServiceActivity", "getConfigLocalAiSearch = $configLocalAiSearch")
        // The local AI section appears only when all of these hold: the config value is anything
        // other than "0", tracking is disabled, isDemoMode is false, feature C is on and isDr1 is
        // false.
        val showLocalAiso = configLocalAiSearch != "0" && SearchTrackUtil.trackDisabled && !isDemo &&
            FeatureFlags2.isFeatureC() && !AreaControl.isDr1()
        binding.aisoLocalCl.visibility = if (showLocalAiso) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.settingLocalAiSearchHint.visibility = if (showLocalAiso) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val isAliso = SettingStore.INSTANCE.isAisoLocalSearch()
        binding.localAiSearchSwitch.isChecked = isAliso
        val highLight = AppContextHolder2.getAppContext()
            .getString(R.string.local_ai_dialog_content_bold_ovs)
        val source = AppContextHolder2.getAppContext()
            .getString(R.string.aiso_local_agreement_ovs, highLight)
        binding.settingLocalAiSearchHint.text = source
        val spannableString = SpannableString(source)
        val typefaceSpan = this.context?.createTypefaceSpan()
        val startIndex = source.indexOf(highLight)
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after the range take the span, while
        // text inserted at its start does not.
        spannableString.setSpan(
            typefaceSpan,
            startIndex,
            startIndex + highLight.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Both spans cover the same range, so the highlight gets the typeface and the magic_black
        // color together.
        val colorSpan = if (this.context != null) {
            ForegroundColorSpan(AppContextHolder2.getAppContext().getColor(R.color.magic_black))
        } else {
            null
        }
        val startInDex = source.indexOf(highLight)
        spannableString.setSpan(
            colorSpan,
            startInDex,
            startInDex + highLight.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The styled copy replaces the plain string set earlier, and LinkMovementMethod lets
        // clickable spans in this text receive taps.
        binding.settingLocalAiSearchHint.text = spannableString
        binding.settingLocalAiSearchHint.movementMethod = LinkMovementMethod.getInstance()
        binding.localAiSearchSwitch.setOnCheckedChangeListener(SettingSwitchListener(1))
        val color = getColor(R.color.magic_color_bg_cardview)
        val blurPatternRelativeLayout = binding.blurPattern
        blurPatternRelativeLayout.setBlurMaskColor(color)
        HnPatternHelper.bindScrollView(binding.scrollView, blurPatternRelativeLayout)
        blurPatternRelativeLayout.setBlurCallBack(BlurCallbackDispatcher(binding, 6))
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * Null values are sent as empty strings, next to the fixed tp_id "H18".
         */
        private fun reportExposure(spId: String?, spName: String?) {
            Tracking.tracker.reportEvent(
                "881301100",
                mapOf("sp_id" to (spId ?: ""), "sp_name" to (spName ?: ""), "tp_id" to "H18")
            )
        }
    }
}
