/*
 * Shows an about page and reports tracking events for it. onCreate sets the result extra page_id.
 * It reports an exposure only on a fresh start, and it registers for child-mode changes when child
 * mode is on. onDestroy undoes that registration, using the shared childModeRegistered flag.
 * onAfterCreate inflates the binding, fills the header from LazyViewModel, makes the ICP part of
 * the filing text clickable and attaches a listener to each row. onResume and
 * onConfigurationChanged read dataBinding, so onAfterCreate must have run before them.
 * onActivityResult reports a further exposure when a result with request code 1010101 and
 * RESULT_OK arrives.
 */
package com.hihonor.search.feature.setting

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AboutClickListener
import unnamed.AboutPageClickListener
import unnamed.LambdaAdapter
import unnamed.ActivityHelper
import unnamed.AreaControl
import unnamed.BaseFullScreenActivity
import unnamed.BindingTask
import unnamed.BlurCallbackDispatcher
import unnamed.BlurPreDrawListener
import unnamed.ChildModeCallback
import unnamed.ClickableLinkSpan
import unnamed.HostHolder
import unnamed.LazyValueFactory
import unnamed.LazyViewModel
import unnamed.SettingsAboutBinding
import unnamed.ToastUtils2
import unnamed.Tracking
import unnamed.tpName

/**
 * About page activity.
 */
@NBSInstrumented
class SettingsAboutActivity : BaseFullScreenActivity(), ChildModeCallback {

    companion object {
        const val DEFAULT_VALUE3 = 0
        /**
         * Null arguments become empty strings, so the reported map never holds null, and tp_id is
         * always the constant H17.
         */
        fun reportExposure(spId: String?, spName: String?){
            Tracking.tracker.report(
                "881301100",
                mapOf(
                    "sp_id" to (spId ?: ""),
                    "sp_name" to (spName ?: ""),
                    "tp_id" to "H17"
                )
            )
        }

        @JvmStatic
        fun reportEvent(eventType: String, clickType: String) {
            Tracking.tracker.report(
                "881301164",
                mutableMapOf<String, String>().apply {
                    put("tp_id", "H17")
                    put("event_type", eventType)
                    // The map is mutable so that click_type can be left out: a blank clickType
                    // such as "" or " " sends only tp_id and event_type.
                    if (clickType.isNotBlank()) {
                        put("click_type", clickType)
                    }
                })
        }

        @JvmStatic
        fun reportAboutItem(aboutItem: String) {
            Tracking.tracker.report(
                "881301163",
                mapOf(
                    "tp_id" to "H17",
                    "about_item" to aboutItem
                ))
        }
    }
    /**
     * Set in onAfterCreate, and read by onResume, onConfigurationChanged and the click handlers,
     * so any read before onAfterCreate throws UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: SettingsAboutBinding
    val aboutIntent = Intent()

    init {
        aboutIntent.putExtra("intent_flag", true)
        aboutIntent.putExtra("tp_name", "about_activity")
        aboutIntent.putExtra("tp_id", "H17")
    }

    /**
     * Obtained through ViewModelProvider, so the same instance is returned for this activity
     * across configuration changes.
     */
    lateinit var baseViewModel: LazyViewModel

    /** Child mode is followed on this page while the device user is in child mode (as AgreementActivity does). */
    private val childModeEnabled: Boolean
        get() = HostHolder.instance.isChildUserMode()

    /** Whether onCreate registered this page for child-mode changes. */
    private var childModeRegistered = false

    /**
     * The page closes only when a mode is being enabled and the device user is in child mode at
     * that moment; the mode value itself is not checked, and a disable leaves the page open.
     */
    override fun onChildModeChanged(mode: Int, enable: Boolean) {
        if (enable && childModeEnabled) {
            LogUtils.i("SettingsAboutActivity", "close in childmode")
            finish()
        }
    }

    /**
     * Unregisters whenever onCreate registered, so the callback list
     * never keeps this activity after destruction.
     */
    override fun onDestroy() {
        if (childModeRegistered) {
            childModeRegistered = false
            HostHolder.instance.removeModeCallback(this)
        }
        super.onDestroy()
        // Cancels the toast held in ToastUtils2.currentToast, if there is one, after the
        // superclass teardown.
        ToastUtils2.currentToast?.cancel()
    }

    /**
     * Copies the mailbox string resource to the clipboard, shows a short confirmation toast and
     * reports about item "0".
     */
    fun cardEmailNameClick(view: View) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setText(resources.getString(R.string.Mailbox_number))
        ToastUtils2.show(Toast.LENGTH_SHORT,
            resources.getString(R.string.mailbox_has_been_copied))
        reportAboutItem("0")
    }

    override fun onAfterCreate(context: Context) {
        baseViewModel = ViewModelProvider(this).get(LazyViewModel::class.java)
        dataBinding = SettingsAboutBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)
        val appItemInfo = baseViewModel.lazyValue.value
        dataBinding.appIcon.background = appItemInfo.icon
        dataBinding.tvAppName.text = appItemInfo.name
        dataBinding.tvPackageName.text = appItemInfo.packageName
        dataBinding.tvLabel.text = appItemInfo.label
        // Mirrors the icon horizontally in right-to-left layouts with scaleX -1, and keeps it
        // unmirrored otherwise.
        dataBinding.appIcon.scaleX = if (isRTL()) -1f else 1f
        // 电信许可证添加链接

        val textFilingHint = getString(R.string.setting_filing_hint)
        val textIcp = getString(R.string.setting_filing_icp)
        // The hint is a format pattern whose placeholder receives textIcp; for a hint "Filing: %s"
        // and textIcp "ABC", filingText is "Filing: ABC", and the span covers indices 8 to 11. The
        // hint must contain the placeholder, otherwise indexOf returns -1 and setSpan rejects the
        // range.
        val filingText = String.format(
            textFilingHint, textIcp
        )
        val spannableString = SpannableString(filingText)
        val clickableSpan = ClickableLinkSpan(this, LambdaAdapter(this, 7))
        // SPAN_EXCLUSIVE_INCLUSIVE grows the span when text is inserted at its end but not at its
        // start.
        spannableString.setSpan(
            clickableSpan,
            filingText.indexOf(textIcp),
            filingText.indexOf(textIcp) + textIcp.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        AreaControl.dispatchByRegion(BindingTask(4, dataBinding, spannableString))

        val areaTask = LazyValueFactory(dataBinding, 4)
        // The LazyValueFactory task is always built, but it is invoked only when
        // AreaControl.regionCode equals "DR5".
        if (AreaControl.regionCode == "DR5") {
            areaTask.invoke()
        }

        dataBinding.headerArea.setOnClickListener(AboutClickListener(this, 4))

        // setActionBar makes the toolbar the action bar, so the title and up arrow set next apply
        // to it; actionBar is read null-safely.
        setActionBar(dataBinding.toolbar)
        actionBar?.title = resources.getString(R.string.search_about_title)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val bgColor = getColor(R.color.magic_color_bg_cardview)
        // The blur mask uses the card background colour, and bindScrollView links the blur pattern
        // to dataBinding.scrollView.
        dataBinding.blurPattern.apply {
            setBlurMaskColor(bgColor)
            HnPatternHelper.bindScrollView(dataBinding.scrollView, this)
            setBlurCallBack(BlurCallbackDispatcher(dataBinding, 10))
        }
        dataBinding.openSourceLicense.title.text = getString(R.string.open_source_license)
        dataBinding.tvUserPermission
            .title.text = getString(R.string.user_Agreement)
        dataBinding.tvUserRecommendPermission
            .title.text = getString(R.string.privacy_statement)
        dataBinding.tvUserAuthorityCancel
            .title.text = getString(R.string.about_stop_service_list_text)
        dataBinding.tvCustomerServiceTitle
            .title.text = getString(R.string.setting_customer_service)
        // The rows share two listener classes and differ only by the integer passed in:
        // AboutClickListener takes 0 to 3 here plus 4 for headerArea, and AboutPageClickListener
        // takes 0 to 4.
        dataBinding.cooperationFeedback.setOnClickListener(AboutClickListener(this, 0))
        dataBinding.instructionManual.setOnClickListener(AboutClickListener(this, 1))
        dataBinding.personalInfoSharedCatalog.setOnClickListener(AboutClickListener(this, 2))
        dataBinding.childrenPrivacyPolicy.setOnClickListener(AboutClickListener(this, 3))
        dataBinding.openSourceLicense.root.setOnClickListener(AboutPageClickListener(this, 0))
        dataBinding.tvUserPermission.root.setOnClickListener(AboutPageClickListener(this, 1))
        dataBinding.tvUserRecommendPermission.root.setOnClickListener(AboutPageClickListener(this, 2))
        dataBinding.tvUserAuthorityCancel.root.setOnClickListener(AboutPageClickListener(this, 3))
        dataBinding.tvCustomerServiceTitle.root.setOnClickListener(AboutPageClickListener(this, 4))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK and request code 1010101 are reported; the returned page_id
        // becomes sp_id, and its tpName becomes sp_name.
        if (resultCode == RESULT_OK && requestCode == 1010101) {
            val safedata = SafeIntent(data)
            val pageId = safedata.getStringExtra("page_id")
            LogUtils.i("SettingsAboutActivity", "exposure in onActivityResult")
            reportExposure(pageId, pageId.tpName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers a new BlurPreDrawListener on the blur view's tree observer on every resume;
        // onConfigurationChanged does the same.
        dataBinding.blurPattern.let {
            it.viewTreeObserver.addOnPreDrawListener(
                BlurPreDrawListener(it, this)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        Tracking.tracker.trackPause("about pause")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dataBinding.blurPattern.let {
            it.viewTreeObserver.addOnPreDrawListener(
                BlurPreDrawListener(it, this)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent()
        // The result carries page_id H17; the onActivityResult handlers in this document read
        // page_id from such a result.
        setResult(RESULT_OK, intent.putExtra("page_id", "H17"))
        // Exposure is reported only when savedInstanceState is null; a restored instance logs and
        // skips it, so one visit is counted once.
        if (null == savedInstanceState) {
            val safedata = SafeIntent(getIntent())
            reportExposure(safedata.getStringExtra("tp_id"),
                safedata.getStringExtra("tp_name"))
            safedata.toString()
        } else {
            LogUtils.i("SettingsAboutActivity", "restore ignore exposure")
        }
        ActivityHelper.attach(this)
        // Registers for child-mode changes only when child mode is enabled; onDestroy unregisters
        // whenever it was registered here.
        if (childModeEnabled) {
            HostHolder.instance.addModeCallback(this)
            childModeRegistered = true
        }
    }
}
