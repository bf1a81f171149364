/*
 * Shows a consent page whose form depends on a region code: a dialog alone, a single welcome page
 * with linked terms text, or a two-step page whose item list is fed through a shared RecyclerView
 * adapter. updateWelcomePage picks and inflates the form from the intent's country or, failing
 * that, the issue-country region code, and it runs again on restore, on multi-window changes and
 * on some configuration changes. The fields country, attributionCode, lastAttribution,
 * welcomePageCheck, currentPageTag and binding carry state between those rebuilds and the agree
 * and disagree handlers. When currentPageTag is "DR3", the first call to onAgree moves the page to
 * its second step, and only a later call runs the acceptance side effects and finishes. onDestroy
 * posts a cancel event or an agree event on RECOMMEND_PRIVACY_EVENT, depending on recommendAgreed.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager
import com.hihonor.servicecore.utils.DeviceUtils
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.hianalytics.util.HiAnalyticTools
import com.hihonor.search.R
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.AgreementDialog
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import android.os.Bundle
import unnamed.AgreementAdapter
import unnamed.AgreementActivityBinding as AgreementBinding
import unnamed.AgreementBackCallback
import unnamed.AgreementAgreeHandler
import unnamed.AgreementClickListener
import unnamed.AgreementClickListener2
import unnamed.AreaControl
import unnamed.AiCapability
import unnamed.AppContextHolder2
import unnamed.AppCoroutineScope
import unnamed.ServiceInitializer
import unnamed.AnimFeatureFlags
import unnamed.ActivityStack
import unnamed.TrackerComponent
import unnamed.BaseFullScreenActivity
import unnamed.ChildModeCallback
import unnamed.ClickableLinkSpan
import unnamed.ConnectionChecker
import unnamed.DefaultConfigHolder2
import unnamed.DeviceUtils2
import unnamed.DialogManager
import unnamed.AgreementActivityHorizontalBinding as EuropeAgreementBinding
import unnamed.FinishAfterDelayJob
import unnamed.HostHolder
import unnamed.InterceptAllTouchListener
import unnamed.InterestListener
import unnamed.IoDispatcher
import unnamed.LifecycleUtils
import unnamed.MultiActionLambda
import unnamed.SpUtils
import unnamed.NoOpTouchListener
import unnamed.PageClickListener
import unnamed.PushManager
import unnamed.CoroutineLauncher
import unnamed.Tracking
import unnamed.ReportEnableJob
import unnamed.SettingStore
import unnamed.ShowAgreementDialog
import unnamed.StatusBarUtils
import unnamed.AppLog
import unnamed.ViewPostRunnable
import unnamed.WallpaperHelper
import unnamed.WallpaperSource
import unnamed.WelcomeItem

@NBSInstrumented
class AgreementActivity : BaseFullScreenActivity(), ChildModeCallback {

    /**
     * Region code taken from the intent extra, or cleared to null, in which case updateWelcomePage
     * falls back to the issue-country code; it is also passed on as the dialog's agreementType and
     * in the intents sent by the policy links.
     */
    var country: String? = null
    /**
     * From the intent; when true, onDisagree calls ActivityStack.finishAllActivities instead of
     * finishIfPossible.
     */
    var newChange = false

    /**
     * Binding of the standard layout, null until a branch of updateWelcomePage inflates it. The
     * compact branches inflate a separate binding that is not stored here, so this field keeps
     * whatever value it held before; updateGravityForOrientation, setupWelcomeLayout and onAgree
     * read only this field.
     */
    var binding: AgreementBinding? = null
    /**
     * True until the first onResume. While it is true, an agreement dialog that is already showing
     * is dismissed and recreated; after that, a showing dialog is left in place.
     */
    var firstLaunch = true
    @JvmField
    var welcomePageCheck = false
    /**
     * attributionCode holds the code most recently resolved by updateWelcomePage, and
     * lastAttribution the code welcomePageCheck was last computed for; onConfigurationChanged
     * rebuilds the page only when the two differ.
     */
    var attributionCode: String? = null
    var lastAttribution: String? = null
    /**
     * One adapter shared by both list layouts; each step swaps the content through setData, not by
     * creating a new adapter.
     */
    val adapter = AgreementAdapter()
    @JvmField
    var recommendAgreed = false
    /**
     * "DR3" while the first of the two list pages is shown; onAgree clears it, so the next agree
     * call runs the acceptance path.
     */
    var currentPageTag: String? = null
    /**
     * Records whether addModeCallback ran, so that onDestroy removes the callback only when it was
     * added.
     */
    private var modeCallbackAdded = false

    /** Not started (not yet or no longer visible): dialogs wait until the page is resumed. */
    val isInBackground: Boolean
        get() = !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * Reads the country and new-change extras from the intent again, then builds the page and
     * applies the tablet gravity. The other values it reads are not used.
     */
    override fun onAfterCreate(context: Context) {
        StatusBarUtils.setSystemBarColors(this, Color.TRANSPARENT)
        val safeIntent = SafeIntent(intent)
        country = safeIntent.getStringExtra(FLAG_INTENT_COUNTRY)
        val countryCode = safeIntent.getStringExtra(FLAG_INTENT_COUNTRY_CODE)
        newChange = safeIntent.getBooleanExtra(KEY_NEW_CHANGE, false)
        val tpId = safeIntent.getStringExtra("tp_id")
        updateWelcomePage()
        updateGravityForOrientation()
    }

    /**
     * The theme is chosen before super.onCreate so that it applies when the window is set up: DR1
     * or DR2 issue regions get the transparent theme, and other regions get the launcher theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (isDomesticRegion()) {
            setTheme(R.style.TransparentTheme)
        } else {
            setTheme(R.style.launcher_activity_theme)
        }
        super.onCreate(savedInstanceState)
        // The result is set at once, so the caller receives RESULT_OK with page_id ("H46" or
        // "H11", chosen as in isDomesticRegion) even if the page is left without a choice.
        val result = Intent().putExtra("page_id", if (isDomesticRegion()) "H46" else "H11")
        setResult(RESULT_OK, result)
        // A fresh start reads the extras and reports exposure once. A restored instance skips the
        // exposure report and instead checks whether consent is already recorded.
        if (savedInstanceState == null) {
            val safeIntent = SafeIntent(intent)
            country = safeIntent.getStringExtra(FLAG_INTENT_COUNTRY)
            val countryCode = safeIntent.getStringExtra(FLAG_INTENT_COUNTRY_CODE)
            newChange = safeIntent.getBooleanExtra(KEY_NEW_CHANGE, false)
            reportSpExposure(safeIntent.getStringExtra("tp_id"), safeIntent.getStringExtra("tp_name"))
        } else {
            // Clearing country makes updateWelcomePage resolve the region from the issue country
            // rather than from the original intent.
            country = null
            updateWelcomePage()
            country = AreaControl.parseRegionCode(AreaControl.getIssueCountry())
            // In the default region the stored welcome page consent decides, elsewhere the area's sign info does
            val shouldFinish = if ("DR1" == country) {
                val context = AppContextHolder2.getAppContext()
                try {
                    context.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).getBoolean("welcome_page_agree", false)
                } catch (e: Throwable) {
                    LogUtils.e("SharePrefUtil", "getBoolean error:$e")
                    false
                }
            } else {
                DefaultConfigHolder2.getAreaInfo(country.orEmpty())?.sinInfo?.isWelcomePage == true
            }
            // Consent already given: the area check is requested again, the animation flags are
            // enabled and the activity finishes instead of showing the page again.
            if (shouldFinish) {
                AreaControl.`checkAreaIfNeeded$default`(true, 6)
                AnimFeatureFlags.enable(true)
                finish()
            }
            LogUtils.i(TAG, "restore ignore exposure")
        }
        // Registering with this activity as lifecycle owner means the dispatcher removes the back
        // callback by itself when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, AgreementBackCallback(true))
        // Registration here is paired with the unregister in onDestroy, which runs whenever the
        // callback was registered.
        if (HostHolder.instance.isChildUserMode()) {
            HostHolder.instance.addModeCallback(this)
            modeCallbackAdded = true
        }
    }

    /**
     * Resolves the region and replaces the content view with the matching form. For example, with
     * country null and an issue country that parses to "DR5", countryValue and attributionCode
     * both become "DR5" and welcomePageCheck becomes true. A compact layout with AI support then
     * gets the simplified page, and any other layout gets the standard page with its checkbox.
     */
    fun updateWelcomePage() {
        val countryValue = country.takeUnless { it.isNullOrEmpty() }
            ?: AreaControl.parseRegionCode(AreaControl.getIssueCountry())
        // A non-null country wins here even when it is empty, while countryValue uses the
        // issue-country fallback for an empty value, so the two can differ.
        attributionCode = country ?: countryValue
        if (attributionCode != lastAttribution) {
            val currentCode = attributionCode
            // Recomputed only when the code changes, so repeated calls with the same code keep the
            // current value of welcomePageCheck.
            welcomePageCheck = currentCode == "DR2" || currentCode == "DR5"
            lastAttribution = currentCode
        }
        LogUtils.i(TAG, "getGRS attribution:$countryValue and welcomePageCheck is $welcomePageCheck")
        // A null code, or one matching none of the branches below, reaches the bare layout at the
        // end with the agree button hidden.
        if (countryValue != null) {
            when (countryValue) {
                "DR1" -> {
                    showAgreementDialog()
                    return
                }
                "DR2" -> {
                    // Compact layouts with AI support use the simplified single page instead of
                    // the dialog.
                    if (AiCapability.isSupported() && DeviceUtils2.isCompactLayout) {
                        showSimplifiedWelcome()
                        return
                    }
                    // The dialog reuse rule: showing on the first launch means dismiss and
                    // recreate; showing later means keep it and return; not showing means create
                    // it.
                    val isShowing = DialogManager.isDialogShowing(DIALOG_AGREEMENT)
                    if (!firstLaunch || !isShowing) {
                        if (isShowing) {
                            return
                        }
                    } else {
                        DialogManager.dismissDialog(DIALOG_AGREEMENT)
                    }
                    val dialog = AgreementDialog()
                    dialog.agreementType = country
                    dialog.interestListener = InterestListener(this, 0)
                    dialog.contentListener = AgreementAgreeHandler(this, 0)
                    // A new dialog is shown directly when the page is started, and is otherwise
                    // deferred through launchWhenResumed.
                    if (!isInBackground) {
                        dialog.show(getSupportFragmentManager(), DIALOG_AGREEMENT)
                    } else {
                        LifecycleUtils.launchWhenResumed(this, ShowAgreementDialog(dialog, this, null))
                    }
                    return
                }
                "DR3" -> {
                    if (AiCapability.isSupported() && DeviceUtils2.isCompactLayout) {
                        // The compact two-step form is inflated into a local binding only, so
                        // this.binding is not updated on this path.
                        val europeBinding = EuropeAgreementBinding.inflate(getLayoutInflater())
                        setContentView(europeBinding.root)
                        // Setting scaleX to -1 mirrors the image for right-to-left layouts.
                        europeBinding.welcomeImage.setScaleX(if (isRTL()) -1.0f else 1.0f)
                        val hwButton = europeBinding.disagreeButton
                        styleEmphasizeButton(hwButton)
                        europeBinding.welcomeCheckBox.setChecked(welcomePageCheck)
                        europeBinding.welcomeCheckBox.setOnClickListener(AgreementClickListener2(this, europeBinding, 0))
                        val layoutManager = LinearLayoutManager(this)
                        europeBinding.recyclerView.setLayoutManager(layoutManager)
                        europeBinding.recyclerView.post(ViewPostRunnable(europeBinding, 27))
                        europeBinding.recyclerView.setAdapter(adapter)
                        // With nested scrolling off, the list's height follows its content and the
                        // enclosing scrollView scrolls the whole page.
                        europeBinding.recyclerView.setNestedScrollingEnabled(false)
                        europeBinding.recyclerView.addOnItemTouchListener(InterceptAllTouchListener())
                        hwButton.setOnClickListener(PageClickListener(this, 3))
                        europeBinding.tipView.setVisibility(View.GONE)
                        val buttonListener = AgreementClickListener2(europeBinding, this, 2)
                        europeBinding.agreeButton.setOnClickListener(buttonListener)
                        // Marks the first step, so that the next onAgree call shows the next-step
                        // items instead of accepting.
                        currentPageTag = "DR3"
                        europeBinding.recyclerView.setVisibility(View.VISIBLE)
                        europeBinding.europeTitle.setVisibility(View.VISIBLE)
                        europeBinding.europeHeader.setVisibility(View.VISIBLE)
                        europeBinding.europeSubtext.setVisibility(View.VISIBLE)
                        europeBinding.agreeButton.setText(getResources().getString(R.string.welcome_button_next))
                        europeBinding.europeTitle.setText(getResources().getString(R.string.welcome_europe_text))
                        // buildWelcomeItems also sets the linked subtext as a side effect before
                        // it returns the six list items.
                        adapter.setData(buildWelcomeItems(europeBinding.europeSubtext))
                    } else {
                        // The non-compact form of the same two-step page is stored in binding,
                        // which lets onAgree find it later.
                        binding = AgreementBinding.inflate(getLayoutInflater())
                        setContentView(binding!!.root)
                        binding!!.welcomeImage.setScaleX(if (isRTL()) -1.0f else 1.0f)
                        styleEmphasizeButton(binding?.disagreeButton)
                        binding?.welcomeCheckBox?.setChecked(welcomePageCheck)
                        binding?.welcomeCheckBox?.setOnClickListener(PageClickListener(this, 1))
                        val tmpBinding = binding
                        if (tmpBinding != null) {
                            val recyclerView = tmpBinding.recyclerView
                            val horizontalLayoutManager = LinearLayoutManager(this)
                            recyclerView.setLayoutManager(horizontalLayoutManager)
                            recyclerView.setAdapter(adapter)
                            recyclerView.setNestedScrollingEnabled(false)
                            recyclerView.addOnItemTouchListener(NoOpTouchListener())
                            val europeButtonListener = PageClickListener(this, 4)
                            tmpBinding.disagreeButton.setOnClickListener(europeButtonListener)
                            tmpBinding.tipView.setVisibility(View.GONE)
                            val permissionListener = AgreementClickListener(tmpBinding, this, 1)
                            tmpBinding.agreeButton.setOnClickListener(permissionListener)
                            currentPageTag = "DR3"
                            recyclerView.setVisibility(View.VISIBLE)
                            tmpBinding.europeTitle.setVisibility(View.VISIBLE)
                            tmpBinding.europeHeader.setVisibility(View.VISIBLE)
                            tmpBinding.europeSubtext.setVisibility(View.VISIBLE)
                            tmpBinding.agreeButton.setText(getResources().getString(R.string.welcome_button_next))
                            tmpBinding.europeTitle.setText(getResources().getString(R.string.welcome_europe_text))
                            val welcomeItems = tmpBinding.europeSubtext
                            adapter.setData(buildWelcomeItems(welcomeItems))
                        }
                    }
                    return
                }
                "DR4" -> {
                    // DR4 unchecks the checkbox and hides it, then uses the same linked welcome
                    // text and buttons as DR5.
                    binding = AgreementBinding.inflate(getLayoutInflater())
                    setContentView(binding!!.root)
                    binding!!.welcomeCheckBox.setChecked(false)
                    binding!!.welcomeCheckBox.setVisibility(View.GONE)
                    setupWelcomeLayout()
                    return
                }
                "DR5" -> {
                    if (AiCapability.isSupported() && DeviceUtils2.isCompactLayout) {
                        showSimplifiedWelcome()
                        return
                    }
                    binding = AgreementBinding.inflate(getLayoutInflater())
                    setContentView(binding!!.root)
                    binding!!.welcomeImage.setScaleX(if (isRTL()) -1.0f else 1.0f)
                    binding!!.welcomeCheckBox.setChecked(welcomePageCheck)
                    binding?.welcomeCheckBox?.setOnClickListener(PageClickListener(this, 0))
                    val id = getResources().getConfiguration()?.locale?.getLanguage()
                    // Only for the "bo" language, the checkbox turns off fallback line spacing.
                    if (id == "bo") {
                        binding?.welcomeCheckBox?.setFallbackLineSpacing(false)
                    }
                    setupWelcomeLayout()
                    return
                }
            }
        }
        // Fallback content: the standard layout with no agree button.
        binding = AgreementBinding.inflate(getLayoutInflater())
        setContentView(binding!!.root)
        binding!!.agreeButton.setVisibility(View.GONE)
    }

    /**
     * Reads only binding, so nothing changes while binding is null or when a compact layout was
     * inflated into its own binding.
     */
    fun updateGravityForOrientation() {
        // This only applies to tablets. Portrait centres the content and landscape centres
        // it horizontally only; phones keep the gravity from the layout.
        if (DeviceUtils2.isTablet && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding?.contentLayout?.setGravity(Gravity.CENTER)
        } else if (DeviceUtils2.isTablet && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding?.contentLayout?.setGravity(Gravity.CENTER_HORIZONTAL)
        }
    }

    /**
     * Does nothing when binding is null. Otherwise it shows the instruction text, attaches both
     * button listeners and fills in the linked terms text.
     */
    fun setupWelcomeLayout() {
        val tmpBinding = binding ?: return
        tmpBinding.appWelcomeInstruction.setVisibility(View.VISIBLE)
        val nextListener = PageClickListener(this, 2)
        tmpBinding.disagreeButton.setOnClickListener(nextListener)
        val disagreeListener = AgreementClickListener(tmpBinding, this, 0)
        tmpBinding.agreeButton.setOnClickListener(disagreeListener)
        setupAgreementText(tmpBinding.appWelcomeInstruction)
    }

    /**
     * Fills the template's placeholders with seven fragments, then styles each fragment where it
     * first appears. Five fragments only get colour and typeface; the last two become links to the
     * UserAgreementActivity and PrivacyActivity pages and carry the current country.
     */
    fun setupAgreementText(textView: HwTextView) {
        val welcomeText = getResources().getString(R.string.welcome_copywriting_revise_3).format(
            getResources().getString(R.string.welcome_text_1),
            getResources().getString(R.string.welcome_text_permissions_notice),
            getResources().getString(R.string.welcome_text_2),
            getResources().getString(R.string.welcome_text_permissions_address_book),
            getResources().getString(R.string.welcome_text_permissions).format(getResources().getString(R.string.welcome_permission_position_label)),
            getResources().getString(R.string.welcome_text_5),
            getResources().getString(R.string.welcome_text_6)
        )
        val spannableString = SpannableString(welcomeText)
        setClickableSpan(welcomeText, getResources().getString(R.string.welcome_text_1), spannableString, "", "")
        setClickableSpan(welcomeText, getResources().getString(R.string.welcome_text_permissions_notice), spannableString, "", "")
        setClickableSpan(welcomeText, getResources().getString(R.string.welcome_text_2), spannableString, "", "")
        setClickableSpan(welcomeText, getResources().getString(R.string.welcome_text_permissions_address_book), spannableString, "", "")
        // The fragment is formatted here exactly as it was inside the template, because
        // setClickableSpan finds it by an exact text match.
        setClickableSpan(welcomeText, getResources().getString(R.string.welcome_text_permissions).format(getResources().getString(R.string.welcome_permission_position_label)), spannableString, "", "")
        setClickableSpan(welcomeText, getResources().getString(R.string.welcome_text_5), spannableString, "UserAgreementActivity", country)
        setClickableSpan(welcomeText, getResources().getString(R.string.welcome_text_6), spannableString, "PrivacyActivity", country)
        textView.setText(spannableString)
        // LinkMovementMethod is what passes taps on a ClickableSpan to its onClick; without it the
        // link text is styled but cannot be tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Single-page form used for DR2 and DR5 on compact layouts with AI support. Its binding is
     * local and currentPageTag is left unchanged.
     */
    fun showSimplifiedWelcome() {
        val europeBinding = EuropeAgreementBinding.inflate(getLayoutInflater())
        setContentView(europeBinding.root)
        europeBinding.welcomeImage.setScaleX(if (isRTL()) -1.0f else 1.0f)
        europeBinding.welcomeCheckBox.setChecked(welcomePageCheck)
        europeBinding.welcomeCheckBox.setOnClickListener(AgreementClickListener2(this, europeBinding, 1))
        val id = getResources().getConfiguration()?.locale?.getLanguage()
        if (id == "bo") {
            europeBinding.welcomeCheckBox.setFallbackLineSpacing(false)
        }
        europeBinding.appWelcomeInstruction.setVisibility(View.VISIBLE)
        val buttonListener = PageClickListener(this, 5)
        europeBinding.disagreeButton.setOnClickListener(buttonListener)
        val buttonListener1 = AgreementClickListener2(europeBinding, this, 3)
        europeBinding.agreeButton.setOnClickListener(buttonListener1)
        setupAgreementText(europeBinding.appWelcomeInstruction)
    }

    /**
     * Clears country, reports switch_status "0" and then closes either the whole activity stack or
     * only this page, depending on newChange.
     */
    fun onDisagree() {
        country = null
        reportSwitchStatus(false)
        if (newChange) {
            ActivityStack.finishAllActivities()
        } else {
            finishIfPossible()
        }
    }

    /**
     * Runs in two phases. While currentPageTag is "DR3", it turns the list page into its second
     * step on whichever bindings exist and clears the tag. Otherwise it records consent, enables
     * reporting and services, finishes, and may launch a suggested app.
     */
    fun onAgree(checked: Boolean, europeBinding: EuropeAgreementBinding?) {
        // Both the stored binding and the passed compact binding are updated when both are
        // present. The adapter then ends up holding the items built for the binding handled last.
        if (currentPageTag == "DR3") {
            val tmpBinding = binding
            if (tmpBinding != null) {
                tmpBinding.recyclerView.setVisibility(View.VISIBLE)
                tmpBinding.europeTitle.setVisibility(View.VISIBLE)
                tmpBinding.nextStepSubtext.setVisibility(View.VISIBLE)
                tmpBinding.europeSubtext.setVisibility(View.GONE)
                tmpBinding.agreeButton.setText(getResources().getString(R.string.welcome_button_agree))
                tmpBinding.europeTitle.setText(getResources().getString(R.string.welcome_europe_nextstep_text))
                // Scrolls back to the top so the second step starts at its title rather than at
                // the old scroll position.
                tmpBinding.scrollView.smoothScrollTo(0, 0)
                adapter.setData(buildNextStepItems(tmpBinding.nextStepSubtext))
                tmpBinding.tipView.setVisibility(View.GONE)
            }
            europeBinding?.let {
                it.recyclerView.setVisibility(View.VISIBLE)
                it.europeTitle.setVisibility(View.VISIBLE)
                it.nextStepSubtext.setVisibility(View.VISIBLE)
                it.europeSubtext.setVisibility(View.GONE)
                it.agreeButton.setText(getResources().getString(R.string.welcome_button_agree))
                it.europeTitle.setText(getResources().getString(R.string.welcome_europe_nextstep_text))
                it.scrollView.smoothScrollTo(0, 0)
                adapter.setData(buildNextStepItems(it.nextStepSubtext))
                it.tipView.setVisibility(View.GONE)
            }
            currentPageTag = null
        } else {
            recommendAgreed = true
            // The checkbox state is passed to the area refresh as its third argument.
            AreaControl.INSTANCE.refreshArea(true, true, checked)
            val agreementSetting = SettingStore.INSTANCE
            val isEnabled = DefaultConfigHolder2.isPersonalAdEnabled()
            agreementSetting.setPersonalAdEnabled(isEnabled)
            AnimFeatureFlags.enable(true)
            reportSwitchStatus(true)
            // Stores value 1 under the key exactly as spelled here, in the app_sp_file
            // preferences.
            SpUtils.put(AppContextHolder2.getAppContext(), "app_sp_file", "protocol_conddition", 1)
            val reporter = Tracking.tracker
            HiAnalyticTools.enableReport(true)
            // The reporting job runs on the IO dispatcher in the app-wide scope, so it is not tied
            // to this activity's lifecycle.
            CoroutineLauncher.launch(AppCoroutineScope, IoDispatcher.INSTANCE, null, ReportEnableJob(reporter, null), 2)
            // The connection mode is chosen by AiCapability.isEnabled: 1 when it is enabled, 3
            // when it is not.
            if (AiCapability.isEnabled()) {
                ConnectionChecker.setMode(1)
            } else {
                ConnectionChecker.setMode(3)
            }
            WallpaperHelper.refreshWallpaper(WallpaperSource.PRIVACY_ACCEPT)
            LiveEventBus.get("RECOMMEND_PRIVACY_EVENT", String::class.java).post("AgreementAgreeEvent")
            val application = getApplication()
            val multiAction = MultiActionLambda(16)
            ServiceInitializer.initialize(application, TrackerComponent(), multiAction)
            PushManager.initialize(false)
            // Finishing does not stop this method, so the suggested app below is still started
            // after the finish request.
            finishIfPossible()
            val bundle = getIntent().getExtras()
            // When an "app_sug_pkg" extra names a package that has a launch intent, that app is
            // started; a missing extra or a null launch intent starts nothing.
            val packageName = bundle?.getString("app_sug_pkg")
            if (packageName != null) {
                getPackageManager().getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // From the first resume on, dialogs that are already showing are kept rather than
        // recreated.
        firstLaunch = false
    }

    /**
     * Returns early if the activity is already finishing or destroyed, so a second call adds no
     * second finish. In DR1/DR2 issue regions on foldable devices, finishing is handed to
     * FinishAfterDelayJob in lifecycleScope, which is cancelled if the activity is destroyed
     * first.
     */
    fun finishIfPossible() {
        if (isFinishing() || isDestroyed()) {
            LogUtils.i(TAG, "delayFinishForImeDisplay Activity is finishing:" + isFinishing() + ", destroyed:" + isDestroyed() + ".")
            return
        }
        if (isDomesticRegion() && DeviceUtils.isFoldable()) {
            lifecycleScope.launch { FinishAfterDelayJob(this@AgreementActivity)() }
        } else {
            finish()
        }
    }

    /**
     * The mode callback is removed before super.onDestroy. The event posted afterwards is
     * "AgreementRecommendAgreeEvent" when the acceptance branch ran and "AgreementCancelEvent" in
     * every other case, including closing through back or disagree.
     */
    override fun onDestroy() {
        if (modeCallbackAdded) {
            HostHolder.instance.removeModeCallback(this)
            modeCallbackAdded = false
        }
        super.onDestroy()
        if (!recommendAgreed) {
            LiveEventBus.get("RECOMMEND_PRIVACY_EVENT", String::class.java).post("AgreementCancelEvent")
        } else {
            LiveEventBus.get("RECOMMEND_PRIVACY_EVENT", String::class.java).post("AgreementRecommendAgreeEvent")
        }
    }

    /**
     * Closes the page only when the mode change succeeded and the host now reports child user
     * mode.
     */
    override fun onChildModeChanged(mode: Int, success: Boolean) {
        if (success && HostHolder.instance.isChildUserMode()) {
            LogUtils.i(TAG, "close in childmode")
            finish()
        }
    }

    /**
     * Styles the first occurrence of key in fullText. A non-empty className gives a clickable link
     * to that page, which uses the country parameter rather than the field; otherwise the key only
     * gets the primary text colour. A typeface span covers the same range. For example, fullText
     * "Read Terms now" with key "Terms" spans 5 to 10. If key is absent, indexOf returns -1 and
     * setSpan throws IndexOutOfBoundsException, so key must appear in fullText.
     */
    fun setClickableSpan(fullText: String, key: String, spannable: SpannableString, className: String?, country: String?) {
        val span: CharacterStyle = if (!className.isNullOrEmpty()) {
            ClickableLinkSpan(this) { PrivacyJumpManager.SingletonHolder.instance.privacyJumpByName(className, false, this, Intent().putExtra(FLAG_INTENT_COUNTRY, country), null, null) }
        } else {
            ForegroundColorSpan(getColor(R.color.magic_color_text_primary))
        }
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the range would extend the
        // span, but text inserted at its start would not.
        spannable.setSpan(span, fullText.indexOf(key, 0, false), fullText.indexOf(key, 0, false) + key.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        val typefaceSpan: TypefaceSpan = AppLog.createTypefaceSpan(this)
        spannable.setSpan(typefaceSpan, fullText.indexOf(key, 0, false), fullText.indexOf(key, 0, false) + key.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    /**
     * Sets the first step's subtext with its privacy link fixed to "DR3", and returns six title
     * and description items in a fixed order for the adapter.
     */
    fun buildWelcomeItems(subTextView: HwTextView): ArrayList<WelcomeItem> {
        val phoneInfo1 = getResources().getString(R.string.welcome_europe_subtext_g).format(
            getResources().getString(R.string.welcome_europe_subtext_g_text)
        )
        val phoneInfoString = getResources().getString(R.string.welcome_europe_subtext_g_text)
        val phoneInfoSpannable = SpannableString(phoneInfo1)
        setClickableSpan(phoneInfo1, phoneInfoString, phoneInfoSpannable, "PrivacyActivity", "DR3")
        subTextView.setText(phoneInfoSpannable)
        subTextView.setMovementMethod(LinkMovementMethod.getInstance())
        val adapterList = ArrayList<WelcomeItem>()
        val item1 = WelcomeItem(
            getResources().getString(R.string.welcome_europe_subtext_a),
            getResources().getString(R.string.welcome_europe_subtext_b),
        )
        adapterList.add(item1)
        val item2 = WelcomeItem(
            getResources().getString(R.string.welcome_europe_network),
            getResources().getString(R.string.welcome_europe_network_describe),
        )
        adapterList.add(item2)
        val item3 = WelcomeItem(
            getResources().getString(R.string.welcome_europe_subtext_c),
            getResources().getString(R.string.welcome_europe_subtext_d),
        )
        adapterList.add(item3)
        val item4 = WelcomeItem(
            getResources().getString(R.string.welcome_europe_subtext_e),
            getResources().getString(R.string.welcome_europe_subtext_f),
        )
        adapterList.add(item4)
        val item5 = WelcomeItem(
            getResources().getString(R.string.welcome_account_information),
            getResources().getString(R.string.welcome_honor_id),
        )
        adapterList.add(item5)
        val item6 = WelcomeItem(
            getResources().getString(R.string.welcome_location_information),
            getResources().getString(R.string.welcome_city_code),
        )
        adapterList.add(item6)
        return adapterList
    }

    /**
     * Sets the second step's subtext with its user-agreement link fixed to "DR3", and returns the
     * six next-step items in display order.
     */
    fun buildNextStepItems(subTextView: HwTextView): ArrayList<WelcomeItem> {
        val phoneInfo1 = getResources().getString(R.string.welcome_europe_nextstep_subtext_m).format(
            getResources().getString(R.string.welcome_europe_nextstep_subtext_m_text)
        )
        val phoneInfoString = getResources().getString(R.string.welcome_europe_nextstep_subtext_m_text)
        val phoneInfoSpannable = SpannableString(phoneInfo1)
        setClickableSpan(phoneInfo1, phoneInfoString, phoneInfoSpannable, "UserAgreementActivity", "DR3")
        subTextView.setText(phoneInfoSpannable)
        subTextView.setMovementMethod(LinkMovementMethod.getInstance())
        val adapterList = ArrayList<WelcomeItem>()
        val item1 = WelcomeItem(
            getResources().getString(R.string.welcome_europe_nextstep_subtext_a),
            getResources().getString(R.string.welcome_europe_nextstep_subtext_b),
        )
        adapterList.add(item1)
        val item2 = WelcomeItem(
            getResources().getString(R.string.welcome_europe_nextstep_subtext_g),
            getResources().getString(R.string.welcome_europe_nextstep_subtext_h),
        )
        adapterList.add(item2)
        val item3 = WelcomeItem(
            getResources().getString(R.string.welcome_europe_nextstep_subtext_c),
            getResources().getString(R.string.welcome_europe_nextstep_subtext_d),
        )
        adapterList.add(item3)
        val item4 = WelcomeItem(
            getResources().getString(R.string.welcome_europe_nextstep_subtext_k),
            getResources().getString(R.string.welcome_europe_nextstep_subtext_l),
        )
        adapterList.add(item4)
        val item5 = WelcomeItem(
            getResources().getString(R.string.welcome_europe_notice),
            getResources().getString(R.string.welcome_europe_notice_describe),
        )
        adapterList.add(item5)
        val item6 = WelcomeItem(
            getResources().getString(R.string.welcome_permission_position_label),
            getResources().getString(R.string.welcome_permission_position_change),
        )
        adapterList.add(item6)
        return adapterList
    }

    /**
     * If the attribution has changed, the whole page is rebuilt. Otherwise, for DR1 only the
     * dialog is checked again, through the same reuse rule as on creation. Gravity is recomputed
     * in every case.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (attributionCode != lastAttribution) {
            updateWelcomePage()
        } else if (country == "DR1" || attributionCode == "DR1") {
            showAgreementDialog()
        }
        updateGravityForOrientation()
    }

    /**
     * Replaces the content with an empty FrameLayout so no earlier welcome layout stays behind the
     * dialog, then shows a new dialog or keeps the existing one under the firstLaunch rule.
     */
    fun showAgreementDialog() {
        setContentView(FrameLayout(this))
        val isShowing = DialogManager.isDialogShowing(DIALOG_AGREEMENT)
        if (!firstLaunch || !isShowing) {
            if (isShowing) {
                return
            }
        } else {
            DialogManager.dismissDialog(DIALOG_AGREEMENT)
        }
        val dialog = AgreementDialog()
        dialog.agreementType = country
        dialog.interestListener = InterestListener(this, 1)
        dialog.contentListener = AgreementAgreeHandler(this, 1)
        if (!isInBackground) {
            dialog.show(getSupportFragmentManager(), DIALOG_AGREEMENT)
        } else {
            LifecycleUtils.launchWhenResumed(this, ShowAgreementDialog(dialog, this, null))
        }
    }

    /**
     * A multi-window change always rebuilds the page from the current region and reapplies the
     * gravity.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        updateWelcomePage()
        updateGravityForOrientation()
    }

    /**
     * Only a RESULT_OK result with this request code triggers an exposure report, using the
     * page_id it returns and the page name that CoroutineLauncher.getPageName maps it to.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1010101) {
            val safeIntent = SafeIntent(data)
            val pageId = safeIntent.getStringExtra("page_id")
            LogUtils.i(TAG, "exposure in onActivityResult")
            reportSpExposure(pageId, CoroutineLauncher.getPageName(pageId))
        }
    }

    override fun onPause() {
        super.onPause()
        // Each pause sends a pause report labelled "agree pause".
        Tracking.tracker.reportPause("agree pause")
    }

    companion object {
        private const val TAG = "AgreementActivity"
        private const val DIALOG_AGREEMENT = "AgreementDialog"
        private const val FLAG_INTENT_COUNTRY = "key_intent_country"
        private const val FLAG_INTENT_COUNTRY_CODE = "key_intent_country_code"
        private const val KEY_NEW_CHANGE = "key_new_change"

        @JvmField
        val defaultFlag = 0

        /**
         * Null ids or names are sent as empty strings; the linked map keeps the order sp_id,
         * sp_name, tp_id.
         */
        @JvmStatic
        fun reportSpExposure(spId: String?, spName: String?) {
            val tpId = if (isDomesticRegion()) "H46" else "H11"
            val extMap = linkedMapOf("sp_id" to spId.orEmpty(), "sp_name" to spName.orEmpty(), "tp_id" to tpId)
            Tracking.tracker.reportEvent("881301100", extMap)
        }

        @JvmStatic
        fun reportSwitchStatus(switchStatus: Boolean) {
            val tpId = if (isDomesticRegion()) "H46" else "H11"
            val extMap = linkedMapOf("tp_id" to tpId, "function_name" to "8").apply {
                this["switch_status"] = if (switchStatus) "1" else "0"
            }
            Tracking.tracker.reportEvent("881301137", extMap)
        }

        @JvmStatic
        fun isDomesticRegion(): Boolean {
            val region = AreaControl.parseRegionCode(AreaControl.getIssueCountry())
            return region == "DR1" || region == "DR2"
        }

        @JvmStatic
        fun styleEmphasizeButton(button: HwButton?) {
            if (button != null) {
                button.setBackgroundResource(R.drawable.hwbutton_emphasize_large_magic)
                button.setTextColor(button.getContext().getColor(R.color.hwbutton_selector_text_emphasize_magic))
                button.setWaitIconColor(button.getContext().getColor(R.color.magic_color_fg_inverse_disable))
            }
        }
    }
}
