/*
 * Shows a bottom sheet of feedback actions for one feed item: share, dislike with reasons,
 * complaint by report type, and a "not look" list for ads. onCreate reads a DislikeAndReport from
 * the intent, hides action groups by item kind, and sizes the sheet on 8-column layouts. It then
 * wires one click handler per group. The four group handlers ignore taps until the sheet has
 * reported EXPANDED and for 500 ms after the share, dislike or complaint handler last ran.
 * Choosing a reason reports it, tracks an event, sets RESULT_OK with request_code, category_id and
 * info_id, collapses the sheet and finishes. hwBottomSheet is nulled after each collapse, so back
 * press, onStop and the other handlers collapse it only once.
 */
package com.hihonor.feed.ui.feedback

import com.jeremyliao.liveeventbus.LiveEventBus
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.hihonor.adsdk.base.NegativeFeedback
import com.hihonor.adsdk.base.api.feed.AdDislike
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdContextListManager
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.toFeedBack
import com.hihonor.feed.extension.hide
import com.hihonor.feed.net.model.DislikeReasonsJson
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.LogShareJson
import com.hihonor.feed.net.model.ReportTypeJson
import com.hihonor.feed.net.model.ShareActionJson
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.base.DislikeAndReport
import com.hihonor.feed.ui.mixvideo.data.AdRecordData
import com.hihonor.feed.ui.viewmodel.ReportTypesViewModel
import com.hihonor.feed.utils.BlurUtil
import com.hihonor.feed.utils.ClientNameUtil
import com.hihonor.feed.utils.FeedMMKVHelper
import com.hihonor.feed.utils.HwDisplayUtils
import com.hihonor.feed.utils.ShareUtils
import com.hihonor.feed.widget.feedback.AutoNextLineLinearLayout
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.ToastUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import com.squareup.moshi.Types

import com.jeremyliao.liveeventbus.core.Observable

/**
 * Lives only while the sheet is up: any handled choice, back press, a HIDDEN sheet state, a status
 * bar confirm event or onStop ends it with finish().
 */
@SuppressLint("SensitiveWordsDetector")
class FeedbackHwBottomSheetActivity : FragmentActivity() {
    /**
     * Assigned in onCreate and set back to null right after collapseByForce; each close path
     * checks it first so the sheet is collapsed at most once.
     */
    private var hwBottomSheet:HwBottomSheet?=null
    /**
     * Kept with dragView only so their backgrounds can be made transparent when real-time window
     * blur is supported.
     */
    private var trueContentView: FrameLayout? = null
    private var dragView: FrameLayout? = null
    /**
     * Starts at 0, so the first tap is never debounced, because the current time minus 0 is far
     * above 500 ms. Only the share, dislike and complaint handlers update it.
     */
    private var lastClickTime: Long = 0
    /**
     * Read once when the activity object is built; passed to the personalize switch lookup and to
     * the dislike request.
     */
    private val sceneCode:String = HiFeedManager.getSceneCode()
    private val debounceInterval: Long = 500L
    /**
     * Created on first use; serves postReport, reportShare and getReportTypes, all called from
     * click handlers.
     */
    private val complaintViewModel: ReportTypesViewModel by lazy {
        ReportTypesViewModel()
    }
    companion object{
        private const val TAG = "FeedbackHwBottomSheetActivity"
        /**
         * Compared with HwColumnSystem.totalColumnCount; only that column count gets a custom
         * sheet width.
         */
        private const val COlUMN_SIZE_8 = 8;
        /**
         * These three labels fill notLookChipDescList; AD_LABEL_CANCEL is the one compared against
         * to tell a cancel from a real choice.
         */
        private  const val AD_LABEL_NOT_INTERESTED = "不感兴趣";
        private const val AD_LABEL_POOR_QUALITY = "内容质量差";
        private const val AD_LABEL_CANCEL = "取消";
    }

    /**
     * Display texts for the ad chips, index-aligned with notLookChipDescList: the chip at index i
     * shows this entry but reports the label at the same index.
     */
    private val  notLookChipTextList:List<String> by lazy {
        listOf(serviceCoreGlobalContext.resources.getString(R.string.feedback_not_interested),
            serviceCoreGlobalContext.resources.getString(R.string.feedback_poor_quality),
            serviceCoreGlobalContext.resources.getString(R.string.feedback_cancel))
    }
    /**
     * Same order as notLookChipTextList (index 0, 1, 2), so index 2 is the cancel entry.
     */
    private val notLookChipDescList:List<String> by lazy {
        listOf(AD_LABEL_NOT_INTERESTED, AD_LABEL_POOR_QUALITY, AD_LABEL_CANCEL)
    }
    // 接口参数
    private val dislikeAndReportData:DislikeAndReport? by lazy {
        // The safe cast gives null when the extra is missing or of another type; every later use
        // goes through ?. or let, so the sheet still opens with all per-item data absent.
        intent.getSerializableExtra("bottomsheetcontents") as? DislikeAndReport
    }
    private val logInfo:String? by lazy {
        // Null when the intent has no extras; the empty default applies only when extras exist but
        // hold no string under this key.
        intent.extras?.getString("logInfo", "")
    }


    // 根据投诉类型填充投诉
    private fun createComplaintChip(report:DislikeAndReport,list: List<ReportTypeJson>, layout: AutoNextLineLinearLayout) {
        for (element in list) {
            val reasonString: String = element.name
            val reasonChip = LayoutInflater.from(this).inflate(R.layout.item_feed_back, null , false) as TextView
            reasonChip.setText(reasonString)
            layout.addView(reasonChip)
            reasonChip.setOnClickListener { view ->
                if (DoubleClickUtils.isDoubleClick(view)) {
                    Logger.i(TAG, "FeedbackHwBottomSheetActivity reasonChip isDoubleClick")
                    return@setOnClickListener
                }
                // report is the same object as dislikeAndReportData, because the only caller
                // passes it in through dislikeAndReportData?.let.
                complaintViewModel.postReport(report,element)
                val categoryId: String? = dislikeAndReportData?.categoryId
                AdContextListManager.feedBack(categoryId, dislikeAndReportData?.uniqueId, element.toFeedBack())
                val extraParams = TrackEventManager.exposureData(report, "5", complaintType = element)

                TrackEventManager.trackEvent(
                    value = 0,
                    eventId = "884701010004",
                    eventMap = extraParams
                )
                val toast: String =
                    getResources().getString(R.string.feedback_toast);
                ToastUtils.showMessage(this@FeedbackHwBottomSheetActivity, toast)
                val intent: Intent = Intent()
                intent.putExtra("request_code", 10011) // 这里传递信息是int类型。
                intent.putExtra("category_id", dislikeAndReportData?.categoryId)
                intent.putExtra("info_id", dislikeAndReportData?.infoId)
                // The result must be set before finish() so the launching screen receives
                // RESULT_OK and the extras.
                setResult(Activity.RESULT_OK, intent)
                // Skips collapsing when another path has already collapsed the sheet and cleared
                // the field.
                if (null != hwBottomSheet) {
                    Logger.d(TAG, "hwBottomSheet complaint: $hwBottomSheet");
                    hwBottomSheet?.collapseByForce()
                    hwBottomSheet = null
                }
                finish()
            }
        }
        val extraParams = TrackEventManager.exposureData(report, "4")

        TrackEventManager.trackEvent(
            value = 0,
            eventId = "884701010004",
            eventMap = extraParams
        )

    }

    /**
     * Builds the three ad chips. dislike comes from the recorded ad and may be null, in which case
     * the ad callbacks are skipped but tracking, result and finish still run.
     */
    private fun createNotLookChip(layout: AutoNextLineLinearLayout, ad: PictureTextExpressAd?) {
        val dislike: AdDislike? = ad?.getAdDislike()
        notLookChipTextList.forEachIndexed { index: Int, element: String ->
            val notLookChip =  LayoutInflater.from(this).inflate(R.layout.item_feed_back, null, false) as TextView
            notLookChip.text = element
            layout.addView(notLookChip)
            notLookChip.setOnClickListener { view ->
                if (DoubleClickUtils.isDoubleClick(view)) {
                    Logger.i(TAG, "FeedbackHwBottomSheetActivity reasonChip isDoubleClick")
                    return@setOnClickListener
                }
                // The cancel chip calls onCancel. The other two look up a NegativeFeedback by
                // their label and pass their index, 0 or 1, to onSelected.
                if (notLookChipDescList.getOrNull(index) == AD_LABEL_CANCEL) {
                    dislike?.onCancel()
                } else {
                    val feedback: NegativeFeedback =
                        NegativeFeedback.getNegativeFeedbackByDesc(notLookChipDescList.getOrNull(index))
                    dislike?.onSelected(index, feedback, false)
                }
                TrackEventManager.trackAdBottomSheetEvent(
                    dislikeAndReportData,
                    AdRecordData.recordMediaAdData,
                    "3",
                    notLookChipDescList.getOrNull(index) ?: ""
                )
                // Cancel sets no result and shows no toast, so unless a result was set earlier the
                // caller gets the activity's default result.
                if (notLookChipDescList.getOrNull(index) != AD_LABEL_CANCEL) {
                    val toast: String =
                        getResources().getString(R.string.feedback_toast);
                    ToastUtils.showMessage(this@FeedbackHwBottomSheetActivity, toast)
                    val intent: Intent = Intent()
                    intent.putExtra("request_code", 10011) // 这里传递信息是int类型。
                    intent.putExtra("category_id", dislikeAndReportData?.categoryId)
                    intent.putExtra("info_id", dislikeAndReportData?.infoId)
                    setResult(Activity.RESULT_OK, intent)
                }
                // Every chip, cancel included, ends by collapsing the sheet and finishing.
                if (null != hwBottomSheet) {
                    Logger.d(TAG, "hwBottomSheet complaint: $hwBottomSheet");
                    hwBottomSheet?.collapseByForce()
                    hwBottomSheet = null
                }
                finish()
            }
        }
    }

    // 读取本地投诉类型json
    private fun getLocalComplaint(): MutableList<ReportTypeJson> {
        // Fallback list of five report types (ids 301 to 305), used when storage holds nothing
        // under the key.
        val jsonFormat = """
            [{"id":"301","name":"内容不实"},{"id":"302","name":"旧闻重复"},{"id":"303","name":"低俗色情"},{"id":"304","name":"标题夸张"},{"id":"305","name":"内容质量差"}]
        """.trimIndent()
        // The key string equals LOCAL_COMPLAINT; a stored value replaces the built-in list
        // entirely.
        val dataJson = FeedMMKVHelper.instance.decodeString(key = "localComplaint", defaultValue = jsonFormat)
        Logger.d(TAG, "getLocalComplaint $dataJson")
        // !== against null is the same test as != null here.
        return if (dataJson !== null) {
            val type = Types.newParameterizedType(
                MutableList::class.java, ReportTypeJson::class.java
            )
            // A null parse result turns into an empty list, so the caller adds no chips but still
            // tracks the "4" exposure.
            val list = MoshiUtils.fromJson<MutableList<ReportTypeJson>>(dataJson, type)
             list ?: mutableListOf()
        } else {
            mutableListOf()
        }

    }

    /**
     * 判断是否处于防抖状态 防抖间隔500毫秒
     *
     * @return 如果当前正处于防抖状态，返回true；否则返回false
     */
    private fun isDebouncing(): Boolean {
        Logger.i(TAG, "hwBottomSheet isDebouncing");
        // Example: lastClickTime 1000 and now 1400 gives 400 < 500, so true; at now 1500 the gap
        // is 500, so false.
        return System.currentTimeMillis() - lastClickTime < debounceInterval
    }

    /**
     * With the sheet still present, collapses it and finishes without calling super; once the
     * field is null, default back handling runs.
     */
    override fun onBackPressed() {
        Logger.i(TAG, "onBackPressed");
        if (null != hwBottomSheet) {
            Logger.d(TAG, "hwBottomSheet onBackPressed collapseByForce")
            hwBottomSheet?.collapseByForce()
            finish()
            hwBottomSheet = null
        } else {
            Logger.d(TAG, "hwBottomSheet is null")
            super.onBackPressed()
        }

    }

    public override fun attachBaseContext(newBase: Context) {
        // Works on a copy so newBase's own configuration is not modified.
        val configuration: Configuration = Configuration(newBase.resources.configuration)
                if (DeviceUtils.isPerfectionTheme) {
            Logger.d(
                TAG,
                "themeType: isPerfectionTheme = true, isDarkModeFromSystem == false"
            )
            // Clears only the night bits and sets night-yes, leaving the type bits alone. Example:
            // uiMode 0x11 (night-no, normal type) becomes 0x21.
            configuration.uiMode = Configuration.UI_MODE_NIGHT_YES or
                (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }

    }

    @SuppressLint("MissingInflatedId", "CutPasteId","InflateParams")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.requestFocus()
        // Captured by the click lambdas and the slide listener; false until the sheet reports
        // EXPANDED and never reset afterwards.
        var isCompleteExpanded = false
        val isVitalNewsClick:Boolean? = dislikeAndReportData?.isVitalNews
        val mUrl:String? = dislikeAndReportData?.shareUrl
        val isLittleVideoClick:Boolean? = dislikeAndReportData?.isLittleVideo
        val isMixVideo:Boolean? = dislikeAndReportData?.isMixVideo
        val isAd:Boolean? = dislikeAndReportData?.isPictureTextAd
        // Window features must be requested before setContentView, which runs further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val lp0:WindowManager.LayoutParams = getWindow().getAttributes()
                // LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS exists only from API 30, hence the version
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            lp0?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        }
        HwDisplayUtils.configDisplayCutoutAndSide(this)

        val root:View = LayoutInflater.from(this).inflate(R.layout.hwbottomsheet, null, false)
        val navigation: RelativeLayout = root.findViewById<RelativeLayout>(R.id.hwbottomsheet_navigation)
        navigation?.visibility = View.VISIBLE
        val share: RelativeLayout = root.findViewById<RelativeLayout>(R.id.share_group)
        val dislike: RelativeLayout = root.findViewById<RelativeLayout>(R.id.dislike_group)
        val complaint: RelativeLayout = root.findViewById<RelativeLayout>(R.id.complaint_group)
        val notLook: RelativeLayout = root.findViewById<RelativeLayout>(R.id.not_look_group)
        // The first true flag wins. Vital news leaves only share, little video leaves only
        // dislike, mixed-video ads leave only not look, and other mixed videos leave dislike and
        // complaint. Everything else shows share, dislike and complaint.
        when {
            isVitalNewsClick == true -> {
                Logger.d(TAG, "isVitalNewsClick: $isVitalNewsClick");
                dislike?.visibility = View.GONE;
                complaint?.visibility = View.GONE;
                notLook?.visibility = View.GONE;
            }
            isLittleVideoClick == true -> {
                Logger.d(TAG, "isLittleVideoClick: $isLittleVideoClick");
                share?.visibility = View.GONE;
                complaint?.visibility = View.GONE;
                notLook?.visibility = View.GONE;
            }
            isMixVideo == true -> {
                Logger.d(TAG, "isMixVideo = $isMixVideo isAd = $isAd");
                if (isAd == true) {
                    share?.visibility = View.GONE;
                    dislike?.visibility = View.GONE;
                    complaint?.visibility = View.GONE;
                } else {
                    share?.visibility = View.GONE;
                    notLook?.visibility = View.GONE;
                }
            }
            else -> notLook?.visibility = View.GONE;
        }
        setContentView(root)
        val mColumnSystem: HwColumnSystem = HwColumnSystem(this)
        mColumnSystem.setColumnType(0)
        Logger.d(TAG, "CONTENT_TYPE")
        mColumnSystem.updateConfigation(this)
        Logger.d(TAG, "mColumnSystem.totalColumnCount: $mColumnSystem.totalColumnCount")
        // Example: a suggested width of 720 on a 1080 px wide screen gives a sheet width percent
        // of about 0.667; other column counts keep the default width.
        if (mColumnSystem.totalColumnCount == COlUMN_SIZE_8) {
            val mColumnWidth: Int = mColumnSystem.getSuggestWidth()
            val displayMetrics:DisplayMetrics = getResources().getDisplayMetrics()
            // hwBottomSheet is assigned further down, so the sheet view is looked up from root here.
            val sheet: HwBottomSheet? = root.findViewById(R.id.hwbottomsheet_customize_icon_sliding_layout)
            sheet?.setEnableColumn(true)
            sheet?.setSheetWidthPercent(mColumnWidth.toFloat() / displayMetrics.widthPixels)
            val mTemp = mColumnWidth.toFloat()
            Logger.d(TAG, "mColumnWidth.toFloat(): $mTemp");
            Logger.d(TAG, "displayMetrics.widthPixels: ${displayMetrics.widthPixels}");
            Logger.d(
                TAG,
                "mColumnWidth.toFloat() / displayMetrics.widthPixels: ${mColumnWidth.toFloat() / displayMetrics.widthPixels}"
            );
        }
        // Zero animation ids turn off the window transition for this activity.
        overridePendingTransition(0, 0)
        hwBottomSheet = root.findViewById<HwBottomSheet>(R.id.hwbottomsheet_customize_icon_sliding_layout)
        hwBottomSheet?.setDragViewBlurFlags(this,window.getAttributes())
        hwBottomSheet?.setUseRoundCorner(false)
        hwBottomSheet?.coverShadowView?.hide()
        hwBottomSheet?.addSheetSlideListener(object : HwBottomSheet.SheetSlideListener {
            override fun onSheetSlide(sheet: View, slideOffset: Float) {
                Logger.d(TAG, "onSheetSlide: $slideOffset");
            }

            override fun onSheetStateChanged(
                sheet: View,
                previousState: HwBottomSheet.SheetState,
                newState: HwBottomSheet.SheetState
            ) {
                // Dragging the sheet away finishes the activity. Reaching EXPANDED enables the
                // action handlers.
                if (newState == HwBottomSheet.SheetState.HIDDEN) {
                    finish()
                } else if (newState == HwBottomSheet.SheetState.EXPANDED) {
                    isCompleteExpanded = true
                }
            }
        })

        // This is the same view as share above; the share flow finishes right after launching the
        // share.
        val icon: RelativeLayout = root.findViewById(R.id.share_group) as RelativeLayout
        icon.setOnClickListener {
            if (!isCompleteExpanded) {
                Logger.i(TAG, "hwBottomSheet share not complete expanded");
                return@setOnClickListener
            }
            if (isDebouncing()) {
                Logger.i(TAG, "hwBottomSheet share isDebouncing");
                return@setOnClickListener
            }
            ShareUtils.share(this@FeedbackHwBottomSheetActivity,mUrl)
            val cpId:String? = dislikeAndReportData?.cpId
            val infoId:InfoIdJson? = dislikeAndReportData?.infoId
            val categoryId: String? = dislikeAndReportData?.categoryId
            // The share is reported only when both infoId and cpId are present; ShareUtils.share
            // runs either way.
            if (infoId != null && cpId != null) {
                val shareAction:ShareActionJson = ShareActionJson(System.currentTimeMillis(),"0")
                val personalizeRecommendSwitch:Int = ClientNameUtil.getPersonalizeRecommendSwitch(HiFeedManager.getClientName(), sceneCode)
                val logShare: LogShareJson =
                    LogShareJson(
                        infoId, cpId, categoryId.toString(), shareAction, personalizeRecommendSwitch,logInfo
                    )
                complaintViewModel.reportShare(logShare)
            }
            if (null != hwBottomSheet) {
                Logger.d(TAG, "hwBottomSheet share: $hwBottomSheet");
                hwBottomSheet?.collapseByForce()
                hwBottomSheet = null
            }

            finish()
            // Runs after finish(), which only schedules the close, so the timestamp is still
            // recorded.
            lastClickTime = System.currentTimeMillis()
        }
        val layoutDislike = root.findViewById(R.id.dislike_group) as RelativeLayout
        layoutDislike.setOnClickListener {
            if (!isCompleteExpanded) {
                Logger.i(TAG, "hwBottomSheet dislike not complete expanded");
                return@setOnClickListener
            }
            // The navigation row is hidden before the debounce check, so even a debounced tap
            // hides it.
            navigation.setVisibility(View.GONE)
            if (isDebouncing()) {
                Logger.i(TAG, "hwBottomSheet dislike isDebouncing");
                return@setOnClickListener
            }
            val dislikeLayout = root.findViewById(R.id.hwbottomsheet_dislike) as LinearLayout
            val chipLayout = root.findViewById(R.id.dislike_chipgroup) as AutoNextLineLinearLayout
            // True only when a reason list exists and is empty; with no list at all this is null,
            // the else branch yields null and no chips are built.
            val isAddLocalData:Boolean? = dislikeAndReportData?.dislikeReasons?.isEmpty()

            val dislikeJson: List<DislikeReasonsJson>? =
                if (isAddLocalData == true) {
                    // An empty server list is replaced by the manager's default reasons, which
                    // changes how a chosen reason is reported further down.
                    FeedBackHwPopupWindowManager.getInstance().getDefaultDislikeReasons(this@FeedbackHwBottomSheetActivity)
                } else {
                    dislikeAndReportData?.dislikeReasons
                }
            val extraParams = TrackEventManager.exposureData(
                dislikeAndReportData, "2", dislikeAndReportData?.position
            )
            TrackEventManager.trackEvent(
                value = 0,
                eventId = "884701010004",
                eventMap = extraParams
            )
            // Reasons without a name are skipped. The reason panel becomes visible only once at
            // least one chip has been added.
            dislikeJson?.forEach { element ->
                val reasonString: String? = element.name
                if (reasonString != null) {
                    val reasonChip = LayoutInflater.from(this).inflate(R.layout.item_feed_back, null, false) as TextView
                    reasonChip.setText(reasonString)
                    chipLayout?.addView(reasonChip)
                    dislikeLayout?.setVisibility(View.VISIBLE)
                    reasonChip.setOnClickListener { view ->
                        if (DoubleClickUtils.isDoubleClick(view)) {
                            Logger.i(TAG, "FeedbackHwBottomSheetActivity reasonChip isDoubleClick")
                            return@setOnClickListener
                        }
                        val intent: Intent = Intent()
                        intent.putExtra("request_code", 10011) // 这里传递信息是int类型。
                        intent.putExtra("category_id", dislikeAndReportData?.categoryId)
                        intent.putExtra("info_id", dislikeAndReportData?.infoId)
                        setResult(Activity.RESULT_OK, intent)
                        // The dislike request is posted only for reasons that came with the item,
                        // not for the default ones; feedback, toast and tracking run in both
                        // cases.
                        if (isAddLocalData != true) {
                            dislikeAndReportData?.let {
                                FeedBackHwPopupWindowManager.getInstance().postDislikeRequest(it,element,
                                    HiFeedManager.getClientName(), sceneCode
                                )
                            }
                        }
                        val categoryId: String? = dislikeAndReportData?.categoryId
                        AdContextListManager.feedBack(
                            categoryId, dislikeAndReportData?.uniqueId, element.toFeedBack())
                        val toast: String =
                            getResources().getString(R.string.feedback_toast);
                        ToastUtils.showMessage(this@FeedbackHwBottomSheetActivity, toast)
                        val extraParams = TrackEventManager.exposureData(
                            dislikeAndReportData, "3", dislikeAndReportData?.position, element
                        )
                        TrackEventManager.trackEvent(
                            value = 0,
                            eventId = "884701010004",
                            eventMap = extraParams
                        )
                        if (null != hwBottomSheet) {
                            Logger.d(
                                TAG,
                                "hwBottomSheet dislike: $hwBottomSheet"
                            );
                            hwBottomSheet?.collapseByForce()
                            hwBottomSheet = null
                        }
                        finish()
                    }
                }
            }
            // Each non-debounced tap appends another set of chips to chipLayout, because the
            // layout is not cleared first.
            lastClickTime = System.currentTimeMillis()
        }
        val layoutComplaint= root.findViewById(R.id.complaint_group) as RelativeLayout
        layoutComplaint.setOnClickListener {
            if (!isCompleteExpanded) {
                Logger.i(TAG, "hwBottomSheet complaint not complete expanded");
                return@setOnClickListener
            }
            navigation.setVisibility(View.GONE)
            if (isDebouncing()) {
                Logger.i(TAG, "hwBottomSheet complaint isDebouncing");
                return@setOnClickListener
            }
            val complaintLayout:LinearLayout = root.findViewById(R.id.hwbottomsheet_complaint)
            val complaintChip = root.findViewById(R.id.complaint_chipgroup) as AutoNextLineLinearLayout
            // Local report types are shown at once, then report types are requested for cpId, or
            // for an empty string when cpId is null.
            dislikeAndReportData?.let { createComplaintChip(it,getLocalComplaint(), complaintChip) }
            complaintViewModel.getReportTypes(dislikeAndReportData?.cpId ?: "")
            complaintLayout?.setVisibility(View.VISIBLE)
            lastClickTime = System.currentTimeMillis()
        }

        // Unlike the other handlers, this one does not update lastClickTime, so it does not start
        // a debounce window.
        notLook.setOnClickListener {
            if (!isCompleteExpanded) {
                Logger.i(TAG, "hwBottomSheet complaint not complete expanded");
                return@setOnClickListener
            }
            if (isDebouncing()) {
                Logger.i(TAG, "hwBottomSheet complaint isDebouncing");
                return@setOnClickListener
            }
            TrackEventManager.trackAdBottomSheetEvent(dislikeAndReportData, AdRecordData.recordMediaAdData, "2")
            navigation.setVisibility(View.GONE)
            val layoutNItem = root.findViewById(R.id.hwbottomsheet_not_look) as LinearLayout
            val notlookChip = root.findViewById(R.id.not_look_chipgroup) as AutoNextLineLinearLayout
            // The ad is whatever AdRecordData currently holds; with none recorded the chips still
            // appear, but no ad callbacks fire.
            val ad = AdRecordData.recordMediaAdData?.data
            createNotLookChip(notlookChip, ad)
            layoutNItem?.setVisibility(View.VISIBLE)
            // onShow is sent after the chip panel is made visible.
            ad?.adDislike?.onShow()
        }



        trueContentView = root.findViewById(R.id.true_content_view) as FrameLayout
        dragView = root.findViewById(R.id.drag_view) as FrameLayout
        hwBottomSheet?.setEnableSafeBottom(true)
        // 高斯模糊
        if (BlurUtil.isWindowSupportRealTimeBlur) {
            Logger.i(TAG, "isSupportRealTimeBlur");
            val hwBottomSheetLayout:View? = hwBottomSheet?.dragOuterLayoutView
            hwBottomSheetLayout?.background = null
            trueContentView?.background = ColorDrawable(0)
            dragView?.background = ColorDrawable(0)

        }
        // 监听状态栏点击事件
        // The bus lookup and insert happen under the bus lock, so two screens opening at once end
        // up sharing one STATUS_BAR_CLICK_EVENT instead of each creating its own.
        val statusBarEvent: Observable<String> = LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
        // The observer is bound to this activity's lifecycle; only the confirm value closes the
        // sheet and other values are ignored.
        statusBarEvent.observe(this) { bottomSheetEvent: String? ->
            when (bottomSheetEvent) {
                "STATUS_BAR_CLICK_EVENT_CONFIRM" -> finish()
                else -> {}
            }
        }

    }



    /**
     * Leaving the foreground collapses the sheet if it is still present and always finishes, so
     * the sheet is never resumed.
     */
    public override fun onStop() {
        Logger.i(TAG, "onStop");
        super.onStop()
        if (null != hwBottomSheet) {
            Logger.d(TAG, "hwBottomSheet stop collapseByForce")
            hwBottomSheet?.collapseByForce()
            hwBottomSheet = null
        }
        finish()
    }

}

/**
 * Key name constant kept alongside the activity's other keys.
 */
const val BOTTOM_SHEET_TYPE_KRY = "bottom_sheet_type_key"

/**
 * Same string as the storage key read in getLocalComplaint.
 */
const val LOCAL_COMPLAINT = "localComplaint"

/**
 * Same string as the intent extra key read for dislikeAndReportData.
 */
@SuppressLint("HardCodeDetector")
const val BOTTOM_SHEET_CONTENT = "bottomsheetcontents"
