/*
 * Builds and runs the settings page for the YoYo AI search feature. onSetupContent inflates the
 * SettingsViewModel binding and sets the main switch, the cross-device and personalized rows, the
 * banner pager and the agreement links. It also sends the exposure events. The main switch writes
 * through SettingDataSourceImpl, and its state enables or disables the dependent cross-device and
 * personalized controls. Exposure reports go through Tracking with the fixed tp_id "H50", both on
 * open and when a child page returns RESULT_OK with a "page_id". When the page returns from the
 * background, onResume reloads the switch state in resumeJob, and onPause cancels that job.
 */
package com.hihonor.search.feature.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityLauncher
import unnamed.AppConfig
import unnamed.AppContextHolder2
import unnamed.AppLog
import unnamed.AppSearchHelper
import unnamed.AppSearchQueryUtils
import unnamed.BaseActivity
import unnamed.BlurCallbackDispatcher
import unnamed.ClickableLinkSpan
import unnamed.CoroutineLauncher
import unnamed.CrossAiSwitchManager
import unnamed.DeviceUtil2
import unnamed.MultiModePagerAdapter
import unnamed.OTHER_TYPE_BIG_ITEM
import unnamed.OTHER_TYPE_SMALL_ITEM
import unnamed.MultiModeAccessibilityDelegate
import unnamed.ServiceConnectCallback
import unnamed.SettingBannerBean
import unnamed.SettingDataSourceImpl
import unnamed.SettingStore
import unnamed.SettingsLinkClickListener
import unnamed.SettingsViewModel
import unnamed.Tracking
import unnamed.VoiceAISwitchClient
import unnamed.YoYoAiSwitchManager

/**
 * Every lifecycle override here reaches views through viewBinding(), so it depends on
 * onSetupContent having run first.
 */
class YOYOAiSearchSettingActivity : BaseActivity() {
    /**
     * Assigned only in onSetupContent, and viewBinding() returns it, so any earlier call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: SettingsViewModel
    /**
     * Set to true in onPause, and onResume reads it to skip the state reload on the first resume
     * after creation.
     */
    private var isInBackground = false
    override fun viewBinding(): SettingsViewModel {
        return dataBinding
    }

    /**
     * Holds the onResume reload; onPause cancels and clears it so the reload cannot write to the
     * switch after the page leaves the foreground.
     */
    var resumeJob: Job? = null
    private val aiPersonalizedText by lazy {
        getString(R.string.lifedetail_setting_ai_personalized)
    }

    private val dataSource by lazy {
        SettingDataSourceImpl.getInstance()
    }
    /**
     * Banner pages for the pager. It starts with two small-image pages, and addCrossDeviceItem may
     * append a third, big-image page.
     */
    val itemList by lazy {
        mutableListOf<SettingBannerBean>().also {
            it.add(
                SettingBannerBean(
                    OTHER_TYPE_SMALL_ITEM,
                    /* title = */ getString(R.string.setting_banner_page_title_1),
                    /* describe = */ getString(R.string.setting_banner_page1_describe_yoyo),
                    /* text1 = */ getString(R.string.setting_banner_page1_text1_yoyo),
                    /* text2 = */ getString(R.string.setting_banner_page1_text2_yoyo),
                    /* text3 = */ getString(R.string.setting_banner_page1_text3_yoyo),
                    /* text4 = */ getString(R.string.setting_banner_page1_text4_yoyo),
                    /* text5 = */ getString(R.string.setting_banner_page1_text5_yoyo),
                    /* smallImgRes1 = */ R.mipmap.jovi_task,
                    /* smallImgRes2 = */ R.mipmap.jovi_multi_step,
                    /* smallImgRes3 = */ R.mipmap.jovi_task_select,
                    /* smallImgRes4 = */ R.mipmap.jovi_implemented,
                    /* smallImgRes5 = */ R.mipmap.jovi_export,
                    /* bigImgRes = */ null
                )
            )
            it.add(
                SettingBannerBean(
                    OTHER_TYPE_SMALL_ITEM,
                    /* title = */ getString(R.string.setting_banner_page_title_2),
                    /* describe = */ getString(R.string.setting_banner_page2_describe_yoyo),
                    /* text1 = */ getString(R.string.setting_banner_page2_text1_yoyo),
                    /* text2 = */ getString(R.string.setting_banner_page2_text2_yoyo),
                    /* text3 = */ getString(R.string.setting_banner_page2_text3_yoyo),
                    /* text4 = */ getString(R.string.setting_banner_page2_text4_yoyo),
                    /* text5 = */ getString(R.string.setting_banner_page2_text5_yoyo),
                    /* smallImgRes1 = */ R.mipmap.yoyo_ai_a,
                    /* smallImgRes2 = */ R.mipmap.yoyo_ai_b,
                    /* smallImgRes3 = */ R.mipmap.yoyo_ai_c,
                    /* smallImgRes4 = */ R.mipmap.yoyo_ai_d,
                    /* smallImgRes5 = */ R.mipmap.yoyo_ai_e,
                    /* bigImgRes = */ null
                )
            )
        }
    }

    /**
     * Has no small images; R.mipmap.yoyo_across_devices_img in bigImgRes is also the mark that
     * addCrossDeviceItem looks for.
     */
    private val crossDeviceItem: SettingBannerBean by lazy {
        SettingBannerBean(
            /* type = */ OTHER_TYPE_BIG_ITEM,
            /* title = */ getString(R.string.setting_banner_page_title_3_yoyo),
            /* describe = */ getString(R.string.setting_banner_page3_describe_yoyo),
            /* text1 = */ getString(R.string.setting_banner_page3_text1_yoyo),
            /* text2 = */ getString(R.string.setting_banner_page3_text2_yoyo),
            null, null, null, null, null, null, null, null,
            /* bigImgRes = */ R.mipmap.yoyo_across_devices_img
        )
    }

    /**
     * Skips the add when an item with the cross-device image is already in the list. A second call
     * leaves the list at three items instead of four.
     */
    fun addCrossDeviceItem() {
        if (itemList.none { it.bigImgRes == R.mipmap.yoyo_across_devices_img }) {
            itemList.add(crossDeviceItem)
        }
    }

    /**
     * Reports an exposure for the page id that a child page returns, when that page finishes with
     * RESULT_OK.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val pageId = SafeIntent(it.data).getStringExtra("page_id")
            reportSpExposure(pageId, CoroutineLauncher.getPageName(pageId))
        }
    }
    /**
     * Created lazily on first use. onSetupContent connects it and onDestroy disconnects it.
     */
    private val exposureTracker by lazy {
        VoiceAISwitchClient()
    }

    /**
     * The intent the agreement links open their pages with (SettingsLinkClickListener): marked as
     * opened from inside the app and carrying this page's tp_id, as the AI search dialog's links do
     * (AuthDialogSupplier kind 2).
     */
    @JvmField
    val targetIntent: Lazy<Intent> = lazy {
        Intent().putExtra("intent_flag", true).putExtra("tp_id", SafeIntent(intent).getStringExtra("tp_id"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the legacy request code 1010101 in the same way resultLauncher handles its
        // results: the returned "page_id" is used as sp_id, together with its page name.
        if (resultCode == Activity.RESULT_OK && requestCode == 1010101) {
            val pageId = SafeIntent(data).getStringExtra("page_id")
            LogUtils.i(
                TAG,
                "exposure in onActivityResult pageId=$pageId"
            )
            reportSpExposure(pageId, CoroutineLauncher.getPageName(pageId))
        }
    }

    override fun onSetupContent(context: Context) {
        // Must run before any viewBinding() call, including the ones in onPause and onResume.
        dataBinding = SettingsViewModel.inflate(layoutInflater)
        setContentView(viewBinding().root)
        val viewBinding = viewBinding()
        setActionBar(viewBinding.toolbar)
        actionBar?.title = resources.getString(R.string.aiso_yoyo_ai_search)

        actionBar?.setDisplayHomeAsUpEnabled(true)

        val compatBgColor = getColor(R.color.magic_color_bg_cardview)
        // Sets the blur mask to the card background colour and links the blur pattern to the
        // scroll view, so the blur follows the scrolling.
        viewBinding.blurPattern.apply {
            setBlurMaskColor(compatBgColor)
            HnPatternHelper.bindScrollView(viewBinding.scrollView, this)
        }.setBlurCallBack(BlurCallbackDispatcher(viewBinding))

        // Hides the cross-device and personalized rows by default and shows only the local search
        // row. Each hidden row is shown below only if its support checks pass.
        viewBinding.apply {
            crossDevicesCl.visibility = View.GONE
            settingCrossDeviceSearchHint.visibility = View.GONE

            aisoPersonalizedCl.visibility = View.GONE
            settingAiPersonalizedHint.visibility = View.GONE

            aisoLocalCl.visibility = View.VISIBLE
            settingLocalAiSearchHint.visibility = View.VISIBLE

            // The == true comparison makes a null status count as off. The switch is set before
            // its listener is attached, so this initial value is not saved or reported.
            val state = YoYoAiSwitchManager.queryYoYoAiSwitchStatus() == true
            yoyoSwitch.isChecked = state

            val welcomeText = getString(R.string.welcome_text_1)
            val content =
                AppContextHolder2.getAppContext().getString(
                    R.string.feature_yoyo_ai_search_desc, welcomeText
                )
            val spannableString =
                SpannableString(content)
            // indexOf finds the first occurrence of welcomeText. For example, if it starts at
            // index 10 and is 5 characters long, the span covers 10 to 15. If the text is missing,
            // indexOf gives -1 and setSpan throws.
            spannableString.setSpan(
                AppLog.createTypefaceSpan(this@YOYOAiSearchSettingActivity),
                content.indexOf(welcomeText),
                content.indexOf(welcomeText) + welcomeText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    AppContextHolder2.getAppContext().getColor(R.color.magic_black)
                ),
                content.indexOf(welcomeText),
                content.indexOf(welcomeText) + welcomeText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            settingLocalAiSearchHint.text = spannableString
            // LinkMovementMethod makes spans in this hint react to touch.
            settingLocalAiSearchHint.movementMethod = LinkMovementMethod.getInstance()
            // Each user toggle saves the value, sends switch event 881301137 and enables or
            // disables the cross-device controls. Turning the switch on enables the personalized
            // controls, but turning it off leaves them unchanged. Setting isChecked from code also
            // fires this listener when the value actually changes.
            yoyoSwitch.setOnCheckedChangeListener { _, isChecked ->
                dataSource.saveSetting(isChecked)
                reportSwitchEvent(getString(R.string.aiso_yoyo_ai_search), isChecked.toString())
                viewBinding.aisoCrossDeviceSwitch.isEnabled = isChecked
                viewBinding.crossDeviceSwitchEntry.isEnabled = isChecked
                if (isChecked) setPersonalizedControlsEnabled(true)
            }

            var isShowCrossDevice = false
            // The cross-device row needs both AI search support and cross-device support.
            if (AppLog.isAiSearchSupported()) {
                if (CrossAiSwitchManager.isSupportCross()) {
                    isShowCrossDevice = true
                }
            }
            LogUtils.i(TAG, "crossDevicesSwitch isShowCrossDevice:$isShowCrossDevice")

            if (isShowCrossDevice) {
                crossDevicesCl.visibility = View.VISIBLE
                settingCrossDeviceSearchHint.visibility = View.VISIBLE
                // This runs before the pager adapter and indicator are set up below, so the added
                // page is already in itemList when they are created.
                addCrossDeviceItem()
            }

            // Makes the cross-device controls match the main switch at start; the listener above
            // only covers later changes.
            val isChecked = yoyoSwitch.isChecked
            viewBinding.aisoCrossDeviceSwitch.isEnabled = isChecked
            viewBinding.crossDeviceSwitchEntry.isEnabled = isChecked

            settingCrossDeviceSearchHint.text = getString(R.string.yoyo_ai_extension_description)

            // Loads the stored cross-device state in lifecycleScope, on the main thread, after
            // this setup block returns. The Boolean cast throws if the stored value has another
            // type.
            lifecycleScope.launch {
                aisoCrossDeviceSwitch.isChecked =
                    SettingStore.INSTANCE.getValue(false, "key_yoyo_cross_device_switch") as Boolean
            }


            // The personalized row needs AI search support, the cloud flag from AppConfig and a
            // device that is not in demo mode.
            if (AppLog.isAiSearchSupported()
                && AppConfig.instance.isPersonalizedAiSearchCloud()
                && !DeviceUtil2.isDemoMode()
            ) {
                aisoPersonalizedCl.visibility = View.VISIBLE
                settingAiPersonalizedHint.visibility = View.VISIBLE
                settingAiPersonalizedHint.text = aiPersonalizedText
                val isAisoPersonalized =
                    SettingStore.INSTANCE.isAisoPersonalized()
                val isAisoPersonalizedSwitchOperated =
                    SettingStore.INSTANCE.isAisoPersonalizedSwitchOperated()
                // isDemoMode() is passed as the first argument here, and it is always false inside
                // this branch.
                val yoYoAiSoSwitchOperate = SettingStore.INSTANCE.getValue(
                    DeviceUtil2.isDemoMode(),
                    "key_yoyo_aiso_switch_operated"
                ) as Boolean
                // The controls are enabled if the main switch is on, or personalization is already
                // on, or the personalized switch was operated while the YoYo flag was not. For
                // example, with the main switch off, personalization off, personalized operated
                // true and YoYo operated false, the third case holds, so the controls are enabled.
                if (yoyoSwitch.isChecked ||
                    isAisoPersonalized ||
                    (isAisoPersonalizedSwitchOperated && !yoYoAiSoSwitchOperate)
                ) {
                    setPersonalizedControlsEnabled(true)
                } else {
                    setPersonalizedControlsEnabled(false)
                }
                LogUtils.i(
                    TAG,
                    "aiPersonalizedSwitch: $isAisoPersonalized; $isAisoPersonalizedSwitchOperated; $yoYoAiSoSwitchOperate"
                )
                // Set before the listener below is attached, so restoring the saved value does not
                // mark the switch as operated.
                aiPersonalizedSwitch.isChecked = isAisoPersonalized
                // Every user change stores the new value and records that the switch was operated,
                // which changes the enable decision the next time the page is set up.
                aiPersonalizedSwitch.setOnCheckedChangeListener { _, personalized ->
                    SettingStore.INSTANCE.setAisoPersonalized(personalized)
                    SettingStore.INSTANCE.setAisoPersonalizedSwitchOperated(true)
                }
            } else {
                LogUtils.i(TAG, "aiPersonalizedSwitch: not support")
            }

            pagerView.setAccessibilityDelegate(MultiModeAccessibilityDelegate(1))
            pagerView.setAdapter(MultiModePagerAdapter(this@YOYOAiSearchSettingActivity))
            indicator.apply {
                // The indicator is hidden when there is at most one banner page.
                visibility = if (itemList.size > 1) View.VISIBLE else View.GONE
                setViewPager(pagerView)
            }
            val userAgreement = getString(R.string.yoyo_ai_search_user_agreement)
            val privacyStatement = getString(R.string.yoyo_ai_search_privacy_statement)
            // The two link labels are joined with the concat_two_string_symbol format. Each label
            // gets three spans: a click link (kind 0 for the agreement, 1 for the privacy
            // statement), the typeface span from AppLog and a blue foreground colour.
            val agreementContent = String.format(
                getString(R.string.concat_two_string_symbol),
                userAgreement,
                privacyStatement
            )
            val compatAgreementText = SpannableString(agreementContent)
            compatAgreementText.setSpan(
                ClickableLinkSpan(
                    this@YOYOAiSearchSettingActivity,
                    SettingsLinkClickListener(this@YOYOAiSearchSettingActivity, 0)
                ),
                agreementContent.indexOf(userAgreement),
                agreementContent.indexOf(userAgreement) + userAgreement.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            compatAgreementText.setSpan(
                AppLog.createTypefaceSpan(this@YOYOAiSearchSettingActivity),
                agreementContent.indexOf(userAgreement),
                agreementContent.indexOf(userAgreement) + userAgreement.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            compatAgreementText.setSpan(
                ForegroundColorSpan(
                    AppContextHolder2.getAppContext().getColor(R.color.magic_functional_blue)
                ),
                agreementContent.indexOf(userAgreement),
                agreementContent.indexOf(userAgreement) + userAgreement.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            compatAgreementText.setSpan(
                ClickableLinkSpan(
                    this@YOYOAiSearchSettingActivity,
                    SettingsLinkClickListener(this@YOYOAiSearchSettingActivity, 1)
                ),
                agreementContent.indexOf(privacyStatement),
                agreementContent.indexOf(privacyStatement) + privacyStatement.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            compatAgreementText.setSpan(
                AppLog.createTypefaceSpan(this@YOYOAiSearchSettingActivity),
                agreementContent.indexOf(privacyStatement),
                agreementContent.indexOf(privacyStatement) + privacyStatement.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            compatAgreementText.setSpan(
                ForegroundColorSpan(
                    AppContextHolder2.getAppContext().getColor(R.color.magic_functional_blue)
                ),
                agreementContent.indexOf(privacyStatement),
                agreementContent.indexOf(privacyStatement) + privacyStatement.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            agreementText.text = compatAgreementText
            agreementText.movementMethod = LinkMovementMethod.getInstance()
            // Returns page_id "H50" to a caller that opened this page for a result, the same extra
            // this page reads from its own child pages.
            setResult(Activity.RESULT_OK, Intent().putExtra("page_id", "H50"))

            val safeIntent = SafeIntent(intent)
            // A missing tp_id becomes empty, and then the page name is taken from the source
            // instead of from the intent's tp_name.
            val tpId = safeIntent.getStringExtra("tp_id") ?: ""
            val tpName = if (tpId.isEmpty()) {
                var fromTag = ""
                try {
                    val launcherTags = HomeAnimActivity.launcherTags
                    // The from-extra is used if present; otherwise the simple class name is used.
                    // For example,
                    // "com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity" cut after
                    // the last dot gives "YOYOAiSearchSettingActivity".
                    fromTag = AppSearchHelper.getFromExtra(intent).orEmpty()
                    if (fromTag.isBlank()) {
                        val className = this@YOYOAiSearchSettingActivity.javaClass.name
                        fromTag = className.substring(className.lastIndexOf(".") + 1)
                    }
                    LogUtils.i(TAG, "fromTag is : $fromTag")
                } catch (e: Throwable) {
                    // Any error is only logged, and fromTag keeps whatever value it had reached,
                    // so the tracking below still runs.
                    LogUtils.e(TAG, e)
                }
                // Event 881301124 records the entry source, but only when the page was opened
                // without a tp_id.
                Tracking.tracker.track("881301124", mutableMapOf<String, String?>().apply {
                    put("enter_source", fromTag)
                })
                fromTag
            } else {
                safeIntent.getStringExtra("tp_name") ?: ""
            }
            // Sends the page exposure with the incoming tp_id as sp_id. Its name comes from the
            // intent or from the entry source.
            reportSpExposure(tpId, tpName)
            exposureTracker.connect(ServiceConnectCallback(this@YOYOAiSearchSettingActivity))
        }
    }

    /**
     * Enables or disables both the personalized switch and its entry row, so the two never get out
     * of step.
     */
    fun setPersonalizedControlsEnabled(enabled: Boolean) {
        viewBinding().aiPersonalizedSwitch.isEnabled = enabled
        viewBinding().aiPersonalizedSwitchEntry.isEnabled = enabled
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the page is destroyed before setup connected the tracker, this line creates it just
        // to disconnect it.
        exposureTracker.disconnect()
    }

    companion object {
        private const val TAG = "YOYOAiSearchSettingActivity"

        /**
         * Every switch report carries tp_id "H50", the switch's label as function_name and "true"
         * or "false" as switch_status.
         */
        private fun reportSwitchEvent(name: String, status: String) {
            Tracking.tracker.track(
                "881301137",
                mutableMapOf<String, String?>().apply {
                    put("tp_id", "H50")
                    put("function_name", name)
                    put("switch_status", status)
                }
            )
        }

        const val DEFAULT_STATE = 0

        /**
         * A null pageId is sent as an empty sp_id, but a null pageName is passed to the map
         * unchanged.
         */
        private fun reportSpExposure(pageId: String?, pageName: String?) {
            val params = mutableMapOf<String, String?>().apply {
                put("sp_id", pageId ?: "")
                put("sp_name", pageName)
                put("tp_id", "H50")
            }
            Tracking.tracker.track("881301100", params)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the banner auto-play and ends any reload that is still running, so no switch
        // update comes after the pause.
        viewBinding().indicator.stopAutoPlay()
        resumeJob?.cancel()
        resumeJob = null
        isInBackground = true
        LogUtils.i(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        viewBinding().indicator.startAutoPlay()
        LogUtils.i(TAG, "onResume background:  $isInBackground ")
        // The reload runs only after an earlier pause, and never on the first resume after
        // creation.
        if (isInBackground) {
            LogUtils.i(TAG, "onResume")
            val viewBinding = viewBinding()
            // Does not start a second reload while one is still active.
            if (resumeJob?.isActive == true) {
                LogUtils.i(TAG, "onResume resumeJob Active: ${resumeJob?.isActive}")
            } else {
                resumeJob = lifecycleScope.launch(Dispatchers.IO) {
                    // This read runs on the IO dispatcher. The Boolean cast throws if the stored
                    // value has another type.
                    val value = SettingStore.INSTANCE.getValue(
                        DeviceUtil2.isDemoMode(),
                        "key_yoyo_ai_search_switch_operated"
                    ) as Boolean
                    if (value) {
                        val status = AppSearchQueryUtils.getSettingStatus()
                        // When the switch was operated and a non-empty status is returned, "on"
                        // turns the switch on and any other value turns it off. Changing the
                        // switch this way fires its listener, which saves and reports the new
                        // value.
                        if (status != null && status.isNotEmpty()) {
                            withContext(Dispatchers.Main) {
                                viewBinding.yoyoSwitch.isChecked = status == "on"
                            }
                        }
                    }
                    // The data source value is applied after the status above, so when both are
                    // applied, the data source value is the final state of the switch.
                    withContext(Dispatchers.Main) {
                        dataSource.getSetting {
                            withContext(Dispatchers.Main) {
                                viewBinding.yoyoSwitch.isChecked = it
                            }
                        }
                    }
                }
            }

        }
    }
}
