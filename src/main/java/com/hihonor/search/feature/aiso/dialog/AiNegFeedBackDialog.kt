/*
 * Collects a negative-feedback reason, either chosen as a tag or typed into a box limited to a
 * 100-character count display, and submits it through the activity-scoped AisoResultViewModel. The
 * tag list is fixed at construction: a cloud list when feedbackScene is null, otherwise a local
 * list filtered by a word type derived from feedbackScene. Both lists come from an in-memory cache
 * or from JSON stored in AppConfig. onCreateDialog builds the views and wires the text watcher and
 * tag listener. onStart, which runs after the dialog exists, fetches the buttons and installs
 * their click handlers. The cloud scene reports through trackFeedbackItemClick and the local scene
 * through trackFeedbackSubmit.
 */
package com.hihonor.search.feature.aiso.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.feature.aiso.view.AiSoFlowLayout
import com.hihonor.search.feature.mainpage.data.remote.model.AiNegativeFeedBack
import com.hihonor.search.feature.mainpage.data.remote.model.LocalAiNegativeFeedBack
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.squareup.moshi.Types
import unnamed.AiSoFeedbackAdapter
import unnamed.AisoResultViewModel
import unnamed.AppConfig
import unnamed.DeviceHelperDelegate
import unnamed.FeedBackOptionCheck
import unnamed.ImmersiveBlurUtil
import unnamed.InvalidClickHelper
import unnamed.MoshiHolder
import unnamed.Tracker2
import unnamed.Tracking
import unnamed.aiNegativeFeedBackWords
import unnamed.closeIme
import unnamed.localAiNegativeFeedBackWords

/**
 * 负反馈原因输入弹窗
 */
@NBSInstrumented
class AiNegFeedBackDialog(
    val query: String? = null,
    val scene: String? = null,
    val feedbackScene: String? = null,
    val sysSessionId: String? = null,
    val isCrossSearch: Boolean = false
) : BaseDialog() {

    /**
     * Shared with the host activity. tpIdLazy reads tpId on the first tracking call, so the
     * fragment must be attached by then.
     */
    val viewModel by activityViewModels<AisoResultViewModel>()
    val tpIdLazy: Lazy<String> = lazy { viewModel.tpId }

    val itemList: ArrayList<FeedBackOptionCheck>

    lateinit var reasonEt: HwEditText

    // 字符计数
    @JvmField
    var reasonLength: Int = 0
    lateinit var flowLayout: AiSoFlowLayout
    /**
     * Assigned in onStart. Until then the text watcher's enable toggle is skipped because the
     * reference is null.
     */
    @JvmField
    var positiveButton: Button? = null
    var negativeButton: Button? = null

    init {
        // A null feedbackScene selects the cloud tag list.
        itemList = (if (feedbackScene == null) {
            // 云端负反馈标签
            val cachedList = aiNegativeFeedBackWords
            val negativeFeedBackList =
                if (cachedList.isNullOrEmpty()) {
                    // The stored config value must be a String for this cast.
                    val jsonString = AppConfig.instance.getValue(
                        "",
                        "key_ai_negative_feedback_word"
                    ) as String
                    val type = Types.newParameterizedType(List::class.java, AiNegativeFeedBack::class.java)
                    val rs = MoshiHolder.fromJson<List<AiNegativeFeedBack>>(jsonString, type)
                    val list = rs ?: ArrayList()
                    aiNegativeFeedBackWords = list
                    list
                } else {
                    cachedList
                }
            negativeFeedBackList
                .filter {
                    !it.wordCode.isNullOrEmpty() && !it.wordDesc.isNullOrEmpty()
                }
                .map { item ->
                    FeedBackOptionCheck().apply {
                        this.wordCode = item.wordCode ?: ""
                        this.wordDesc = item.wordDesc ?: ""
                    }
                }
        } else {
            // 本地负反馈标签
            val wordType = when (feedbackScene) {
                "SEARCH_FILE" -> 3
                "DEVICE_SETTING" -> 5
                "Q_AND_A" -> 4
                else -> -1
            }
            val cachedList = localAiNegativeFeedBackWords
            val localAiNegativeFeedBackList =
                if (cachedList.isNullOrEmpty()) {
                    val jsonString = AppConfig.instance.getValue(
                        "",
                        "key_local_ai_negative_feedback_word"
                    ) as String
                    val type = Types.newParameterizedType(List::class.java, LocalAiNegativeFeedBack::class.java)
                    val rs = MoshiHolder.fromJson<List<LocalAiNegativeFeedBack>>(jsonString, type)
                    val list = rs ?: ArrayList()
                    localAiNegativeFeedBackWords = list
                    list
                } else {
                    cachedList
                }
            localAiNegativeFeedBackList
                .filter {
                    !it.wordCode.isNullOrEmpty() &&
                        !it.wordDesc.isNullOrEmpty() &&
                        it.wordType == wordType &&
                        wordType != -1
                }
                .map { item ->
                    FeedBackOptionCheck().apply {
                        this.wordCode = item.wordCode ?: ""
                        this.wordDesc = item.wordDesc ?: ""
                    }
                }
        }) as ArrayList<FeedBackOptionCheck>
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.run {
            // 重建时直接关闭弹窗
            dismiss()
            LogUtils.i("AiNegFeedBackDialog", "onCreateDialog: dismissDialog")
        }
        // Reported as the dialog is built, with event_type defaulting to "1". The cloud scene also
        // passes the view model's request id.
        if (feedbackScene == null) {
            trackFeedbackItemClick(
                itemId = viewModel.requestId
            )
        } else {
            trackFeedbackSubmit()
        }

        val title = getString(R.string.aiso_negative_feedback_dialog_title)
        val titleView =
            LayoutInflater.from(requireContext()).inflate(R.layout.privacy_change_dialog_title, null)

        titleView.findViewById<HwTextView>(R.id.cn_title).text = title

        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_ai_feedback_content, null)

        reasonEt = view.findViewById(R.id.ai_feedback_reason_input)
        ImmersiveBlurUtil.setImeOptionsBlur(reasonEt, false)
        // Records whether the input had focus, so that deselecting a tag requests focus again only
        // in that case.
        var hasFocus = false
        reasonEt.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            reasonEt.isCursorVisible = b
            hasFocus = b
        }
        val countView = view.findViewById<HwTextView>(R.id.ai_feedback_reason_count)
        val countFormat = getString(R.string.aiso_negative_feedback_reason_count)
        // The shown count uses a fixed maximum of 100. In the content description "/" becomes a
        // space; for example, a text of "12/100" is read out as "12 100".
        val countText = String.format(countFormat, reasonLength, 100)
        countView.text = countText
        countView.contentDescription =
            countText.replace("/", " ", false)

        flowLayout = view.findViewById(R.id.ai_flowlayout)

        reasonEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    val text = s.toString()
                    reasonLength = text.length
                    val countText = String.format(countFormat, reasonLength, 100)
                    countView.text = countText
                    countView.contentDescription =
                        countText.replace("/", " ", false)
                    // Submit is enabled only while text is present. Choosing a tag fills in its
                    // description and so enables it.
                    positiveButton?.isEnabled = text.isNotEmpty()
                }
            }
        )
        flowLayout.setTagCheckedMode(1)
        flowLayout.setTagCancelable(true)
        flowLayout.setOnTagSelectListener(
            AiSoFlowLayout.OnTagSelectListener { _, selectedList, isSelect, _ ->
                // 点击标签选择事件
                val item = selectedList?.getOrNull(0)
                trackFeedbackItemClick(
                    if (isSelect) "1" else "0",
                    item,
                    reasonLength,
                    viewModel.requestId
                )
                if (isSelect) {
                    reasonEt.setText(item?.wordDesc)
                } else {
                    // Deselecting clears the reason, which disables submit through the watcher,
                    // and makes the field editable and focused again.
                    reasonEt.setText("")
                    reasonEt.isFocusable = true
                    reasonEt.isCursorVisible = true
                    if (hasFocus) {
                        reasonEt.requestFocus()
                    }
                }
            }
        )

        // The tag adapter is set only when the fragment has a context.
        context?.run {
            flowLayout.setAdapter(AiSoFeedbackAdapter(this, itemList))
        }

        // The buttons get null listeners here. onStart replaces each Button's click listener,
        // which drops AlertDialog's built-in dismiss, so the buttons close the dialog only through
        // hideImeAndDismiss.
        val alertDialog: AlertDialog =
            AlertDialog.Builder(
                context,
                DeviceHelperDelegate.instance
                    .delegate
                    .dialogThemeIdentifier
            )
                .setCustomTitle(titleView)
                .setView(view)
                .setNegativeButton(
                    resources.getString(R.string.cancel),
                    null
                )
                .setPositiveButton(
                    R.string.aiso_negative_feedback_submit,
                    null
                )
                .create()

        return alertDialog
    }

    /**
     * 隐藏键盘并关闭对话框
     */
    fun hideImeAndDismiss() {
        // With no window or decor view, or with the IME hidden, the dialog is dismissed at once.
        // Otherwise closeIme dismisses it in its callback, and the soft input is also hidden
        // directly. A null activity makes the cast throw inside runCatching, where the error is
        // only logged.
        val window = dialog?.window
        window?.decorView?.run {
            if (!InvalidClickHelper.isImeVisible(this, false)) {
                dialog?.dismiss()
                return
            }
            this.closeIme {
                dialog?.dismiss()
            }
            LogUtils.i("AiNegFeedBackDialog", "closIme ")
            val result = runCatching {
                val inputMethodManager =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(reasonEt.windowToken, 0)
            }
            if (result.exceptionOrNull() != null) {
                LogUtils.e("AiNegFeedBackDialog", "closIme err")
            }
        } ?: run {
            dialog?.dismiss()
        }
    }

    /**
     * 标签栏埋点
     *
     * @param eventType 事件类型 -- 曝光
     */
    fun trackFeedbackItemClick(
        eventType: String? = null,
        item: FeedBackOptionCheck? = null,
        index: Int = DEFAULT_TYPE,
        itemId: String? = null
    ) {
        // A null eventType sends event_type "1" and no click_type. The feedback fields come from
        // the item; without one, an index of 1 or more reports CUSTOM_INPUT. For example, no item
        // and index 5 gives CUSTOM_INPUT, while index 0 adds no feedback fields. sub_tp_id is
        // added only under HomeActivity, and name is always sent empty.
        val tracker: Tracker2 = Tracking.tracker
        val map = mutableMapOf<String, String>()
        map["tp_id"] = tpIdLazy.value
        map["module_name"] = "ai_module"
        map["event_type"] = eventType ?: "1"
        map["web_req_id"] = tracker.webReqId
        if (activity is HomeActivity) {
            map["sub_tp_id"] = "H26"
        }
        eventType?.let { map["click_type"] = eventType }
        var feedbackId = ""
        var feedbackName = ""
        if (item != null) {
            feedbackId = item.wordCode
            feedbackName = item.wordDesc
        } else if (index >= 1) { // 手动输入反馈原因上报feedback_name和feedback_id
            feedbackId = "CUSTOM_INPUT"
            feedbackName = "自定义输入"
        }
        if (feedbackId.isNotEmpty()) {
            map["feedback_id"] = feedbackId
            map["feedback_name"] = feedbackName
        }
        if (itemId != null) {
            map["id"] = itemId
        }
        map["name"] = ""

        tracker.report("881301010015", map)
    }

    /**
     * 提交负反馈埋点
     */
    fun trackFeedbackSubmit(
        eventType: String? = null,
        item: FeedBackOptionCheck? = null,
        content: String? = null
    ) {
        // tp_id and sub_tp_id are fixed values. module_name depends on isCrossSearch.
        val tracker: Tracker2 = Tracking.tracker

        val map = mutableMapOf(
            "tp_id" to "H02",
            "sub_tp_id" to "H29"
        )
        val module = if (isCrossSearch) "ai_cross_search" else "ai_local_search"
        map["module_name"] = module
        map["event_type"] = eventType ?: "1"
        eventType?.let { map["click_type"] = eventType }
        var feedbackId = ""
        var feedbackName = ""
        if (item != null) {
            feedbackId = item.wordCode
            feedbackName = item.wordDesc
        }
        if (feedbackId.isNotEmpty()) {
            map["feedback_id"] = feedbackId
            map["feedback_name"] = feedbackName
        }
        query?.let { map["query"] = it }
        content?.let { map["content"] = it }
        // A null value is rendered as the text "null" by the template; scene "a" with no
        // feedbackScene gives "a|null".
        map["ai_scene"] = "$scene|$feedbackScene"
        sysSessionId?.let { map["sys_session_id"] = it }
        tracker.report("881301010071", map)
    }

    override fun onDestroyView() {
        LogUtils.i("AiNegFeedBackDialog", "onDestroyView")
        (activity as? HomeActivity)?.imeSearchController?.installInsetsCallback()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        LogUtils.i("AiNegFeedBackDialog", "onDismiss")
        (activity as? HomeActivity)?.imeSearchController?.installInsetsCallback()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Stops early when the dialog is not an AlertDialog. The enabled state is set from the
        // current text because the watcher may have fired before the button was stored.
        val d = dialog as? AlertDialog ?: return
        positiveButton = d.getButton(AlertDialog.BUTTON_POSITIVE)
        negativeButton = d.getButton(AlertDialog.BUTTON_NEGATIVE)
        // Submit is disabled while no text is entered.
        positiveButton?.isEnabled = !reasonEt.text.isNullOrEmpty()

        // Cancel tracks event_type "0" through the same scene split used when the dialog was
        // created, then hides the IME and closes the dialog.
        negativeButton?.setOnClickListener {
            if (feedbackScene == null) {
                trackFeedbackItemClick("0", itemId = viewModel.requestId)
            } else {
                trackFeedbackSubmit("0")
            }
            this.hideImeAndDismiss()
        }

        positiveButton?.setOnClickListener {
            // Uses the first selected tag, or null. The submitted content is the input text,
            // whether it was typed or filled in from a tag. isCloud is true exactly when
            // feedbackScene is null, matching the list choice in init.
            val item = flowLayout.getSelects().toList().getOrNull(0)
            trackFeedbackSubmit("1", item, reasonEt.text.toString())
            viewModel.submitNegativeFeedback(
                feedbackContent = reasonEt.text.toString(),
                query = query,
                scene = scene,
                feedbackScene = feedbackScene,
                sysSessionId = sysSessionId,
                isCloud = feedbackScene == null,
                item = item
            )
            this.hideImeAndDismiss()
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
