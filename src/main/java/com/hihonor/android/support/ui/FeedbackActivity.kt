/*
 * Runs a feedback form on which the user files either a problem report or a suggestion. Two radio
 * buttons switch which rows are visible and which rules enable the submit button. Row visibility
 * and required flags come from CoreManager.questionConfig on the problem page and from
 * CoreManager.suggestionConfig on the suggestion page. The type and frequency pickers are
 * AlertDialogs over DialogSelectAdapter lists, and each keeps a pending pick until OK commits it.
 * A bottom-sheet dialog picks the device for log upload. Submitting packs attachments, an optional
 * log file and the form text into a LogUploadTask and locks the form while uploadFlag is 1;
 * viewUpdate then receives the result, and onSaveInstanceState with restoreState carries all of
 * this, including a running task, across recreation.
 */
package com.hihonor.android.support.ui

import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hihonor.android.support.R
import com.hihonor.android.support.SupportSDK
import com.hihonor.android.support.adapter.DialogSelectAdapter
import com.hihonor.android.support.adapter.FileListAdapter
import com.hihonor.android.support.adapter.LogUploadDeviceAdapter
import com.hihonor.android.support.bean.Device
import com.hihonor.android.support.bean.GroupItem
import com.hihonor.android.support.bean.NewUploadParams
import com.hihonor.android.support.databinding.ActivitySupportFeedbackBinding
import com.hihonor.android.support.databinding.DialogLogDeciceBinding
import com.hihonor.android.support.global.CoreManager
import com.hihonor.android.support.logservice.utils.AppLogUtils
import com.hihonor.android.support.task.feedback.log.LogUploadTask
import com.hihonor.android.support.ui.fragment.SupportDialogFragment
import com.hihonor.android.support.utils.AccessibilityUtils
import com.hihonor.android.support.utils.NoDoubleClickListener
import com.hihonor.android.support.utils.ToastUtils
import com.hihonor.android.support.utils.ToolKit
import com.hihonor.android.support.utils.ViewUtils
import com.hihonor.android.support.utils.device.NetworkUtil
import com.hihonor.android.support.utils.multiscreen.ScreenCompat
import com.hihonor.android.support.utils.dp2px
import com.hihonor.android.support.utils.setCustomerServiceTipsLink
import com.hihonor.android.support.utils.transformGroupItem
import com.hihonor.android.support.utils.setDialogAllCaps
import com.hihonor.android.support.view.CustomClickableSpan
import com.hihonor.android.support.view.GridLayoutItemDecoration
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable

import kotlin.math.roundToInt

import unnamed.FeedbackClickListener2
import unnamed.FeedbackDialogClickListener
import unnamed.FeedbackActionRunnable
import unnamed.FeedbackFocusListener
import unnamed.LogDeviceDialog

@NBSInstrumented
class FeedbackActivity : BaseActivity() {
    /**
     * Inflated on first access. That first access is setContentView in onCreate, so every later
     * use refers to the views on screen. It is internal so that listener classes in the same
     * module can reach it.
     */
    internal val binding by lazy { ActivitySupportFeedbackBinding.inflate(layoutInflater) }
    private val deviceBinding by lazy { DialogLogDeciceBinding.inflate(layoutInflater) }
    /**
     * Built on first use with deviceBinding's root as its content. The first access happens in
     * initDeviceDialog, which init calls.
     */
    private val mDeviceDialog by lazy {
        LogDeviceDialog(this).apply { setContentView(deviceBinding.root) }
    }
    /**
     * One AlertDialog per picker, created once during init and shown again on each tap. A picker
     * whose row is hidden by config keeps null here, and the ?.show() calls skip it.
     */
    private var dialogQuestion: AlertDialog? = null
    private var dialogSuggestion: AlertDialog? = null
    private var dialogFrequency: AlertDialog? = null
    private var dialogQuestionAdapter: DialogSelectAdapter? = null
    private var dialogSuggestionAdapter: DialogSelectAdapter? = null
    private var dialogFrequencyAdapter: DialogSelectAdapter? = null
    /**
     * Pending picks: the item last tapped in each picker, or the committed item copied back by a
     * cancel. onDialogConfirm decides from these and their isSelect flag.
     */
    private var questionGroupItem: GroupItem? = null
    private var suggestionGroupItem: GroupItem? = null
    private var frequencyGroupItem: GroupItem? = null
    /**
     * Committed picks are written only by onDialogConfirm or by restoreState. They drive the shown
     * text, the marks restored when a dialog reopens, the saved state and problemType in
     * getNewUploadParams.
     */
    private var questionGroupItemSelected: GroupItem? = null
    private var suggestionGroupItemSelected: GroupItem? = null
    private var frequencyGroupItemSelected: GroupItem? = null
    /**
     * Upload state: 0 before any upload, 1 while uploading, 2 once viewUpdate has a result, 3
     * while the interrupt dialog opened by back is up, and 4 after the user chose to stop. It is
     * saved under "isUploading".
     */
    private var uploadFlag: Int = 0
    private var topBarEndTitle: TextView? = null
    /**
     * Last result handed to viewUpdate. It is kept so that the interrupt dialog listener can pass
     * it to viewUpdate again.
     */
    private var uploadRes: MutableList<Any>? = null
    private var uploadTask: LogUploadTask? = null
    /**
     * Number of picked files rejected for exceeding 100 MB in the current pick. updateImageData
     * resets it at the start, and getClipDataUriList adds to it.
     */
    private var over100FileNum = 0
    private var myClickableSpan: CustomClickableSpan? = null
    /**
     * Adapter of the inline device grid. Its selectPosition is the device sent with the upload and
     * saved as "devicePos".
     */
    private val mUploadDeviceAdapter: LogUploadDeviceAdapter by lazy {
        LogUploadDeviceAdapter(ChangeMoreTextAction(this))
    }
    /**
     * Adapter of the bottom-sheet grid. It keeps its own selection, which only the dialog's OK
     * copies into mUploadDeviceAdapter.
     */
    private val mDialogDeviceAdapter: LogUploadDeviceAdapter by lazy {
        LogUploadDeviceAdapter(DialogButtonStatusAction(this))
    }

    // Device list is only offered when the host app code matches the smart space package
    private val devices: List<Device>
        get() {
            // Each read runs this check and deviceInfo?.get() again, so every index into devices
            // uses a freshly fetched list. When the check fails, a new empty list is returned, and
            // the device rows then stay hidden.
            val appCode = CoreManager.config?.appCode ?: ""
            val list = deviceInfo?.get()
            if (list != null && appCode.contains(getString(R.string.smart_space_package_name))) {
                return list
            }
            return ArrayList()
        }
    private val fileAdapter by lazy { FileListAdapter(this) }
    /**
     * Read from the launching intent. It only affects which customer-service tips text
     * initCustomerServiceTips shows.
     */
    private var isFromHome: Boolean = false

    /**
     * Stays true until the first tap on the log row opens the close-log dialog. It is saved as
     * "isClickLog".
     */
    private var isFirstCloseLog: Boolean = true
    /**
     * The focus listeners set these two flags. Only a touch that hides the keyboard clears them,
     * and onConfigurationChanged reads them to put focus back.
     */
    private var isProbDesFocused: Boolean = false
    private var isContactFocused: Boolean = false
    /**
     * True on the problem page and false on the suggestion page. It selects which config the
     * submit rules, the description check, attachment upload and upload params follow.
     */
    private var isSelectError: Boolean = true
    private val mClickListener: NoDoubleClickListener = object : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View) {
            // Only a TextView sender copies the dialog's pick into the inline grid and refreshes
            // the label. Any other sender just dismisses, so the dialog's pick is dropped; the
            // next open overwrites it from mUploadDeviceAdapter.
            if (view is TextView) {
                mUploadDeviceAdapter.selectPosition = mDialogDeviceAdapter.selectPosition
                mUploadDeviceAdapter.notifyDataSetChanged()
                changeMoreText()
            }
            mDeviceDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before restoreState, because restoreState writes text and
        // selections into binding views.
        setContentView(binding.root)
        ToolKit().checkAccessToken()
        isFromHome = intent.getBooleanExtra("isFromHome", false)
        // restoreState runs before init, so the saved selections and the page chosen by switchPage
        // are applied first. The init steps then run over those same views.
        restoreState(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Null when the plain-number tips branch ran and no clickable span was created.
        myClickableSpan?.release()
    }

    override fun getTopBarLayout(): Int {
        return R.layout.support_feedback_top_bar
    }

    /**
     * Shows or hides the whole form root in one call, for the base activity.
     */
    override fun setChildVisibility(visibility: Int) {
        binding.root.visibility = visibility
    }

    private fun init() {
        initGrid()
        initView()
        initListener()
    }

    private val spanCount: Int
        get() = when {
            // Grid size 4 gives 3 columns, 8 gives 5, and any other size, such as 12, gives 8. The
            // value is computed on every read, so grids rebuilt after a configuration change use
            // the new count.
            ScreenCompat.getGridSize(this) == 4 -> 3
            ScreenCompat.getGridSize(this) == 8 -> 5
            else -> 8
        }

    private fun initGrid() {
        ScreenCompat.initMargin(this, binding.feedbackContentView)
        // The submit button spans the width ScreenCompat computes for 3 columns on a 4-column grid
        // and for 4 columns otherwise. roundToInt turns that into whole pixels.
        val width =
            if (ScreenCompat.getGridSize(this) == 4) ScreenCompat.calcViewWidth(this, 3) else ScreenCompat.calcViewWidth(
                this,
                4
            )
        binding.btnLogSubmit.setWidth(width.roundToInt())
    }

    private fun initToolbar() {
        setTopBarTitle(getString(R.string.support_suggest_title))
        topBarEndTitle = findViewById<TextView>(R.id.top_bar_end_title)?.apply {
            text = getString(R.string.support_sdk_feedback_record)
            visibility = View.VISIBLE
            // The record title is capped at one third of the screen width as ScreenCompat reports
            // it for the current cutout state, so a long translation cannot crowd the bar's title.
            maxWidth = ScreenCompat.getScreenWidth(
                this@FeedbackActivity,
                ScreenCompat.isCutout(this@FeedbackActivity)
            ) / 3
        }
    }

    private fun initView() {
        initToolbar()
        initCustomerServiceTips()
        // The spoken label joins the category title and the required marker with a comma.
        binding.functionTypeLl.categoryTitleLl.contentDescription = "${getString(R.string.support_sdk_category_title)},${getString(R.string.support_accessibility_must)}"
        initQuestionTypes()
        initSuggestionTypes()
        initDescribe()
        initFileAttach()
        initFrequency()
        initContactMethod()
        initDeviceView()
        dealWithSubmitBtnState()

    }

    private fun initCustomerServiceTips() {
        // Tips show only when the question config enables them. The fixed-number text is used when
        // the form is opened from home or no jump URL is set; otherwise the text gets a clickable
        // span.
        if (CoreManager.questionConfig?.isCustomerServiceShow == true) {
            if (isFromHome ||
                CoreManager.questionConfig.customerServiceJumpUrl.isNullOrEmpty()
            ) {
                // The visible text formats the number as it is. The spoken description first
                // passes it through AccessibilityUtils.singleSpeechNumber.
                binding.yoyoServiceLl.yoyoTips.text = String.format(
                    getString(R.string.support_sdk_origin_customer_service_tips),
                    "95030"
                )
                binding.yoyoServiceLl.yoyoTips.contentDescription = String.format(
                    getString(R.string.support_sdk_origin_customer_service_tips),
                    AccessibilityUtils.singleSpeechNumber("95030")
                )
            } else {
                val rawStr = getString(R.string.support_sdk_customer_service_tips)
                val customerService = getString(R.string.support_sdk_customer_service)
                val str = rawStr.format(customerService)
                // The span is kept so that onDestroy can release it.
                val span = CustomClickableSpan(this)
                myClickableSpan = span
                setCustomerServiceTipsLink(
                    str, this@FeedbackActivity,
                    binding.yoyoServiceLl.yoyoTips, span
                )
            }
        } else {
            // With the service row hidden, divider1 is shown instead, which matches the rule
            // changeFunctionExceptionPage applies.
            binding.yoyoServiceLl.yoyoService.visibility = View.GONE
            binding.divider1.visibility = View.VISIBLE
        }
    }

    private fun initQuestionTypes() {
        // With no question types, the type row and its divider are hidden and dialogQuestion stays
        // null. The later !! on types is only reached through that row's click listener, which a
        // hidden row cannot fire.
        if (CoreManager.questionConfig?.types.isNullOrEmpty()) {
            binding.problemTypeLl.problemType.visibility = View.GONE
            binding.dividerType.visibility = View.GONE
        } else {
            val view =
                getDialogContentView(CoreManager.questionConfig.types!!.transformGroupItem(), "dialogQuestionType")
            dialogQuestion = getDialog(
                this,
                view,
                getString(R.string.support_sdk_choose_type),
                "dialogQuestionType"
            )
        }

    }

    private fun initSuggestionTypes() {
        // Unlike the question path, no divider is touched here. The suggestion divider state is
        // set by changeFunctionSuggestionPage.
        if (CoreManager.suggestionConfig?.types.isNullOrEmpty()) {
            binding.suggestionTypeLl.suggestionType.visibility = View.GONE
        } else {
            val view =
                getDialogContentView(CoreManager.suggestionConfig.types!!.transformGroupItem(), "dialogSuggestionType")
            dialogSuggestion = getDialog(
                this,
                view,
                getString(R.string.support_sdk_choose_type),
                "dialogSuggestionType"
            )
        }

    }

    private fun initDescribe() {
        // The hint states the same minimum of 10 characters that isNeedToast enforces on submit.
        binding.describeLl.feedbackDetails.hint = getString(R.string.support_sdk_describe_hint_text, 10)
        binding.describeLl.feedbackCounter.contentDescription =
            resources.getQuantityString(R.plurals.support_accessibility_edit_counter, 0, 0, 500)
    }

    private fun initFileAttach() {
        binding.attachLl.feedbackPicsTips.text = String.format(
            getString(R.string.support_log_upload_sub_title_pic_tips),
            4,
            100
        )
        // Thumbnails are laid out left to right in rows that wrap, one adapter item per cell.
        val layoutManager = FileFlexboxLayoutManager(applicationContext).apply {
            flexWrap = FlexWrap.WRAP //换行
            flexDirection = FlexDirection.ROW //主轴方向
        }
        binding.attachLl.feedbackPics.apply {
            this.layoutManager = layoutManager
            adapter = fileAdapter
        }
        // Three outcomes: the attachment row is hidden; it is shown with the required marker, the
        // divider and a spoken label ending in the same 4 and 100 tips; or it is shown without the
        // marker.
        if (CoreManager.questionConfig?.isAttachShow == true) {
            if (CoreManager.questionConfig?.isAttachMust == true) {
                binding.attachLl.tvAttachId.visibility = View.VISIBLE
                binding.attachLl.attachIdDivide.visibility = View.VISIBLE
                binding.attachLl.problemAttach.contentDescription =
                    "${getString(R.string.support_sdk_upload_attached_title)}," +
                            "${getString(R.string.support_accessibility_must)}," +
                            String.format(
                                getString(R.string.support_log_upload_sub_title_pic_tips),
                                4,
                                100
                            )
            } else {
                binding.attachLl.tvAttachId.visibility = View.GONE
                binding.attachLl.attachIdDivide.visibility = View.GONE
            }
        } else {
            binding.attachLl.problemAttach.visibility = View.GONE
        }
    }

    private fun initContactMethod() {
        // Same three outcomes as attachments: the contact row is hidden, shown as required, or
        // shown as optional.
        if (CoreManager.questionConfig?.isContactShow == true) {
            if (CoreManager.questionConfig?.isContactMust == true) {
                binding.contactInfoLl.tvContactId.visibility = View.VISIBLE
                binding.contactInfoLl.feedbackContactTitle.contentDescription =
                    "${getString(R.string.support_sdk_contact_method)}," +
                            "${getString(R.string.support_accessibility_must)}"
            } else {
                binding.contactInfoLl.tvContactId.visibility = View.GONE
                val layoutParams =
                    binding.contactInfoLl.feedbackContactTitle.layoutParams as RelativeLayout.LayoutParams
                // With the required marker gone, the title is pinned to the parent's start.
                // Reassigning layoutParams makes the changed rule take effect.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                binding.contactInfoLl.feedbackContactTitle.layoutParams = layoutParams
            }
        } else {
            binding.contactInfoLl.feedbackContact.visibility = View.GONE
        }

    }

    private fun initDeviceView() {
        // The inline grid is set up first, then initDeviceTiTle fills mUploadDeviceAdapter, then
        // the sheet dialog gets its grid and count.
        initDeviceRy()
        initDeviceTiTle()
        initDeviceDialog()
    }

    private fun initListener() {
        // The integer picks the companion handler, as the companion's doc comments list.
        topBarEndTitle?.setOnClickListener(FeedbackClickListener2(this, 0))
        mToolbar?.setNavigationOnClickListener(FeedbackClickListener2(this, 2))
        mIvBack?.setOnClickListener(FeedbackClickListener2(this, 3))
        binding.apply {
            functionTypeLl.radioError.setOnCheckedChangeListener { _, checked ->
                Log.d(TAG, checked.toString())
                // One tap fires this listener on both radio buttons: the tapped one turns checked
                // and the other turns unchecked while not pressed, so only the tapped one passes
                // this test. For example, tapping suggest calls the error listener with false and
                // not pressed, which is ignored, and the suggest listener with true, which runs
                // switchPage(false).
                if (functionTypeLl.radioError.isPressed || checked) {
                    switchPage(true)
                }
            }
            functionTypeLl.radioSuggest.setOnCheckedChangeListener { _, checked ->
                Log.d(TAG, checked.toString())
                if (functionTypeLl.radioSuggest.isPressed || checked) {
                    switchPage(false)
                }
            }
            problemTypeLl.problemType.setOnClickListener {
                // Each open builds a fresh list from config. When a type is already shown, the
                // committed pick is marked and the pending item is set selected, so OK without a
                // new tap keeps that type. When nothing is shown, the pending item is unselected,
                // so OK leaves the field empty.
                if (!problemTypeLl.problemTypeCheck.text.isNullOrEmpty()) {
                    val list = CoreManager.questionConfig.types!!.transformGroupItem()
                    reloadSelection(list, "dialogQuestionType")
                    questionGroupItem?.isSelect = true
                    dialogQuestionAdapter?.updateData(list)
                } else {
                    val list = CoreManager.questionConfig.types!!.transformGroupItem()
                    questionGroupItem?.isSelect = false
                    dialogQuestionAdapter?.updateData(list)
                }
                dialogQuestion?.show()
                dialogQuestion?.let { setDialogAllCaps(it) }
            }
            // Initial spoken label: row name, required marker, then the hint. onDialogConfirm and
            // restoreTalkBack replace it once a type is chosen.
            problemTypeLl.problemType.contentDescription = problemTypeLl.problemTypeName.text.toString() + "," + getString(R.string.support_accessibility_must) + "," +
                    binding.problemTypeLl.problemTypeCheck.hint
            suggestionTypeLl.suggestionType.setOnClickListener {
                // Same open sequence as the question row, using the suggestion config and the
                // suggestion pending and committed fields.
                if (!suggestionTypeLl.suggestionTypeCheck.text.isNullOrEmpty()) {
                    val list = CoreManager.suggestionConfig.types!!.transformGroupItem()
                    reloadSelection(list, "dialogSuggestionType")
                    suggestionGroupItem?.isSelect = true
                    dialogSuggestionAdapter?.updateData(list)
                } else {
                    val list = CoreManager.suggestionConfig.types!!.transformGroupItem()
                    suggestionGroupItem?.isSelect = false
                    dialogSuggestionAdapter?.updateData(list)
                }
                dialogSuggestion?.show()
                dialogSuggestion?.let { setDialogAllCaps(it) }
            }
            suggestionTypeLl.suggestionType.contentDescription =
                suggestionTypeLl.suggestionTypeName.text.toString() +"," + getString(R.string.support_accessibility_must) + "," +
                        binding.suggestionTypeLl.suggestionTypeCheck.hint
            AccessibilityUtils.changeViewVoiceBroadcastType(
                binding.openLogLl.feedbackLog, HwSwitch::class.java.name
            )
            openLogLl.feedbackLog.setOnClickListener(FeedbackClickListener2(this@FeedbackActivity, 4))
            // The frequency options are rebuilt with the fixed ids "1", "2" and "3".
            // restoreSelectedFrequency maps those same ids back to text.
            frequencyOfOccurrenceLl.problemProbability.setOnClickListener {
                if (!frequencyOfOccurrenceLl.problemProbabilityCheck.text.isNullOrEmpty()) {
                    val list = mutableListOf(
                        GroupItem("1", getString(R.string.support_sdk_rare)),
                        GroupItem("2", getString(R.string.support_sdk_often)),
                        GroupItem("3", getString(R.string.support_sdk_always))
                    )
                    reloadSelection(list, "dialogFrequencyType")
                    frequencyGroupItem?.isSelect = true
                    dialogFrequencyAdapter?.updateData(list)
                } else {
                    val list = mutableListOf(
                        GroupItem("1", getString(R.string.support_sdk_rare)),
                        GroupItem("2", getString(R.string.support_sdk_often)),
                        GroupItem("3", getString(R.string.support_sdk_always))
                    )
                    frequencyGroupItem?.isSelect = false
                    dialogFrequencyAdapter?.updateData(list)
                }
                dialogFrequency?.show()
                dialogFrequency?.let { setDialogAllCaps(it) }
            }
            // There is no required marker here, because frequency never gates the submit button.
            frequencyOfOccurrenceLl.problemProbability.contentDescription =
                "${frequencyOfOccurrenceLl.problemProbabilityName.text.toString()}," +
                        binding.frequencyOfOccurrenceLl.problemProbabilityCheck.hint
            deviceInfoLl.deviceMore.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    // Opening the sheet starts from the committed inline device. The full devices
                    // list, not the capped inline one, is loaded only on the first open; later
                    // opens just redraw.
                    mDialogDeviceAdapter.selectPosition = mUploadDeviceAdapter.selectPosition
                    if (mDialogDeviceAdapter.data.isNotEmpty()) {
                        mDialogDeviceAdapter.notifyDataSetChanged()
                    } else {
                        mDialogDeviceAdapter.setNewInstance(devices.toMutableList())
                    }
                    // Refreshes the OK button for the copied selection before the sheet appears,
                    // so it is disabled when nothing is picked.
                    setDialogButtonStatus()
                    mDeviceDialog.show()
                }
            })
            describeLl.feedbackDetails.addTextChangedListener(FeedbackTextWatcher(binding, this@FeedbackActivity))
            describeLl.feedbackDetails.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.windowToken, 0)
                    true
                } else {
                    false
                }
            }
            describeLl.feedbackDetails.setOnFocusChangeListener(FeedbackFocusListener(this@FeedbackActivity, 0))
            contactInfoLl.contactInputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        // Each edit refreshes the spoken form of the contact text and rechecks the
                        // submit rules, because a required contact field gates the button.
                        contactInfoLl.contactInputEt.contentDescription =
                            AccessibilityUtils.singleSpeechNumber(editable.toString())
                    }
                    dealWithSubmitBtnState()
                }
            })
            contactInfoLl.contactInputEt.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.windowToken, 0)
                    true
                } else {
                    false
                }
            }
            contactInfoLl.contactInputEt.setOnFocusChangeListener(FeedbackFocusListener(this@FeedbackActivity, 1))
            btnLogSubmit.setOnClickListener(FeedbackClickListener2(this@FeedbackActivity, 1))
        }

    }

    private fun clickBack() {
        // During an upload, back does not leave; it marks state 3 and asks whether to stop. At any
        // other time the activity finishes.
        if (uploadFlag == 1) {
            uploadFlag = 3
            interruptUploadDialog()
        } else {
            finish()
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. "Open" turns the log switch
     * on and "close" turns it off, through the companion handlers.
     */
    private fun showCloseLogDialog() {
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.dialog_close_log, null, false)
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.support_sdk_open), FeedbackDialogClickListener(this, 0))
        builder.setNegativeButton(R.string.support_sdk_close, FeedbackDialogClickListener(this, 1))
        val dialog = builder.create()
        if (!dialog.isShowing) {
            dialog.show()
            setDialogAllCaps(dialog)
        }
    }


    private fun initDeviceDialog() {
        val recyclerView = deviceBinding.dialogRvDevices
        // The grid uses the current spanCount columns with 12dp spacing, matching the inline grid.
        recyclerView.layoutManager = GridLayoutManager(this@FeedbackActivity, spanCount)
        recyclerView.addItemDecoration(
            GridLayoutItemDecoration(
                dp2px(this, 12f),
                spanCount
            )
        )
        recyclerView.adapter = mDialogDeviceAdapter
        // When the sheet container is found, it gets a transparent background and a fixed 550dp
        // height. Peek height equals that height so the sheet opens fully, and dragging cannot
        // hide it.
        val view = mDeviceDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (view != null) {
            view.setBackgroundResource(android.R.color.transparent)
            val height = dp2px(this, 550f)
            view.layoutParams.height = height
            BottomSheetBehavior.from(view).apply {
                peekHeight = height
                isHideable = false
                skipCollapsed = false
                addBottomSheetCallback(DeviceSheetCallback(this))
            }
        }
        // Both the close icon and OK go through mClickListener, whose TextView check decides
        // whether the pick is kept.
        deviceBinding.dialogIvClose.setOnClickListener(mClickListener)
        deviceBinding.dialogOk.setOnClickListener(mClickListener)
        if (devices.isNotEmpty()) {
            // The count goes in parentheses, for example "( 12 )" for twelve devices. With no
            // devices the layout's own text remains.
            val devicesNum = "( ${devices.size} )"
            deviceBinding.dialogDevicesNum.text = devicesNum
        }
    }

    private fun initDeviceInfo() {
        initDeviceTiTle()
        deviceBinding.apply {
            dialogRvDevices.apply {
                // Each addItemDecoration call adds one more decoration, so all are removed before
                // the one for the current spanCount is added. Without this, spacing would grow
                // after every configuration change.
                while (this.itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                layoutManager = GridLayoutManager(this@FeedbackActivity, spanCount)
                addItemDecoration(
                    GridLayoutItemDecoration(
                        dp2px(this@FeedbackActivity, 12f),
                        spanCount
                    )
                )
                // The same adapter is reattached, so the new layout manager draws the data it
                // already holds.
                adapter = mDialogDeviceAdapter
            }
        }
        initDeviceRy()
    }

    private fun initDeviceRy() {
        binding.deviceInfoLl.rvDevices.apply {
            while (this.itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            layoutManager = GridLayoutManager(this@FeedbackActivity, spanCount)
            // With nested scrolling off, the grid moves with the page instead of scrolling on its
            // own.
            isNestedScrollingEnabled = false
            addItemDecoration(
                GridLayoutItemDecoration(
                    dp2px(this@FeedbackActivity, 12f),
                    spanCount
                )
            )
            adapter = mUploadDeviceAdapter
        }
    }

    private fun initDeviceTiTle() {
        // The inline grid shows at most two rows: 6 devices at grid size 4 (3 columns), 10 at size
        // 8 (5 columns) and 16 at size 12 (8 columns). For example, at size 8 with 13 devices, the
        // first 10 are shown and "more" appears; with 10 or fewer, all are shown and "more" is
        // hidden.
        if (devices.isNotEmpty()) {
            var deviceList = devices
            when {
                ScreenCompat.getGridSize(this) == 4 && deviceList.size > 6 -> {
                    binding.deviceInfoLl.deviceMore.visibility = View.VISIBLE
                    deviceList = deviceList.subList(0, 6)
                }
                ScreenCompat.getGridSize(this) == 8 && deviceList.size > 10 -> {
                    binding.deviceInfoLl.deviceMore.visibility = View.VISIBLE
                    deviceList = deviceList.subList(0, 10)
                }
                ScreenCompat.getGridSize(this) == 12 && deviceList.size > 16 -> {
                    binding.deviceInfoLl.deviceMore.visibility = View.VISIBLE
                    deviceList = deviceList.subList(0, 16)
                }
                else -> {
                    binding.deviceInfoLl.deviceMore.visibility = View.GONE
                }
            }
            Log.d(TAG, "device size = ${deviceList.size}")
            // toMutableList copies the possibly capped slice, so the adapter gets its own list.
            mUploadDeviceAdapter.setNewInstance(deviceList.toMutableList())
            binding.deviceInfoLl.feedbackDeviceInfo.visibility = View.VISIBLE
        } else {
            binding.deviceInfoLl.feedbackDeviceInfo.visibility = View.GONE
        }
    }

    private fun getDialogContentView(
        itemList: List<GroupItem>,
        dialogType: String
    ): View {
        // Inflated without a parent because AlertDialog.setView attaches it.
        val view = layoutInflater.inflate(R.layout.support_dialog_select, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.dialog_select_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The divider drawable comes from a color resource. If it resolves to null,
        // DividerItemDecoration keeps its default drawable.
        val drawable = ContextCompat.getDrawable(this, R.color.magic_support_color_divider_horizontal)
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        recyclerView.addItemDecoration(decoration)
        // The committed pick is marked in the list before the adapter is built, so the first open
        // shows it.
        reloadSelection(itemList, dialogType)
        if ("dialogQuestionType" == dialogType) {
            dialogQuestionAdapter =
                DialogSelectAdapter(this, true, itemList) {
                    this.clearSelection(itemList, it)
                    this.questionGroupItem = it
                    if (it.isSelect) {
                        this.setSelectionPos(itemList, it.id)
                    } else {
                        this.clearSelectionPos(itemList, it.id)
                    }
                    dialogQuestionAdapter?.updateData(itemList)
                }
            recyclerView.adapter = dialogQuestionAdapter
        } else if ("dialogSuggestionType" == dialogType) {
            dialogSuggestionAdapter =
                DialogSelectAdapter(this, true, itemList) {
                    this.clearSelection(itemList, it)
                    this.suggestionGroupItem = it
                    if (it.isSelect) {
                        this.setSelectionPos(itemList, it.id)
                    } else {
                        this.clearSelectionPos(itemList, it.id)
                    }
                    dialogSuggestionAdapter?.updateData(itemList)
                }
            recyclerView.adapter = dialogSuggestionAdapter
        } else {
            dialogFrequencyAdapter =
                DialogSelectAdapter(this, true, itemList) {
                    this.clearSelection(itemList, it)
                    this.frequencyGroupItem = it
                    if (it.isSelect) {
                        this.setSelectionPos(itemList, it.id)
                    } else {
                        this.clearSelectionPos(itemList, it.id)
                    }
                    dialogFrequencyAdapter?.updateData(itemList)
                }
            recyclerView.adapter = dialogFrequencyAdapter
        }
        // Without an item animator, each updateData redraw changes marks at once, with no change
        // animation.
        recyclerView.itemAnimator = null
        return view
    }

    private fun getDialog(
        context: Context,
        view: View,
        title: String,
        dialogType: String
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        // OK goes to onDialogConfirm and the negative button to onDialogSelectionSaved. The dialog
        // stays cancelable, so back or an outside tap closes it without calling either.
        return builder.setTitle(title)
            .setView(view)
            .setPositiveButton(getString(R.string.support_ok)) { dialog, which ->
                onDialogConfirm(dialogType, this@FeedbackActivity, dialog, which)
            }
            .setNegativeButton(getString(R.string.support_search_cancel)) { dialog, which ->
                onDialogSelectionSaved(dialogType, this@FeedbackActivity, dialog, which)
            }
            .create()
    }

    private fun reloadSelection(
        list: List<GroupItem>,
        dialogType: String
    ) {
        // Question and suggestion lists can be nested, so they go through setSelectionPos. The
        // frequency list is flat and is matched by id directly.
        if ("dialogQuestionType" == dialogType) {
            setSelectionPos(list, questionGroupItemSelected?.id)
        } else if ("dialogSuggestionType" == dialogType) {
            setSelectionPos(list, suggestionGroupItemSelected?.id)
        } else {
            for (groupItem in list) {
                if (groupItem.id == frequencyGroupItemSelected?.id) {
                    groupItem.isSelect = true
                }
            }
        }
    }

    private fun setSelectionPos(
        list: List<GroupItem>,
        currentGroupId: String?
    ) {
        // A dashed id names a child of the group whose id is the text before the first dash. For
        // example, "2-3" expands group "2" and marks its child "2-3", while "2" alone marks only
        // the top-level item "2". Only one level of children is searched.
        var parentId: String? = null
        if (!currentGroupId.isNullOrEmpty() && currentGroupId.contains("-")) {
            parentId = currentGroupId.split("-")[0]
        }
        for (groupItem in list) {
            if (groupItem.id == parentId) {
                groupItem.isExpanded = true
                groupItem.childItems?.forEach {
                    if (it.id == currentGroupId) {
                        it.isSelect = true
                    }
                }
            }
            if (groupItem.id == currentGroupId) {
                groupItem.isSelect = true
            }
        }
    }

    private fun clearSelection(
        list: List<GroupItem>,
        currentGroupItem: GroupItem? = null
    ) {
        for (groupItem in list) {
            // An item matching currentGroupItem's id is skipped together with its subtree, so its
            // children keep their marks. With the default null, each item whose id is non-null is
            // cleared at every depth.
            if (groupItem.id != currentGroupItem?.id) {
                groupItem.isSelect = false
                val groupList = groupItem.childItems
                if (groupList != null) {
                    clearSelection(groupList, currentGroupItem)
                }
            }
        }
    }

    private fun clearSelectionPos(
        list: List<GroupItem>,
        currentGroupId: String?
    ) {
        // Stops at the first hit. A top-level id match is unmarked; otherwise the first group
        // whose direct children contain the id has that child unmarked.
        for (groupItem in list) {
            if (groupItem.id == currentGroupId) {
                groupItem.isSelect = false
                break
            } else {
                val groupList = groupItem.childItems
                if (groupList.isNullOrEmpty()) {
                    continue
                } else {
                    var childGroupItem = groupList.find {
                        it.id == currentGroupId
                    }
                    if (childGroupItem == null) {
                        continue
                    } else {
                        childGroupItem.isSelect = false
                        break
                    }
                }
            }
        }
    }

    private fun initFrequency() {
        // The frequency dialog is built only when the row is shown; otherwise dialogFrequency
        // stays null.
        if (CoreManager.questionConfig?.isFrequencyShow == true) {
            val list = mutableListOf(
                GroupItem("1", getString(R.string.support_sdk_rare)),
                GroupItem("2", getString(R.string.support_sdk_often)),
                GroupItem("3", getString(R.string.support_sdk_always))
            )
            val view = getDialogContentView(list, "dialogFrequencyType")
            dialogFrequency = getDialog(
                this, view,
                getString(R.string.support_sdk_question_frequency), "dialogFrequencyType"
            )
        } else {
            binding.frequencyOfOccurrenceLl.problemProbability.visibility = View.GONE
        }
    }

    /**
     * switch between exception and recommended page
     */
    private fun switchPage(isExceptionSelect: Boolean) {
        if (isExceptionSelect) {
            changeFunctionExceptionPage()
        } else {
            changeFunctionSuggestionPage()
        }
        dealWithSubmitBtnState()
    }

    /**
     * 切换为异常反馈页面
     */
    private fun changeFunctionExceptionPage() {
        // Every row is recomputed from questionConfig on each switch, so returning from the
        // suggestion page restores the rows that page hid.
        binding.divider1.visibility = if (CoreManager.questionConfig
                ?.isCustomerServiceShow == true
        )
            View.GONE
        else
            View.VISIBLE
        binding.yoyoServiceLl.yoyoService.visibility = if (CoreManager.questionConfig
                ?.isCustomerServiceShow == true
        )
            View.VISIBLE
        else
            View.GONE
        binding.problemTypeLl.problemType.visibility = if (CoreManager.questionConfig
                ?.types.isNullOrEmpty()
        ) View.GONE else View.VISIBLE
        binding.dividerType.visibility = if (CoreManager.questionConfig
                ?.types.isNullOrEmpty()
        ) View.GONE else View.VISIBLE
        binding.suggestionTypeLl.suggestionType.visibility = View.GONE
        binding.attachLl.tvAttachId.visibility = if (CoreManager.questionConfig
                ?.isAttachMust == true
        ) View.VISIBLE else View.GONE
        binding.attachLl.attachIdDivide.visibility = if (CoreManager.questionConfig
                ?.isAttachMust == true
        ) View.VISIBLE else View.GONE
        if (CoreManager.questionConfig?.isAttachMust == true) {
            binding.attachLl.problemAttach.contentDescription =
                "${getString(R.string.support_sdk_upload_attached_title)}," +
                        "${getString(R.string.support_accessibility_must)}," +
                        String.format(getString(R.string.support_log_upload_sub_title_pic_tips), 4, 100)
        } else {
            binding.attachLl.problemAttach.contentDescription =
                "${getString(R.string.support_sdk_upload_attached_title)}," +
                        String.format(getString(R.string.support_log_upload_sub_title_pic_tips), 4, 100)

        }
        binding.attachLl.problemAttach.visibility = if (CoreManager.questionConfig
                ?.isAttachShow == true
        ) View.VISIBLE else View.GONE
        binding.openLogLl.feedbackLog.visibility = View.VISIBLE
        binding.dividerLog.visibility = View.VISIBLE
        binding.frequencyOfOccurrenceLl.problemProbability.visibility = if (CoreManager.questionConfig
                ?.isFrequencyShow == true
        ) View.VISIBLE else View.GONE
        binding.dividerProbability.visibility = if (CoreManager.questionConfig
                ?.isFrequencyShow == true
        ) View.VISIBLE else View.GONE
        binding.contactInfoLl.feedbackContact.visibility = if (CoreManager.questionConfig?.isContactShow == true
        ) View.VISIBLE else View.GONE
        binding.contactInfoLl.tvContactId.visibility = if (CoreManager.questionConfig
                ?.isContactMust == true
        ) View.VISIBLE else View.GONE
        // Device row visibility follows the current devices list on every switch.
        binding.deviceInfoLl.feedbackDeviceInfo.visibility = if (devices.isEmpty()) View.GONE else View.VISIBLE
        topBarEndTitle?.visibility = View.VISIBLE
        // Set after the visibility changes, and switchPage then runs dealWithSubmitBtnState, which
        // reads this flag.
        isSelectError = true
    }

    /**
     * 切换为功能建议页面
     */
    private fun changeFunctionSuggestionPage() {
        // The suggestion page hides the customer service, log, frequency, contact and device rows
        // and the record title, whatever the configs say.
        binding.divider1.visibility = View.VISIBLE
        binding.yoyoServiceLl.yoyoService.visibility = View.GONE
        binding.problemTypeLl.problemType.visibility = View.GONE
        binding.suggestionTypeLl.suggestionType.visibility = if (CoreManager.suggestionConfig
                ?.types.isNullOrEmpty()
        ) View.GONE else View.VISIBLE
        binding.dividerType.visibility = if (CoreManager.suggestionConfig
                ?.types.isNullOrEmpty()
        ) View.GONE else View.VISIBLE
        // Attachment marker and row follow suggestionConfig here, so the same picked files may be
        // required on one page and optional on the other.
        binding.attachLl.tvAttachId.visibility = if (CoreManager.suggestionConfig
                ?.isAttachMust == true
        ) View.VISIBLE else View.GONE
        binding.attachLl.attachIdDivide.visibility = if (CoreManager.suggestionConfig
                ?.isAttachMust == true
        ) View.VISIBLE else View.GONE
        if (CoreManager.suggestionConfig?.isAttachMust == true) {
            binding.attachLl.problemAttach.contentDescription =
                "${getString(R.string.support_sdk_upload_attached_title)}," +
                        "${getString(R.string.support_accessibility_must)}," +
                        String.format(getString(R.string.support_log_upload_sub_title_pic_tips), 4, 100)
        } else {
            binding.attachLl.problemAttach.contentDescription =
                "${getString(R.string.support_sdk_upload_attached_title)}," +
                        String.format(getString(R.string.support_log_upload_sub_title_pic_tips), 4, 100)

        }
        binding.attachLl.problemAttach.visibility = if (CoreManager.suggestionConfig
                ?.isAttachShow == true
        ) View.VISIBLE else View.GONE
        binding.openLogLl.feedbackLog.visibility = View.GONE
        binding.frequencyOfOccurrenceLl.problemProbability.visibility = View.GONE
        binding.dividerLog.visibility = View.GONE
        binding.dividerProbability.visibility = View.GONE
        binding.contactInfoLl.feedbackContact.visibility = View.GONE
        binding.deviceInfoLl.feedbackDeviceInfo.visibility = View.GONE

        topBarEndTitle?.visibility = View.GONE
        isSelectError = false
    }

    /**
     * 对无法提交按钮状态按需添加逻辑
     */
    fun dealWithSubmitBtnState() {
        // Each caller that changes a gating field, such as text, a picker, files or the page,
        // calls this to recompute the button.
        if (isSelectError) {
            dealWithExceptionPageBtnState()
        } else {
            dealWithSuggestionPageBtnState()
        }
    }

    private fun dealWithExceptionPageBtnState() {
        // On the problem page, all of these must hold: a type is chosen when types are configured;
        // when attachments are shown and required, there is at least one file besides the
        // adapter's placeholder; when contact is shown and required, its trimmed text is not
        // empty. For example, a required attachment with only the placeholder gives size 1, so the
        // button is disabled, while one picture gives size 2 and moves on to the contact check.
        if (CoreManager.questionConfig?.types.isNullOrEmpty()) {
            if (CoreManager.questionConfig?.isAttachShow == true && CoreManager.questionConfig
                    .isAttachMust
            ) {
                if (fileAdapter.getDatas() == null || fileAdapter.getDatas().size == 1) { //FileListAdapter当中有一个默认展示的+
                    binding.btnLogSubmit.setEnabled(false)
                } else {
                    if (CoreManager.questionConfig?.isContactShow == true && CoreManager.questionConfig.isContactMust) {
                        if (binding.contactInfoLl.contactInputEt.getText().isNullOrEmpty() || binding.contactInfoLl.contactInputEt.getText()
                                .toString().trim().isEmpty()
                        ) {
                            binding.btnLogSubmit.setEnabled(false)
                        } else {
                            binding.btnLogSubmit.setEnabled(true)
                        }
                    } else {
                        binding.btnLogSubmit.setEnabled(true)
                    }
                }
            } else if (CoreManager.questionConfig?.isContactShow == true && CoreManager.questionConfig.isContactMust) {
                if (binding.contactInfoLl.contactInputEt.getText().isNullOrEmpty() || binding.contactInfoLl.contactInputEt.getText()
                        .toString().trim().isEmpty()
                ) {
                    binding.btnLogSubmit.setEnabled(false)
                } else {
                    binding.btnLogSubmit.setEnabled(true)
                }
            } else {
                binding.btnLogSubmit.setEnabled(true)
            }
            // The return skips the type check, which only applies when types are configured.
            return
        }
        if (binding.problemTypeLl.problemTypeCheck.getText().isNullOrEmpty()) {
            binding.btnLogSubmit.setEnabled(false)
        } else {
            if (CoreManager.questionConfig?.isAttachShow == true && CoreManager.questionConfig
                    .isAttachMust
            ) {
                if (fileAdapter.getDatas() == null || fileAdapter.getDatas().size == 1) { //FileListAdapter当中有一个默认展示的+
                    binding.btnLogSubmit.setEnabled(false)
                } else {
                    if (CoreManager.questionConfig?.isContactShow == true && CoreManager.questionConfig.isContactMust) {
                        if (binding.contactInfoLl.contactInputEt.getText().isNullOrEmpty() || binding.contactInfoLl.contactInputEt.getText()
                                .toString().trim().isEmpty()
                        ) {
                            binding.btnLogSubmit.setEnabled(false)
                        } else {
                            binding.btnLogSubmit.setEnabled(true)
                        }
                    } else {
                        binding.btnLogSubmit.setEnabled(true)
                    }
                }
            } else if (CoreManager.questionConfig?.isContactShow == true && CoreManager.questionConfig.isContactMust) {
                if (binding.contactInfoLl.contactInputEt.getText().isNullOrEmpty() || binding.contactInfoLl.contactInputEt.getText()
                        .toString().trim().isEmpty()
                ) {
                    binding.btnLogSubmit.setEnabled(false)
                } else {
                    binding.btnLogSubmit.setEnabled(true)
                }
            } else {
                binding.btnLogSubmit.setEnabled(true)
            }
        }
    }

    private fun dealWithSuggestionPageBtnState() {
        // The suggestion page checks only the type, when configured, and a required attachment.
        // Contact is never checked, since that row is hidden on this page.
        if (CoreManager.suggestionConfig?.types.isNullOrEmpty()) {
            if (CoreManager.suggestionConfig?.isAttachShow == true && CoreManager.suggestionConfig
                    .isAttachMust
            ) {
                if (fileAdapter.getDatas() == null || fileAdapter.getDatas().size == 1) { //FileListAdapter当中有一个默认展示的+
                    binding.btnLogSubmit.setEnabled(false)
                } else {
                    binding.btnLogSubmit.setEnabled(true)
                }
            } else {
                binding.btnLogSubmit.setEnabled(true)
            }
            return
        }
        if (binding.suggestionTypeLl.suggestionTypeCheck.getText().isNullOrEmpty()) {
            binding.btnLogSubmit.setEnabled(false)
        } else {
            if (CoreManager.suggestionConfig?.isAttachShow == true && CoreManager.suggestionConfig
                    .isAttachMust
            ) {
                if (fileAdapter.getDatas() == null || fileAdapter.getDatas().size == 1) { //FileListAdapter当中有一个默认展示的+
                    binding.btnLogSubmit.setEnabled(false)
                } else {
                    binding.btnLogSubmit.setEnabled(true)
                }
            } else {
                binding.btnLogSubmit.setEnabled(true)
            }
        }
    }



    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Keys must match those written in onSaveInstanceState. A missing key gives null for
            // the picks, false for the booleans and -1 or 0 for the ints.
            questionGroupItemSelected = savedInstanceState.getParcelable("questionType")
            binding.problemTypeLl.problemTypeCheck.text = questionGroupItemSelected?.title
            suggestionGroupItemSelected = savedInstanceState.getParcelable("suggestionType")
            binding.suggestionTypeLl.suggestionTypeCheck.text = suggestionGroupItemSelected?.title
            frequencyGroupItemSelected = savedInstanceState.getParcelable("frequencyType")
            // Frequency text is rebuilt from the id. An id outside "1" to "3" leaves the text
            // unchanged.
            restoreSelectedFrequency(frequencyGroupItemSelected)
            isFirstCloseLog = savedInstanceState.getBoolean("isClickLog")
            isSelectError = savedInstanceState.getBoolean("isSelectError")
            // Applies the saved page and, through switchPage, rechecks the submit rules against
            // the restored texts.
            switchPage(isSelectError)
            val fileList =
                savedInstanceState.getParcelableArrayList<Uri?>("imgList")
            val selectPos = savedInstanceState.getInt("devicePos", -1)
            val dialogSelectPos = savedInstanceState.getInt("deviceDialogPos", -1)
            // A saved file list replaces the adapter contents. A missing or empty list keeps what
            // the adapter has.
            if (!fileList.isNullOrEmpty()) {
                fileAdapter.clearAll()
                fileAdapter.updateDataSet(fileList, 1)
            }
            mUploadDeviceAdapter.selectPosition = selectPos
            mUploadDeviceAdapter.notifyDataSetChanged()
            mDialogDeviceAdapter.selectPosition = dialogSelectPos
            mDialogDeviceAdapter.notifyDataSetChanged()
            // -1 means no device was picked, and the label reverts to "more devices".
            val selectDevice = if (selectPos == -1) {
                null
            } else {
                devices[selectPos]
            }
            if (selectDevice == null) {
                setMore()
            } else {
                setDeviceName(selectDevice)
            }
            uploadFlag = savedInstanceState.getInt("isUploading", 0)
            // A restored running upload keeps the form locked. The task gets this new instance as
            // its holder, so its result reaches this activity's viewUpdate.
            if (uploadFlag == 1) {
                contentEditable(false)
                uploadTask = savedInstanceState.getParcelable<LogUploadTask>("uploadTask")
                    ?.also {
                        it.setActivityHolder(this)
                    }
            }
            // The spoken labels are rebuilt from the restored texts, because the defaults set in
            // initListener use only the hints.
            restoreTalkBack()
        }
    }

    private fun restoreTalkBack() {
        // Restored labels follow the same pattern onDialogConfirm writes: row name, required
        // marker, then the chosen text formatted into support_select_device.
        if (!binding.problemTypeLl.problemTypeCheck.text.isNullOrEmpty()) {
            binding.problemTypeLl.problemType.contentDescription =
                "${binding.problemTypeLl.problemTypeName.text},${getString(R.string.support_accessibility_must)}," +
                        String.format(getString(R.string.support_select_device), AccessibilityUtils.singleSpeechNumber(binding.problemTypeLl.problemTypeCheck.text.toString()))
        }
        if (!binding.suggestionTypeLl.suggestionTypeCheck.text.isNullOrEmpty()) {
            binding.suggestionTypeLl.suggestionType.contentDescription =
                "${binding.suggestionTypeLl.suggestionTypeName.text},${getString(R.string.support_accessibility_must)}," +
                        String.format(getString(R.string.support_select_device), AccessibilityUtils.singleSpeechNumber(binding.suggestionTypeLl.suggestionTypeCheck.text.toString()))
        }
        if (!binding.frequencyOfOccurrenceLl.problemProbabilityCheck.text.isNullOrEmpty()) {
            binding.frequencyOfOccurrenceLl.problemProbability.contentDescription =
                "${binding.frequencyOfOccurrenceLl.problemProbabilityName.text}," +
                        String.format(getString(R.string.support_select_device), binding.frequencyOfOccurrenceLl.problemProbabilityCheck.text.toString())
        }
    }

    private fun restoreSelectedFrequency(groupItemSelected: GroupItem?) {
        // The ids "1", "2" and "3" match the options built in initFrequency and in the frequency
        // row listener.
        groupItemSelected?.id?.let {
            when(it){
                "1"->{
                    binding.frequencyOfOccurrenceLl.problemProbabilityCheck.text = getString(R.string.support_sdk_rare)
                }
                "2"->{
                    binding.frequencyOfOccurrenceLl.problemProbabilityCheck.text = getString(R.string.support_sdk_often)
                }
                "3"->{
                    binding.frequencyOfOccurrenceLl.problemProbabilityCheck.text = getString(R.string.support_sdk_always)
                }
            }
        }
    }

    /**
     * 组装上传信息，启动异步任务LogUploadTask进行日志上传
     */
    private fun upload() {
        // LinkedHashMap keeps attachments in adapter order, and null adapter entries are skipped.
        // When no real path resolves, the file is named "attachmentFile_" plus the current
        // milliseconds.
        val pics: MutableMap<Uri, File> = LinkedHashMap()
        for (uri in fileAdapter.getDatas()) {
            if (uri != null) {
                var path = AppLogUtils.getRealPath(this, uri)
                if (TextUtils.isEmpty(path)) {
                    path = "attachmentFile_" + System.currentTimeMillis()
                }
                val file = File(path)
                pics[uri] = file
            }
        }
        val list = ArrayList<File>()
        val path: String = externalCacheDir?.absolutePath ?: ""
        val logPath = SupportSDK.getLogPath()
        // The SDK log file is added only when its path is set and differs from the app's external
        // cache directory path. When there is no cache directory, an empty path is used for that
        // comparison.
        if (logPath != null && logPath != path) {
            val file = File(logPath)
            list.add(file)
        }
        // The log is dropped when the switch is off or the suggestion page is active.
        if (!binding.openLogLl.switchLog.isChecked()|| !isSelectError) list.clear()

        // Attachments are dropped when the active page's config hides them, even if files were
        // picked while the other page was showing.
        if (!isUploadAttach())
            pics.clear()
        // State 1 and the lock are set before the task exists, so back pressed from here on opens
        // the interrupt dialog.
        uploadFlag = 1
        contentEditable(false)
        uploadTask = LogUploadTask(applicationContext, this,list,pics)
        uploadTask?.run {
            // The device is null when none was picked in the inline grid. The timestamp and
            // description are taken at submit time.
            setUploadParams(getSelectDevice(),System.currentTimeMillis(),binding.describeLl.feedbackDetails.text.toString())
            setNewUploadParams(getNewUploadParams())
            execute()
        }
    }

    /**
     * 根据日志上传选择的设备修改文字即更多文字
     */
    fun changeMoreText() {
        // The label shows the picked device's name in the accent color, or "more devices" in the
        // secondary color when nothing is picked.
        val selectDevice = getSelectDevice()
        //当选择某设备上传日志后，收起布局文字变化
        if (selectDevice == null) {
            setMore()
        } else {
            setDeviceName(selectDevice)
        }

    }



    private fun isUploadAttach(): Boolean {
        // Attachments go up only when the active page's config shows the attachment row.
        if (isSelectError && CoreManager.questionConfig?.isAttachShow == true) return true
        if (!isSelectError && CoreManager.suggestionConfig?.isAttachShow == true) return true
        return false
    }


    private fun isNeedToast(): Boolean {
        // Returns true, which blocks submit with a toast, only when the active page requires a
        // description and the trimmed text is shorter than 10 characters. For example, "  too
        // short " trims to 9 characters and is blocked. An optional description never blocks.
        if (isSelectError) { //判断可选还是必选
            if (CoreManager.questionConfig?.isDescribeMust == true) {
                if (binding.describeLl.feedbackDetails.text.isNullOrEmpty() || binding.describeLl.feedbackDetails.text.toString().trim().length < 10) {
                    return true
                }
            }
        } else {
            if (CoreManager.suggestionConfig?.isDescribeMust == true) {
                if (binding.describeLl.feedbackDetails.text.isNullOrEmpty() || binding.describeLl.feedbackDetails.text.toString().trim().length < 10) {
                    return true
                }
            }
        }
        return false
    }

    private fun contentEditable(editable: Boolean) {
        // Locks or unlocks every input, the picker rows and the attachment adapter, and shows the
        // progress view while locked. Unlocking enables the submit button directly, without
        // rechecking the submit rules.
        topBarEndTitle?.isEnabled = editable
        binding.btnLogSubmit.setEnabled(editable)
        binding.yoyoServiceLl.yoyoTips.setEnabled(editable)
        binding.functionTypeLl.radioError.setEnabled(editable)
        binding.functionTypeLl.radioSuggest.setEnabled(editable)
        binding.problemTypeLl.problemType.setEnabled(editable)
        binding.suggestionTypeLl.suggestionType.setEnabled(editable)
        binding.openLogLl.switchLog.setEnabled(editable)
        binding.frequencyOfOccurrenceLl.problemProbability.setEnabled(editable)
        binding.describeLl.feedbackDetails.setEnabled(editable)
        binding.deviceInfoLl.deviceMore.setEnabled(editable)
        binding.contactInfoLl.contactInputEt.setEnabled(editable)
        fileAdapter.setEditable(if (editable) 1 else 0)
        binding.feedbackUploadingProgress.visibility = if (editable) View.GONE else View.VISIBLE
    }

    override fun viewUpdate(result: MutableList<Any>?, o: Class<*>?) {
        // The result is stored and the form unlocked before branching, so the interrupt listener
        // can pass it to viewUpdate again.
        uploadRes = result
        uploadFlag = 2
        contentEditable(true)
        // Success requires a non-empty result whose first element is the String "success". Any
        // other result, including null or empty, counts as a failure.
        if (result.isNullOrEmpty() == false && result[0] != null && result[0] is String && "success" == result[0]) {
            // submitted
            setUploadResult(true)
            Toast.makeText(
                applicationContext,
                resources.getString(R.string.support_submit_success),
                Toast.LENGTH_SHORT
            )
                .show()
            // On success the activity closes; on failure the form stays open with its contents for
            // another try.
            finish()
        } else { // error
            // not submitted
            setUploadResult(false)
            ToastUtils.setContext(applicationContext)
            // The failure message depends on whether a network is available.
            if(NetworkUtil.isNetworkAvailable(this)){
                ToastUtils.show(resources.getString(R.string.support_log_submit_fail_with_account))
            }else{
                ToastUtils.show(resources.getString(R.string.support_log_submit_fail))
            }
        }
    }

    private fun setUploadResult(isSuccess: Boolean) {
        // The SDK's registered callback, if any, gets the description on success and an empty
        // string on failure.
        SupportSDK.getNotifyUploadResult()?.result(
            isSuccess,
            if (isSuccess) binding.describeLl.feedbackDetails.text.toString() else ""
        )
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On each ACTION_DOWN, ViewUtils decides from the focused view and the touch whether to
        // hide the keyboard. When it does, both focus flags are cleared, so a later configuration
        // change will not refocus a field.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            val v = currentFocus
            if (ViewUtils.isShouldHideKeyboard(v, ev)) {
                v?.let {
                    ViewUtils.hideKeyboard(it)
                }
                isContactFocused = false
                isProbDesFocused = false
            }
        }

        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // Same rule as clickBack, but it falls back to the default back handling instead of
        // finish.
        if (uploadFlag == 1) {
            uploadFlag = 3
            interruptUploadDialog()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * 显示日志上传过程中用户点击关闭按钮时的对话框
     */
    private fun interruptUploadDialog() {
        val bundle = Bundle()
        try {
            // Arguments for SupportDialogFragment: dialog type 1, the message, both button labels
            // and the listener as a Serializable. If putting them throws, the fragment is still
            // shown with whatever was stored.
            bundle.putInt("type", 1)
            bundle.putString(
                "message",
                getString(R.string.support_log_upload_interrupt_message)
            )
            bundle.putString("yes", getString(R.string.support_exit))
            bundle.putString("no", getString(R.string.support_search_cancel))
            bundle.putSerializable("listener", UploadInterruptDialogButtonListener(this))
        } catch (e: BadParcelableException) {
            Log.e(TAG, "showMagicDialog: bundle catch BadParcelableException!")
        }
        val dialog = SupportDialogFragment()
        dialog.arguments = bundle
        dialog.show(fragmentManager, "Dialog-Exit-Upload")
    }

    /**
     * Serializable so it can be passed through the dialog fragment's argument bundle; the
     * activity reference is transient and is not written when the bundle is serialized.
     */
    class UploadInterruptDialogButtonListener(activity: FeedbackActivity) :
        DialogInterface.OnClickListener, Serializable {
        @Transient
        private var act: FeedbackActivity? = activity
        /**
         * The positive button cancels the task, unlocks the form and sets state 4. The negative
         * button returns state 3 to 1, so the upload counts as running again.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            val act = act ?: return
            when (which) {
                AlertDialog.BUTTON_POSITIVE -> {
                    if (act.uploadTask != null) {
                        act.uploadTask?.cancel(true)
                    }

                    act.contentEditable(true)
                    act.uploadFlag = 4
                }
                AlertDialog.BUTTON_NEGATIVE -> {
                    if (act.uploadFlag == 3) act.uploadFlag = 1
                }
            }
            // If the upload finished while this dialog was open, viewUpdate has set state 2, and
            // the stored result is passed to viewUpdate again here.
            if (act.uploadFlag == 2) {
                act.viewUpdate(act.uploadRes, null)
            }
        }
    }

    private fun setDeviceName(device: Device) {
        // The device name is formatted into support_select_device and drawn in the accent color.
        binding.deviceInfoLl.tvMore.text =
            String.format(resources.getString(R.string.support_select_device), device.prdName)
        binding.deviceInfoLl.tvMore.setTextColor(
            resources.getColor(R.color.magic_support_accent_selected_device)
        )
    }

    internal fun setDialogButtonStatus() {
        // OK is disabled and grayed while the sheet's adapter has no pick (-1). It is enabled with
        // the normal background otherwise.
        if (mDialogDeviceAdapter.selectPosition == -1) {
            deviceBinding.dialogOk.isEnabled = false
            deviceBinding.dialogOk.background = getDrawable(R.drawable.common_gray_button_bg)
        } else {
            deviceBinding.dialogOk.isEnabled = true
            deviceBinding.dialogOk.background = getDrawable(R.drawable.common_buttton_bg)
        }
    }
    private fun setMore() {
        binding.deviceInfoLl.tvMore.text = resources.getString(R.string.support_more_devices)
        binding.deviceInfoLl.tvMore.setTextColor(resources.getColor(R.color.magic_color_text_secondary))
    }

    private fun getSelectDevice(): Device? {
        // The position indexes into a fresh read of devices. -1 means no device.
        val selectPosition = mUploadDeviceAdapter.selectPosition
        return if (selectPosition == -1) null else devices[selectPosition]
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // restoreState runs again here with the same bundle that onCreate already applied.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Every key here must match a read in restoreState. uploadTask is written as null when no
        // upload was started.
        super.onSaveInstanceState(outState)
        outState.putParcelable("questionType", questionGroupItemSelected)
        outState.putParcelable("suggestionType", suggestionGroupItemSelected)
        outState.putParcelable("frequencyType", frequencyGroupItemSelected)
        outState.putBoolean("isClickLog", isFirstCloseLog)
        outState.putBoolean("isSelectError", isSelectError)
        outState.putParcelableArrayList("imgList", getFileList())
        outState.putInt("devicePos", mUploadDeviceAdapter.selectPosition)
        outState.putInt("deviceDialogPos", mDialogDeviceAdapter.selectPosition)
        outState.putInt("isUploading", uploadFlag)
        outState.putParcelable("uploadTask", uploadTask)
    }


    private fun getFileList(): ArrayList<Uri?> {
        // Null entries are removed from the list getDatas returned, and that list is then returned
        // cast to ArrayList. The cast throws if it is another list type.
        if(fileAdapter.getDatas().size == 0){
            return ArrayList()
        }
        val dataList = fileAdapter.getDatas()
        val itemIterator = dataList.iterator()
        //去除可能存在的null值
        while (itemIterator.hasNext()) {
            val item = itemIterator.next()
            if (item == null) {
                itemIterator.remove()
            }
        }
        Log.e("onSaveInstanceState", "dataList = $dataList")
        return dataList as ArrayList<Uri?>
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 2 is only logged. Code 1 adds the picked images and rechecks the submit
            // rules, since a required attachment gates the button.
            2 -> { //日志文件夹选择
                Log.d(TAG, "${resultCode}  ${data?.data}")
            }
            1 -> { //相册选择的图片
                updateImageData(data)
                dealWithSubmitBtnState()
            }
            else -> {
                Log.e(TAG, "unknown request code${requestCode}")
            }
        }
    }

    private fun updateImageData(data: Intent?) {
        // runCatching turns any exception during the pick into a log line, leaving the file list
        // as it was.
        Result.runCatching {
            over100FileNum = 0
            var result: MutableList<Uri>? = null
            if (data != null) {
                val clipData = data.clipData
                if (clipData != null) { // 处理多选情况
                    result = getClipDataUriList(clipData)
                }
                val dataString = data.dataString
                // When both clipData and dataString are present, the single URI replaces the
                // multi-select result, so clipData items are discarded; the single URI also gets
                // the prefix check and the size check.
                if (dataString != null) { // 处理单选情况
                    val uri: Uri = dataString.toUri()
                    result = mutableListOf(uri)
                    // The loop walks backward, so removeAt never shifts an item that has not been
                    // visited yet.
                    var i = result.size
                    while (i > 0) {
                        val item = result[--i]
                        val uriStr = item.toString()
                        if (imagesSecurityCheck(uriStr)) {
                            Log.d(TAG, "result = $item" + "index:" + i)
                            result.removeAt(i)
                        } else if (isOver100Mb(item)) {
                            over100FileNum += 1
                            result.removeAt(i)
                        }
                    }
                }
                // The size toast appears only when at least one file was over the limit. Files
                // rejected by the prefix check are dropped without a toast.
                if (result != null && over100FileNum > 0) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.support_filesize_limit, 100),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Files are added only when at least one survived the filters.
                if (!result.isNullOrEmpty()) {
                    fileAdapter.updateDataSet(result, 1)
                }
            }
        }.onFailure {
            Log.e(TAG, "getResult data error:$it")
        }
    }

    private fun isOver100Mb(uri: Uri): Boolean {
        return try {
            // The limit is 104857600 bytes, which is 100 × 1024 × 1024, and the test is strictly
            // greater, so a file of exactly that size is kept. use closes the descriptor. A null
            // descriptor or a missing file counts as not over the limit.
            contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize > 104857600L } ?: false
        } catch (e: FileNotFoundException) {
            false
        }
    }

    private fun imagesSecurityCheck(data:String):Boolean {
        val selectImages: ArrayList<String> = ArrayList<String>()
        val securityImages: ArrayList<String> = ArrayList<String>()
        selectImages.add("content://media")
        selectImages.add("content://com.google.android.apps.photos.contentprovider")
        selectImages.add("content://com.miui.gallery")
        selectImages.add("content://com.android.fileexplorer.myprovider")
        selectImages.add("content://com.mi.android.globalFileexplorer.myprovider")
        for (i in selectImages.indices) {
            if(!data.startsWith(selectImages[i])) {
                securityImages.add(selectImages[i])
            }
        }
        return securityImages.size >= selectImages.size
    }

    private fun getClipDataUriList(clipData: ClipData): MutableList<Uri> {
        // Capacity is set to the item count. Skipped items just leave the list shorter.
        val uriList: MutableList<Uri> = ArrayList(clipData.itemCount)
        for (i in 0 until clipData.itemCount) {
            val clipDataItem: ClipData.Item? = clipData.getItemAt(i)
            if (clipDataItem == null || clipDataItem.uri == null) {
                continue
            }
            if(imagesSecurityCheck(clipDataItem.uri.toString())){
                continue
            }
            // For each item: skip a missing URI, skip a prefix-rejected URI, count and skip a file
            // over 100 MB, and skip it when the file is not found. A null descriptor also leaves
            // the item out.
            val resolver = this.contentResolver ?: continue
            var descriptor: ParcelFileDescriptor? = null
            try {
                descriptor =
                    resolver.openFileDescriptor(clipDataItem.uri, "r")
                if (descriptor != null) {
                    if (descriptor.statSize > 104857600L) {
                        over100FileNum += 1
                        continue
                    }
                    uriList.add(clipDataItem.uri)
                }
            } catch (e: FileNotFoundException) {
                Log.w(
                    TAG, "get file size error : file not found exception, "
                            + clipDataItem.uri
                )
            } finally {
                // finally also runs on the continue above, so the descriptor is closed on every
                // path.
                if (descriptor != null) {
                    try {
                        descriptor.close()
                    } catch (e: IOException) {
                        Log.w(TAG, "descriptor close failed ")
                    }
                }
            }
        }
        return uriList
    }

    private fun getNewUploadParams(): NewUploadParams {
        val newUploadParams = NewUploadParams()
        // question and problemDesc both get the description text. operationType is "log" on the
        // problem page and "issue" on the suggestion page.
        newUploadParams.question = binding.describeLl.feedbackDetails.text.toString()
        newUploadParams.occurredTime = System.currentTimeMillis()
        newUploadParams.problemDesc = binding.describeLl.feedbackDetails.text.toString()
        newUploadParams.operationType = if (isSelectError) "log" else "issue"
        newUploadParams.problemType =
            if (isSelectError) questionGroupItemSelected?.parentTitle else suggestionGroupItemSelected?.parentTitle
        newUploadParams.frequency =
            if (isSelectError) binding.frequencyOfOccurrenceLl.problemProbabilityCheck.text.toString() else ""
        newUploadParams.contactInformation =
            if (isSelectError) binding.contactInfoLl.contactInputEt.text.toString() else ""
        newUploadParams.appVersion =
            AppLogUtils.appVersionWithPkgName(applicationContext)
        newUploadParams.devInfo.app_version =
            AppLogUtils.appVersionWithPkgName(applicationContext)
        return newUploadParams
    }

    /**
     * 确定点击时调用的内容
     */
    fun onDialogConfirm(
        dialogType: String,
        activity: FeedbackActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        // Acts only when a pending item exists. A selected pending item is committed and shown
        // with its spoken label; an unselected one clears the field and restores the hint-based
        // label. A null pending item, when nothing was tapped yet, leaves the field untouched.
        if ("dialogQuestionType" == dialogType) {
            val parentItem = activity.questionGroupItem
            parentItem?.let{
                if (parentItem.isSelect) {
                    activity.questionGroupItemSelected = parentItem
                    activity.binding.problemTypeLl.problemTypeCheck.text =
                        parentItem.title
                    activity.binding.problemTypeLl.problemType.contentDescription =
                        "${activity.binding.problemTypeLl.problemTypeName.text},${activity.getString(R.string.support_accessibility_must)}," +
                                String.format(activity.getString(R.string.support_select_device), AccessibilityUtils.singleSpeechNumber(activity.binding.problemTypeLl.problemTypeCheck.text.toString()))
                } else {
                    activity.questionGroupItemSelected = null
                    activity.binding.problemTypeLl.problemTypeCheck.text = ""
                    activity.binding.problemTypeLl.problemType.contentDescription =
                        "${activity.binding.problemTypeLl.problemTypeName.text},${activity.getString(R.string.support_accessibility_must)}," +
                                activity.binding.problemTypeLl.problemTypeCheck.hint
                }
            }
        } else if ("dialogSuggestionType" == dialogType) {
            val parentItem: GroupItem? = activity.suggestionGroupItem
            parentItem?.let{
                if (parentItem.isSelect) {
                    activity.suggestionGroupItemSelected = parentItem
                    activity.binding.suggestionTypeLl.suggestionTypeCheck.text =
                        parentItem.title
                    activity.binding.suggestionTypeLl.suggestionType.contentDescription =
                        "${activity.binding.suggestionTypeLl.suggestionTypeName.text},${activity.getString(R.string.support_accessibility_must)}," +
                                String.format(activity.getString(R.string.support_select_device), AccessibilityUtils.singleSpeechNumber(activity.binding.suggestionTypeLl.suggestionTypeCheck.text.toString()))
                } else {
                    activity.suggestionGroupItemSelected = null
                    activity.binding.suggestionTypeLl.suggestionTypeCheck.text = ""
                    activity.binding.suggestionTypeLl.suggestionType.contentDescription =
                        "${activity.binding.suggestionTypeLl.suggestionTypeName.text},${activity.getString(R.string.support_accessibility_must)}," +
                                activity.binding.suggestionTypeLl.suggestionTypeCheck.hint
                }
            }
        } else {
            val parentItem: GroupItem? = activity.frequencyGroupItem
            parentItem?.let{
                if (parentItem.isSelect) {
                    activity.frequencyGroupItemSelected = parentItem
                    activity.binding.frequencyOfOccurrenceLl.problemProbabilityCheck.text =
                        parentItem.title
                    activity.binding.frequencyOfOccurrenceLl.problemProbability.contentDescription =
                        "${activity.binding.frequencyOfOccurrenceLl.problemProbabilityName.text}," +
                                String.format(activity.getString(R.string.support_select_device), activity.binding.frequencyOfOccurrenceLl.problemProbabilityCheck.text.toString())
                } else {
                    activity.frequencyGroupItemSelected = null
                    activity.binding.frequencyOfOccurrenceLl.problemProbabilityCheck.text = ""
                    activity.binding.frequencyOfOccurrenceLl.problemProbability.contentDescription =
                        "${activity.binding.frequencyOfOccurrenceLl.problemProbabilityName.text}," +
                                activity.binding.frequencyOfOccurrenceLl.problemProbabilityCheck.hint
                }
            }
        }
        // Runs on every confirm, because the type field gates the submit button.
        activity.dealWithSubmitBtnState()
    }

    /**
     * 取消点击时调用的内容
     */
    fun onDialogSelectionSaved(
        dialogType: String,
        activity: FeedbackActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        // Cancel discards the tap by copying the committed pick back into pending, so a later OK
        // without a new tap commits the same item again. When nothing is committed, the pending
        // item stays.
        if ("dialogQuestionType" == dialogType) {
            val parentItem = activity.questionGroupItemSelected
            if (parentItem != null) {
                activity.questionGroupItem = parentItem
            }
        } else if ("dialogSuggestionType" == dialogType) {
            val parentItem = activity.suggestionGroupItemSelected
            if (parentItem != null) {
                activity.suggestionGroupItem = parentItem
            }
        } else {
            val parentItem = activity.frequencyGroupItemSelected
            if (parentItem != null) {
                activity.frequencyGroupItem = parentItem
            }
        }
        dialog.dismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Grid size can change with the configuration, so the button width and both device grids
        // are rebuilt.
        initGrid()
        initDeviceInfo()
        Log.e(TAG,"isProbDesFocused: $isProbDesFocused isContactFocused: $isContactFocused")
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).restartInput(currentFocus)
        ViewUtils.adjustInputMethodDialog(this)
        // Refocusing is posted, so it runs after the current layout pass.
        if (isProbDesFocused) binding.describeLl.feedbackDetails.post(FeedbackActionRunnable(this, 0)) // 让描述信息输入框重新获取焦点
        if (isContactFocused) binding.contactInfoLl.contactInputEt.post(FeedbackActionRunnable(this, 1)) //让联系方式输入框重新获取焦点

    }

    companion object {
        private const val TAG = "FeedbackActivity"

        /** The upload-history title (FeedbackClickListener2, classId 0). */
        @JvmStatic
        fun onUploadHistoryClick(activity: FeedbackActivity, view: View) {
            with(activity) {
                val intent = Intent(this, LogUpHistActivity::class.java)
                // The extra "from" is set to "feedback" so the history screen knows where it was
                // opened from.
                intent.putExtra("from", "feedback")
                startActivity(intent)
            }
        }

        /** The submit button (FeedbackClickListener2, classId 1). */
        @JvmStatic
        fun onSubmitClick(activity: FeedbackActivity, view: View) {
            with(activity) {
                // A too-short required description shows a toast naming the 10-character minimum,
                // and no upload starts.
                if (isNeedToast()) {
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.support_suggest_details_tips, 10),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                upload()
            }
        }

        /** The toolbar's navigation button (FeedbackClickListener2, classId 2). */
        @JvmStatic
        fun onBackClick(activity: FeedbackActivity, view: View) {
            activity.clickBack()
        }

        /** The back icon (FeedbackClickListener2, classId 3). */
        @JvmStatic
        fun onBackIconClick(activity: FeedbackActivity, view: View) {
            activity.clickBack()
        }

        /** The log switch row (FeedbackClickListener2, classId 4). */
        @JvmStatic
        fun onOpenLogSwitchClick(activity: FeedbackActivity, view: View) {
            with(activity.binding) {
                // The first tap while the switch is enabled opens the close-log dialog instead of
                // toggling, and the dialog's buttons set the state. Every later tap inverts the
                // switch's checked state.
                if (openLogLl.switchLog.isEnabled && activity.isFirstCloseLog) {
                    activity.isFirstCloseLog = false
                    activity.showCloseLogDialog()
                } else {
                    openLogLl.switchLog.isChecked = !openLogLl.switchLog.isChecked
                }
            }
        }

        /** The open button of the close-log dialog (FeedbackDialogClickListener, buttonIndex 0). */
        @JvmStatic
        fun onCloseLogOpenClick(activity: FeedbackActivity, dialog: DialogInterface, which: Int) {
            activity.binding.openLogLl.switchLog.isChecked = true
        }

        /** The close button of the close-log dialog (FeedbackDialogClickListener, buttonIndex 1). */
        @JvmStatic
        fun onCloseLogCancelClick(activity: FeedbackActivity, dialog: DialogInterface, which: Int) {
            activity.binding.openLogLl.switchLog.isChecked = false
        }

        /** The problem-description field's focus listener (FeedbackFocusListener, kind 0). */
        @JvmStatic
        fun onProbDesFocusChange(activity: FeedbackActivity, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                // Only ever sets the flag; dispatchTouchEvent clears it.
                activity.isProbDesFocused = true
            }
        }

        /** The contact field's focus listener (FeedbackFocusListener, kind 1). */
        @JvmStatic
        fun onContactFocusChange(activity: FeedbackActivity, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                // Same rule as the description flag: set here, cleared only in dispatchTouchEvent.
                activity.isContactFocused = true
            }
        }

        /** Posted after a configuration change (FeedbackActionRunnable, action 0). */
        @JvmStatic
        fun requestDescribeFocus(activity: FeedbackActivity) {
            activity.binding.describeLl.feedbackDetails.requestFocus()
        }

        /** Posted after a configuration change (FeedbackActionRunnable, action 1). */
        @JvmStatic
        fun requestContactFocus(activity: FeedbackActivity) {
            activity.binding.contactInfoLl.contactInputEt.requestFocus()
        }
    }
}
