/*
 * Collects satisfaction feedback in a dialog fragment: reason words picked from a list, free text
 * of up to 300 characters, and images chosen through a content picker, then submits them through
 * the activity-scoped ResultViewModel. onCreateDialog builds the views and adapters, and reports
 * an exposure event. onStart then looks up the AlertDialog buttons, which are available once the
 * dialog has been shown, and takes over their clicks. Picked images come back through
 * onActivityResult, are filtered by URI prefix and a 20 MB size limit, merged into the picture
 * adapter and copied into selectedPictures. Every change to reasons, text or pictures calls
 * updateSubmitButton.
 */
package com.hihonor.search.feature.resultpage.presentation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.feature.mainpage.presentation.floor.view.FeedbackInputView
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.view.SearchLinearLayoutManager
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import java.io.FileNotFoundException
import java.io.IOException
import unnamed.AppContextHolder2
import unnamed.ClickableLinkSpan
import unnamed.CommonUtils
import unnamed.CustomerServiceHelper
import unnamed.DeviceHelperDelegate
import unnamed.ImeSearchController
import unnamed.ImmersiveBlurUtil
import unnamed.InvalidClickHelper
import unnamed.NegativeWordHolder
import unnamed.PictureAdapter
import unnamed.PictureListener
import unnamed.ResultViewModel
import unnamed.SatisfactionSurveyHelper
import unnamed.SatisfactionTrackUtils
import unnamed.closeIme
import unnamed.ToastUtils2
import unnamed.Tracking
import unnamed.WordClickCallback

private val ALLOWED_URI_PREFIXES: ArrayList<String> =
    arrayListOf(
        "content://media",
        "content://com.google.android.apps.photos.contentprovider",
        "content://com.android.fileexplorer.myprovider"
    )

/**
 * Passed to startActivityForResult by addPicture and matched in onActivityResult; results with any
 * other request code are ignored there.
 */
private const val REQUEST_CODE_FILE: Int = 1001

/**
 * Used as tabType only when the fragment has no arguments at all; Bundle.getInt returns 0 for a
 * missing key.
 */
private const val DEFAULT_VALUE: Int = -1

/**
 * Argument key read in onCreateDialog; the value goes into the satisfaction track data.
 */
private const val FLOOR_STR = "floorStr"

class SatisfactionSurveyDialog : BaseDialog() {

    private var feedbackInput: FeedbackInputView? = null
    /**
     * Length of the current feedback text, set in afterTextChanged; the counter tip shows it
     * against the 300 limit.
     */
    @JvmField
    var inputLength = 0
    private var positiveButton: Button? = null
    private var negativeButton: Button? = null
    private var addPictureRecycler: RecyclerView? = null
    private var addPictureAdapter: PictureAdapter? = null
    private var selectReasonRecycler: RecyclerView? = null
    /**
     * Reset to 0 at the start of each picker result and raised by getClipDataUriList for each file
     * over 20 MB; any non-zero value triggers the size-limit toast.
     */
    private var oversizeFileCount = 0
    private var selectReasonAdapter: NegativeWordHolder? = null
    /**
     * Adapter URIs with the first null entry removed; stays null until the first pick or delete,
     * and feeds both button enablement and the hasImage flag.
     */
    private var selectedPictures: MutableList<Uri?>? = null
    /**
     * Reason words in the order they were selected; a deselected word is removed again by the word
     * callback.
     */
    private val selectedReasons = ArrayList<String>()

    private var tabType = DEFAULT_VALUE
    private var floorStr: String = ""

    private val viewModel: ResultViewModel by activityViewModels()

    /**
     * Submit is enabled as soon as any one input is present; whitespace-only text counts as empty,
     * so no reasons, text "  " and no pictures leaves it disabled. Before onStart positiveButton
     * is null and this does nothing.
     */
    fun updateSubmitButton() {
        positiveButton?.isEnabled =
            !(selectedReasons.isEmpty() && feedbackInput?.text.isNullOrBlank() && selectedPictures.isNullOrEmpty())
    }

    private fun isAllowedUri(uri: String): Boolean {
        for (uriPrefix in ALLOWED_URI_PREFIXES) {
            if (uri.startsWith(uriPrefix)) {
                return true
            }
        }
        return false
    }

    /**
     * Dismisses at once when there is no decor view or the click is judged a fast repeat;
     * otherwise it closes the IME first and dismisses in its callback.
     */
    private fun hideKeyboardAndDismiss() {
        LogUtils.i(TAG, "delayDismiss")
        // 获取当前视图的根路径，如果路径为空的时候，直接隐藏对话框
        val view = dialog?.window?.decorView ?: run {
            dialog?.dismiss()
            return
        }

        // 在这里判断是不是快速连续点击，快速重复点击不触发后续动画
        if (InvalidClickHelper.check(view, false).not()) {
            dialog?.dismiss()
            return
        }

        // The callback checks attachment because the view may already be detached by the time the
        // IME has closed.
        view.closeIme {
            if (view.isAttachedToWindow) {
                dialog?.dismiss()
            }
        }

        LogUtils.i(TAG, "closIme ")
        // If activity is null the cast of null to InputMethodManager throws, and runCatching turns
        // that into a logged error.
        runCatching {
            var imeServices: InputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imeServices.hideSoftInputFromWindow(feedbackInput?.windowToken, 0)
        }.onFailure {
            LogUtils.e(TAG, "closIme err")
        }
    }

    /**
     * Returns the allowed URIs whose files are at most 20 MB and counts larger ones in
     * oversizeFileCount. Size comes from statSize of a read-only descriptor; a null descriptor
     * gives 0, so such a URI is accepted.
     */
    private fun getClipDataUriList(clipData: ClipData): ArrayList<Uri> {
        val clipDataList: ArrayList<Uri> = ArrayList()
        for (i in 0 until clipData.itemCount) {
            val item = clipData.getItemAt(i)
            if (item == null || item.uri == null) {
                LogUtils.w(TAG, "item is null or item.uri is null")
                continue
            }
            if (!isAllowedUri(item.uri.toString())) {
                continue
            }
            // When the fragment is detached every item is skipped, so the result is empty.
            val context = activity ?: continue
            val contentResolver = context.contentResolver ?: continue
            var descriptor: ParcelFileDescriptor? = null
            try {
                descriptor = contentResolver.openFileDescriptor(item.uri, "r")
                val fileLength = descriptor?.statSize ?: 0L
                LogUtils.i(
                    TAG, "getClipDataUriList," +
                            " picture size : $fileLength"
                )
                // 20 * 1024 * 1024 = 20,971,520 bytes; a file of exactly that size is still
                // accepted.
                if (fileLength <= 20 * 1024 * 1024L) {
                    clipDataList.add(item.uri)
                } else {
                    oversizeFileCount++
                }
            } catch (e: FileNotFoundException) {
                LogUtils.w(
                    TAG,
                    "get file size error : file not found exception, " + item.uri
                )
            } finally {
                // The descriptor is closed on every path, whether the size was read or opening
                // failed.
                try {
                    descriptor?.close()
                } catch (e: IOException) {
                    LogUtils.w(TAG, "descriptor close failed ")
                }
            }

        }
        return clipDataList
    }

    /**
     * Prefers the Query passed in arguments; otherwise builds one from the tracker's current
     * query, request id and query type.
     */
    private fun getQuery(): Query {
        val tracker = Tracking.tracker
        return arguments?.getParcelable<Query>("Query")
            ?: Query(BReqTrack(tracker.query, tracker.requestId, tracker.queryType))
    }

    /**
     * The result code is not checked; a cancelled picker usually returns null data, which the data
     * check skips.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.i(TAG,"onActivityResult, requestCode: " + requestCode
                + ", resultCode: " + resultCode)
        if (requestCode == REQUEST_CODE_FILE && data != null) {
            oversizeFileCount = 0
            val imageUri: String? = data.dataString
            var clipDataList: ArrayList<Uri?>? = null
            val clipData = data.clipData
            if (clipData != null) {
                try {
                    // The cast only widens the element type so that null entries can be handled
                    // with the single-pick list below.
                    clipDataList = getClipDataUriList(clipData = clipData) as ArrayList<Uri?>?
                } catch (e: Exception) {
                    LogUtils.i(TAG,"getClipDataUriList error:$e")
                }
            }
            // A single pick arrives in dataString and is used only when no clip list was read; it
            // goes through the same prefix and size checks as the clip items.
            if (imageUri != null && clipDataList == null) {
                clipDataList = try {
                    ArrayList<Uri?>(getClipDataUriList(ClipData.newRawUri("", imageUri.toUri())))
                } catch (e: Exception) {
                    LogUtils.i(TAG,"getClipDataUriList error:$e")
                    ArrayList<Uri?>()
                }
                // Iterating backwards keeps the indices of entries not yet visited stable while
                // entries are removed.
                for (i in clipDataList.size - 1 downTo 0) {
                    if (!isAllowedUri(clipDataList[i].toString())) {
                        clipDataList.removeAt(i)
                    }
                }
            }
            // The toast appears whenever any file was rejected for size, even if others in the
            // same pick were accepted.
            if (clipDataList != null && oversizeFileCount > 0) {
                LogUtils.i(TAG,"over20FileNum: $oversizeFileCount")
                val padding20MFileTipStr: String = context?.resources?.getString(
                    R.string.support_filesize_limit, 20
                ) ?: ""
                ToastUtils2.show(Toast.LENGTH_SHORT, padding20MFileTipStr)
            }
            if (!clipDataList.isNullOrEmpty()) {
                // Only a non-empty accepted list reaches the adapter, so a pick in which every
                // file was rejected leaves the current pictures as they are.
                addPictureAdapter?.updateDataSet(clipDataList!!)
            }
            // Re-derived from the adapter on every result so that the enablement check and
            // submission match what is displayed.
            selectedPictures = addPictureAdapter?.uris?.toMutableList()?.apply { remove(null) }
            updateSubmitButton()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // A restored instance is closed instead of being shown again
            dismiss()
            LogUtils.i(TAG, "onCreateDialog: dismissDialog")
        }
        // Read before the reason list and the tracking data, since both depend on it.
        tabType = arguments?.getInt("tabType") ?: DEFAULT_VALUE
        floorStr = arguments?.getString(FLOOR_STR) ?: ""
        LogUtils.i(TAG, "onCreateDialog: tabType=$tabType floorStr=$floorStr query=${getQuery()}")
        val title =
            LayoutInflater.from(requireContext()).inflate(R.layout.privacy_change_dialog_title, null)
        title.findViewById<HwTextView>(R.id.cn_title).text =
            getString(R.string.satisfaction_feedback_title)
        // main
        val layoutView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_satisfaction_survey, null)

        // select_reason
        selectReasonRecycler = layoutView.findViewById(R.id.select_reason_rv)
        selectReasonRecycler?.setHasFixedSize(true)
        // Vertical scrolling is turned off for this list, so it does not scroll on its own inside
        // the dialog.
        selectReasonRecycler?.layoutManager = object : SearchLinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Which reason words are offered depends on tabType.
        val dataList = SatisfactionSurveyHelper.getFeedBackWordList(tabType)
        context?.let {
            selectReasonAdapter = NegativeWordHolder(
                it,
                dataList,
                object : WordClickCallback {
                    // By the code, a false isAdd adds the word and a true one removes it; the
                    // button state is refreshed either way.
                    override fun onWordClick(word: String, isAdd: Boolean) {
                        if (isAdd.not()) {
                            selectedReasons.add(word)
                        } else {
                            selectedReasons.remove(word)
                        }
                        updateSubmitButton()
                    }
                }
            )
            selectReasonRecycler?.adapter = selectReasonAdapter
            selectReasonAdapter?.notifyDataSetChanged()
        }

        // feedback_reason
        feedbackInput = layoutView.findViewById(R.id.feedback_reason_input)
        // Caps input at 300 characters, the same maximum shown in the counter.
        feedbackInput?.filters = arrayOf(InputFilter.LengthFilter(300))

        feedbackInput?.let { ImmersiveBlurUtil.setImeOptionsBlur(it, false) }
        // Shared by the focus listener's closure; after the first IME click has cleared focus it
        // stays true, so later clicks do nothing for the life of this dialog.
        var hasCancel = false
        // While the input is focused and the IME search controller reports a call, its click
        // handler clears focus; losing focus removes that handler again.
        feedbackInput?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    if (v is FeedbackInputView
                        && ImeSearchController.isCallingHas) {
                        (activity as? HomeActivity)?.imeSearchController?.click = {
                            if (!hasCancel) {
                                hasCancel = true
                                v.clearFocus()
                            }
                        }
                    }
                } else {
                    (activity as? HomeActivity)?.imeSearchController?.click = null
                }
            }

        val countView =
            layoutView.findViewById<HwTextView>(R.id.feedback_input_count_tip)
        // Initial counter text, built with inputLength, which is 0 on a fresh dialog.
        val countText = String.format(
            getString(R.string.aiso_negative_feedback_reason_count), inputLength, 300
        )
        countView.text = countText
        // Slashes become spaces for accessibility, so text such as "0/300" is read as "0 300".
        countView.contentDescription = countText.replace("/", " ")

        feedbackInput?.addTextChangedListener(object : android.text.TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every edit, so the counter and button state follow typing, pasting and
            // deletion.
            override fun afterTextChanged(s: Editable?) {
                inputLength = s?.length ?: 0
                //提交按钮是否可用
                updateSubmitButton()
                //字数限制提示
                val newCountText = String.format(
                    getString(R.string.aiso_negative_feedback_reason_count), inputLength, 300
                )
                countView.text = newCountText
                countView.contentDescription = newCountText.replace("/", " ")
            }
        })

        // add_picture
        layoutView.findViewById<HwTextView?>(R.id.add_pic_tip)?.text =
            getString(R.string.satisfaction_feedback_add_photo_tip).format("4", "20")

        addPictureRecycler = layoutView.findViewById(R.id.add_pic_rv)
        // Four columns, matching the "4" passed to the add-photo tip; vertical scrolling is turned
        // off as for the reason list.
        addPictureRecycler?.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        activity?.let {
            addPictureAdapter = PictureAdapter(
                it,
                this@SatisfactionSurveyDialog,
                object : PictureListener {
                    // Opens a content chooser limited to images; the result arrives in
                    // onActivityResult with REQUEST_CODE_FILE.
                    override fun addPicture() {
                        //拉起文件浏览器
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "image/*"
                        startActivityForResult(intent, REQUEST_CODE_FILE)
                    }

                    override fun deleteClick(position: Int) {
                        // Resyncs from the adapter after a delete, so removing the last picture
                        // can disable submit again.
                        selectedPictures = addPictureAdapter?.uris?.toMutableList()?.apply { remove(null) }
                        updateSubmitButton()
                    }

                    override fun linkToComplaints() {
                    }
                })
            addPictureRecycler?.adapter = addPictureAdapter
            addPictureAdapter?.notifyDataSetChanged()
        }

        // feedback_reason
        layoutView.findViewById<HwTextView>(R.id.feedback_reason_tip).apply {
            this.movementMethod = LinkMovementMethod.getInstance()
            val tip = getString(R.string.satisfaction_feedback_tip)
                .format(getString(R.string.satisfaction_feedback_help))
            // The clickable span covers exactly the help phrase inside the formatted tip, from its
            // first index to its end.
            val spannableString = SpannableString(tip)
            val start = tip.indexOf(getString(R.string.satisfaction_feedback_help))
            val end = start + getString(R.string.satisfaction_feedback_help).length
            spannableString.setSpan(
                ClickableLinkSpan(
                    AppContextHolder2.getAppContext(),
                    object : PictureListener {
                        override fun linkToComplaints() {
                            LogUtils.i(TAG, "linkToComplaints")
                        }
                    }
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            text = spannableString
        }


        // Initialized with the application context.
        CustomerServiceHelper.init(AppContextHolder2.getAppContext())

        // Both buttons get null listeners here; onStart sets click listeners directly on the
        // buttons, so dismissal is done only by hideKeyboardAndDismiss or the submit handler.
        val dialog = AlertDialog.Builder(
            context,
            DeviceHelperDelegate.getInstance()
                .delegate.dialogThemeIdentifier
        )
            .setCustomTitle(title)
            .setView(layoutView)
            .setNegativeButton(resources.getString(R.string.cancel), null)
            .setPositiveButton(R.string.aiso_negative_feedback_submit, null)
            .create()
        // The exposure event is reported each time the dialog is created, using the track data for
        // this tabType, query and floor string.
        val data =
            SatisfactionTrackUtils.getOrCreateSatisfactionTrackData(tabType, getQuery(), floorStr)
        val tracker = Tracking.tracker
        val trackMap = mutableMapOf<String, Any?>("tp_id" to "H02")
        trackMap["sub_tp_id"] = data.subTpId
        trackMap["module_name"] = "24"
        trackMap["event_type"] = "1"
        trackMap["web_req_id"] = data.query.bReqTrack.bRequestId
        trackMap["floor_str"] = data.floorStr
        trackMap["req_id"] = data.reqId
        trackMap["b_request_id"] = data.query.bReqTrack.bRequestId
        trackMap["b_round_id"] = tracker.roundId
        trackMap["b_query"] = data.query.bReqTrack.bQuery
        trackMap["b_query_type"] = data.query.bReqTrack.bQueryType
        // web_req_id and b_request_id both carry the same bRequestId value.
        tracker.report("881301010015", trackMap)

        return dialog
    }

    /**
     * The insets callback is reinstalled here and again in onDismiss, since either one may run
     * when the dialog goes away.
     */
    override fun onDestroyView() {
        LogUtils.i("SatisfactionSurveyDialog", "onDestroyView")
        (activity as? HomeActivity)?.imeSearchController?.installInsetsCallback()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        LogUtils.i("SatisfactionSurveyDialog", "onDismiss")
        (activity as? HomeActivity)?.imeSearchController?.installInsetsCallback()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Leaves the buttons unset if the dialog is not an AlertDialog, so submit stays unwired.
        val alertDialog: AlertDialog = dialog as? AlertDialog ?: return
        positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        // Applies the initial state, which is disabled when nothing has been entered yet.
        updateSubmitButton()
        negativeButton?.setOnClickListener {
            hideKeyboardAndDismiss()
        }
        positiveButton?.setOnClickListener {
            LogUtils.i(TAG, "submitClick() selectedReasons:$selectedReasons")
            val hasImgs = !selectedPictures.isNullOrEmpty()
            var feedbackType = ""
            // Joins the reasons with commas and no spaces: ["a", "b"] gives "a,b", and no reasons
            // gives "".
            feedbackType =
                selectedReasons.fold(
                    feedbackType,
                    { prefix, reason -> prefix + (if (prefix.isEmpty()) reason else ",$reason") }
                )

            viewModel.submitFeedback(
                feedbackType = feedbackType,
                feedbackContent = feedbackInput?.text.toString(),
                hasImage = hasImgs
            )
            // The success toast and dismiss follow the submitFeedback call directly in this
            // handler.
            ToastUtils2.showToast(getString(R.string.submit_success), Toast.LENGTH_SHORT)
            dismiss()
        }
    }

    companion object {

        private const val TAG = "SatisfactionSurveyDialog"
    }
}
