/*
 * Runs one of many small deferred jobs chosen by the integer kind, each treating receiver and
 * argument as that job's two inputs and casting them to the types it expects. The jobs include DNS
 * resolution with caching and per-record reporting, an OkHttp pre-connect call, and hand-offs to
 * SDK and auth helpers. The UI jobs resize margins from measured header heights, insert video,
 * rich and thumbnail blocks at a line of answer text, show the soft keyboard, start the home enter
 * animation, and refresh feed and hot-search items. Each run reads only its own three fields, so a
 * wrong pairing of kind and objects fails with a ClassCastException inside run.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.android.support.utils.device.ScreenUtil
import com.hihonor.android.widget.HwToolbar
import com.hihonor.hos_sdk_base.ipc.model.RequestCommand
import com.hihonor.hosmananger.aidl.ISDKServiceInterface
import com.hihonor.intellianalytics.unifiedaccess.auth.AbstractAuthService
import com.hihonor.search.NetWorkNoticeTipView
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.AisoAnswerActivity
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity
import com.hihonor.search.feature.aiso.AisoResultFragment
import com.hihonor.search.feature.aiso.dldmanager.AiSoDldManagerActivity
import com.hihonor.search.feature.aiso.history.AiRecommendWordView
import com.hihonor.search.feature.aiso.view.StreamTextView
import com.hihonor.search.feature.aiso.view.ThumbnailView
import com.hihonor.search.feature.aiso.view.markdown.rich.MarkdownRichLayout
import com.hihonor.search.feature.aiso.view.markdown.video.MarkdownVideoLayout
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.presentation.view.FeedsCoverImageView
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ConcurrentSkipListMap

/**
 * All three fields are vals exposed as plain Java fields through JvmField; kind picks the branch
 * in run, and the caller must pair receiver and argument exactly as that branch casts them.
 */
class DispatchRunnable4(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Resolves a batch of host names from one of two sources, stores a non-empty outcome in the
     * manager's cache and reports each record as an ANALYSIS event; kind 0 reaches it with a
     * DnsCacheManager receiver and a String array argument.
     */
    private fun analyzeAndReport() {
        val manager = receiver as DnsCacheManager
        val hosts = argument as Array<String>
        // The flag is read once per run, so changing preferCustomDns during resolution does not
        // switch the order midway.
        val useCacheFirst = manager.preferCustomDns
        // The same fixed-size list built from the hosts is handed to every resolution call below.
        val list = Arrays.asList(*hosts)
        // Resolvers and whitelist are read once, so both branches pass the same references to
        // resolveWithResolvers.
        val resolvers = manager.resolvers
        val whitelist = manager.whitelist
        // Holds whichever list the chosen order produced last; on each path it is reassigned at
        // most once.
        var result: ArrayList<DnsResult>?
        // Try the preferred source first (the configured resolvers when custom DNS is preferred,
        // the system resolver otherwise) and fall back to the other one when it yields nothing.
        if (useCacheFirst) {
            // Example: with preferCustomDns true and the resolvers returning an empty list for
            // hosts a and b, the result of resolveBatch for the same two hosts replaces it.
            result = manager.resolveWithResolvers(resolvers, whitelist, list)
            // resolveWithResolvers can return null, so null is treated the same as an empty result
            // before falling back to resolveBatch.
            if (result == null || result.size == 0) {
                result = manager.resolveBatch(list)
            }
        } else {
            result = manager.resolveBatch(list)
            // Only the size is checked on this path, which relies on resolveBatch returning a
            // non-null list.
            if (result.size == 0) {
                result = manager.resolveWithResolvers(resolvers, whitelist, list)
            }
        }
        // A null or empty result after both attempts ends the job quietly: nothing is cached and
        // no event is sent.
        if (result != null && result.size > 0) {
            // The cache receives the whole list once, before any per-record report. A report
            // that throws therefore cannot stop the preloaded records from being cached.
            manager.cache.put(result)
            // Records are reported in list order with one event each, so N resolved records give N
            // notifyResult calls.
            for (record in result) {
                manager.notifyResult(DnsEventType.ANALYSIS, record)
            }
        }
    }

    /**
     * Each branch is independent and returns nothing; unless a branch catches, cast failures and
     * other exceptions propagate to whatever runs this Runnable.
     */
    override fun run() {
        when (kind) {
            0 -> analyzeAndReport()

            1 -> {
                // Kind 1 executes the OkHttp call synchronously, blocking the current thread until
                // a response arrives; the body is never read and the response is closed at once,
                // and only IOException is caught and logged.
                val client = receiver as OkHttpClient
                val request = argument as Request
                try {
                    client.newCall(request).execute().close()
                } catch (e: IOException) {
                    LogUtils.e("PreConnectManager", "pre connect error:" + e.message)
                }
            }

            // Kinds 2 and 3 only forward both objects to static helpers, so receiver and argument
            // must follow those helpers' parameter order: command then service, and service then
            // string.
            2 -> RequestCommand.invokeExecuteCommand(receiver as RequestCommand, argument as ISDKServiceInterface)
            3 -> AbstractAuthService.runPreConnect(receiver as AbstractAuthService, argument as String)
            6 -> {
                // Kind 6 updates the network notice tip from the counter data; hitCount is passed
                // to getText as a resource id, so any positive value must be a valid text resource
                // id.
                val b1 = receiver as NetWorkNoticeTipView
                val counterHolder = argument as CounterHolder?
                val visibility: Int
                if (counterHolder == null) {
                    // With no counter data the whole tip view is hidden.
                    visibility = View.GONE
                } else {
                    if (counterHolder.hitCount > 0) {
                        // When hitCount is zero or negative, the title keeps its previous text.
                        b1.binding.titleText.text = b1.resources.getText(counterHolder.hitCount)
                    }
                    if (counterHolder.errorCount > 0) {
                        // The action button shows only when errorCount is
                        // positive, and is hidden with GONE otherwise.
                        b1.binding.settingText.visibility = View.VISIBLE
                    } else {
                        b1.binding.settingText.visibility = View.GONE
                    }
                    visibility = View.VISIBLE
                }
                // The whole view's visibility is set last, after its children have been updated.
                b1.visibility = visibility
            }

            7 -> {
                // Kind 7 starts loading the answer page; b2 records whether a saved Bundle was
                // given and is passed into LoadAnswerBlock along with historyId.
                val b1 = receiver as AisoAnswerActivity
                val state = argument as Bundle?
                val ou1 = b1.viewModel
                val historyId = b1.historyId
                val b2 = state != null
                // isPageStarted is set before the launch, so the launched block already sees the
                // page as started.
                ou1.isPageStarted = true
                // The string result is discarded. The only effect of this line is whatever
                // toString on the page's query (leftState) does.
                Objects.toString(ou1.leftState)
                // The block runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                CoroutineLauncher.launch(
                    ou1.viewModelScope, null, null, LoadAnswerBlock(historyId, ou1, b2, null), 3
                )
            }

            8 -> {
                // Kind 8 reacts to a network change for a floor index: if the error stored for
                // that floor has code HS-002, the ask-stop listeners are removed first; a null
                // index or a missing error skips the removal.
                val b1 = receiver as Int?
                val b2 = argument as AisoAnswerActivity
                if (b1 != null) {
                    val error = b2.viewModel.floorErrors.get(b1) as AiError?
                    if (error?.code == "HS-002") {
                        b2.removeAskStopListeners()
                    }
                }
                // The search restarts in every case, with the source tag networkObserver and false
                // as its second argument.
                b2.executeSearch("networkObserver", false)
            }

            9 -> {
                // Kind 9 handles the end of the ask-stop dialog: a true receiver removes the
                // listeners, while false or null keeps them.
                val b1 = receiver as Boolean?
                val b2 = argument as AisoAnswerActivity
                if (b1 == true) {
                    b2.removeAskStopListeners()
                }
                // The showing flag is cleared before the search starts, so any state read during
                // executeSearch already reports the dialog as closed.
                b2.viewModel.isStopDialogShowing = false
                b2.executeSearch("showTheAskStopDialog", false)
            }

            10 -> {
                // Kind 10 moves the activity's notice view below the AI header: its top margin
                // becomes the summed heights and vertical margins of the query text and the state
                // view.
                val b1 = receiver as AiHeadAdapter
                val b2 = argument as AisoAnswerActivity
                val f0 = b1.binding
                // Without a bound header, the notice view keeps its current margin.
                if (f0 != null) {
                    val textView: View = f0.tvAiQuery
                    val textView2: View = f0.clAiState
                    val height: Int = textView.height
                    val layoutParams = textView.layoutParams
                    // A view's margins count only when its layoutParams are MarginLayoutParams,
                    // otherwise they count as zero. Example: query 48 px tall with margins 8 and
                    // 4, and a state view 40 px tall with margins 0 and 12, give 48+8+4+40+0+12 =
                    // 112 px.
                    val i1 = height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    val layoutParams2 = textView.layoutParams
                    val i2 = i1 + ((layoutParams2 as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                    val i3 = textView2.height + i2
                    val layoutParams3 = textView2.layoutParams
                    val i4 = i3 + ((layoutParams3 as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    val layoutParams4 = textView2.layoutParams
                    val i5 = i4 + ((layoutParams4 as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                    val noticeView: View = b2.binding.noticeView
                    // The notice view's layoutParams must be MarginLayoutParams or the cast
                    // throws; assigning them back makes the view request a new layout.
                    val params = noticeView.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = i5
                    noticeView.layoutParams = params
                }
            }

            11 -> {
                // Kind 11 styles the big-photo toolbar; the toolbar must be non-null, or the !!
                // throws before any styling happens.
                val b1 = receiver as AisoBigPhotoBinding
                val b2: Context = argument as AisoPhotoBigActivity
                val toolbar: HwToolbar = b1.toolbar!!
                val childCount: Int = toolbar.childCount
                for (i in 0 until childCount) {
                    val childAt: View = toolbar.getChildAt(i)
                    if (childAt is TextView) {
                        val textView: TextView = childAt
                        // TextView children of the toolbar are emptied and hidden from
                        // accessibility, so the title is
                        // neither shown nor read aloud.
                        textView.setText("")
                        textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                        textView.setClickable(false)
                    }
                }
                try {
                    // mutate gives the drawable its own state, so the tint does not spread to
                    // other users of the same drawable; setting it back makes the toolbar use the
                    // tinted copy. Any exception here is only logged, and the text changes above
                    // remain.
                    val navigationIcon: Drawable? = toolbar.navigationIcon
                    if (navigationIcon != null) {
                        navigationIcon.mutate()
                    }
                    if (navigationIcon != null) {
                        navigationIcon.setTint(b2.getColor(R.color.magic_color_text_primary_dark))
                    }
                    toolbar.navigationIcon = navigationIcon
                } catch (e: Exception) {
                    LogUtils.e("AisoPhotoBigActivity", e.message)
                }
            }

            12 -> {
                // Kind 12 does what kind 8 does, but for the result fragment: adapters instead of
                // listeners are removed on an HS-002 floor error, and then startAskSearch always
                // runs.
                val b1 = receiver as Int?
                val b2 = argument as AisoResultFragment
                if (b1 != null) {
                    val error = b2.resultViewModel.floorErrors.get(b1) as AiError?
                    if (error?.code == "HS-002") {
                        b2.removeAskAdapters()
                    }
                }
                b2.startAskSearch("networkObserver", false)
            }

            13 -> {
                // Kind 13 does what kind 9 does for the fragment, clearing its dialog flag before
                // the restart.
                val b1 = receiver as Boolean?
                val b2 = argument as AisoResultFragment
                if (b1 == true) {
                    b2.removeAskAdapters()
                }
                b2.resultViewModel.isStopDialogShowing = false
                b2.startAskSearch("showTheAskStopDialog", false)
            }

            14 -> {
                // Kind 14 sums the same header heights as kind 10, but moves the fragment's
                // recycler view, and only when the sum exceeds the ui_174_dip dimension.
                val b1 = receiver as AiHeadAdapter
                val b2 = argument as AisoResultFragment
                val f0 = b1.binding
                if (f0 != null) {
                    val textView: View = f0.tvAiQuery
                    val textView2: View = f0.clAiState
                    val height: Int = textView.height
                    val layoutParams = textView.layoutParams
                    val i = height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    val layoutParams2 = textView.layoutParams
                    val i1 = i + ((layoutParams2 as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                    val i2 = textView2.height + i1
                    val layoutParams3 = textView2.layoutParams
                    val i3 = i2 + ((layoutParams3 as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    val layoutParams4 = textView2.layoutParams
                    val i4 = i3 + ((layoutParams4 as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                    // With no fragment context the threshold is 0, so any positive sum moves the
                    // list. Example: with a threshold of 500 px, a sum of 480 px leaves the margin
                    // unchanged, while 520 px sets it to 520.
                    val dimensionPixelSize =
                        b2.context?.resources?.getDimensionPixelSize(R.dimen.ui_174_dip) ?: 0
                    if (i4 > dimensionPixelSize) {
                        // A null binding or a null recycler leaves the layout as it is.
                        val scrollView: View? = b2.binding?.fragmentRecycler
                        if (scrollView != null) {
                            val params = scrollView.layoutParams as ViewGroup.MarginLayoutParams
                            params.topMargin = i4
                            scrollView.layoutParams = params
                        }
                    }
                }
            }

            15 -> {
                // Kind 15 sets the download manager toolbar title directly; the argument must be a
                // non-null String.
                val activity = receiver as AiSoDldManagerActivity
                val title = argument as String
                activity.binding.toolbar.title = title
            }

            16 -> {
                // Kind 16 binds the recommended words; the second argument of bindWords is true
                // when there are fewer than 10 words, or when they do not fill exactly 3 lines at
                // the view's inner width.
                val list1 = receiver as List<*>
                val aiRecommendWordView = argument as AiRecommendWordView

                // Example: 12 words that measure to 3 lines at an inner width (measuredWidth minus
                // horizontal padding) of 900 px give false; 8 words give true without measuring,
                // because || stops at the size test.
                aiRecommendWordView.bindWords(
                    list1,
                    list1.size < 10 ||
                        aiRecommendWordView.measureLineCount(
                            aiRecommendWordView.measuredWidth - aiRecommendWordView.paddingLeft - aiRecommendWordView.paddingRight,
                            list1
                        ) != 3
                )
            }

            17 -> {
                // Kind 17 inserts a video block into flImages, at the top of the answer line that
                // holds the holder's start offset.
                val b1 = receiver as AiHeadAdapter
                val b2 = argument as VideoItemHolder
                val f0 = b1.binding
                if (f0 != null) {
                    val answerView = f0.tvAiAnswer
                    // With no text layout yet, the line and its top are both 0, so the block sits
                    // at the top of the container. Example: a start offset of 120 falling on a
                    // line whose top is 180 px gives a topMargin of 180.
                    val lineForOffset = answerView?.layout?.getLineForOffset(b2.start) ?: 0
                    val lineTop = b1.binding?.tvAiAnswer?.layout?.getLineTop(lineForOffset) ?: 0
                    val context = b1.binding?.flImages?.context
                    if (context != null) {
                        try {
                            // attachToRoot is false, so the parent only supplies layout
                            // parameters; the view is added below with its own params.
                            val inflate: View = LayoutInflater.from(context).inflate(
                                R.layout.item_video_bd,
                                b1.binding?.flImages,
                                false
                            )
                            // If the inflated root is not a MarkdownVideoLayout, nothing is added.
                            val videoLayout = inflate as? MarkdownVideoLayout
                            if (videoLayout != null) {
                                videoLayout.targetTextView = answerView
                                val viewModel = b1.viewModel
                                // The floor's risk-passed component ids decide whether the video
                                // shows; the page's video manager plays it.
                                videoLayout.loadData(
                                    viewModel?.componentIdMap as ConcurrentSkipListMap<String, Set<String>?>?,
                                    b1.getShotTag(),
                                    if (b1.isHistory != true) "H26" else null,
                                    b1.isHistory == true,
                                    b1.getQueryText(),
                                    b2,
                                    b1.aiVideoManager
                                )
                                // RichSpanCallback with code 2 is the measure callback for video
                                // blocks, while rich blocks below use code 4.
                                videoLayout.setOnMeasureListener(RichSpanCallback(b1, 2))
                            }
                            if (videoLayout != null) {
                                val container = b1.binding?.flImages
                                if (container != null) {
                                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the block
                                    // spans the container's width and takes its own height.
                                    val params = ViewGroup.MarginLayoutParams(-1, -2)
                                    params.topMargin = lineTop
                                    params.leftMargin = 0
                                    container.addView(videoLayout, params)
                                    // A block whose component did not pass the risk check stays hidden.
                                    b1.updateImageVisibility()
                                }
                            }
                        } catch (e: Throwable) {
                            // Throwable is caught, so an inflation or binding failure is only
                            // logged and the answer simply goes without that block.
                            LogUtils.e("AiHeadAdpt", "failed to insert video view", e)
                        }
                    }
                }
            }

            18 -> {
                // Kind 18 places a rich-card block the same way, building an AiTrackBean first;
                // values from a missing view model are passed as null, and the floor title falls
                // back to an empty string.
                val b1 = receiver as AiHeadAdapter
                val b2 = argument as RichMediaLayoutParams
                val f0 = b1.binding
                if (f0 != null) {
                    val answerView = f0.tvAiAnswer
                    val lineForOffset = answerView?.layout?.getLineForOffset(b2.start) ?: 0
                    val lineTop = b1.binding?.tvAiAnswer?.layout?.getLineTop(lineForOffset) ?: 0
                    val context = b1.binding?.flImages?.context
                    if (context != null) {
                        try {
                            val source = if (b1.isHistory != true) "H26" else null
                            val viewModel = b1.viewModel
                            // The floor's report fields, as its local result cards take them.
                            val reportInfo = AiTrackBean(
                                b1.tpId,
                                source,
                                viewModel?.floorTitles?.get(b1.floorPosition) ?: "",
                                b1.webRequestId,
                                viewModel?.currentLlmCode(),
                                viewModel?.getFirstTitle(),
                                viewModel?.thenAskCount,
                                b1.getQueryText(),
                                viewModel?.preProcess?.scene,
                                0
                            )
                            val inflate: View = LayoutInflater.from(context).inflate(
                                R.layout.item_bd_rich,
                                b1.binding?.flImages,
                                false
                            )
                            val richLayout = inflate as? MarkdownRichLayout
                            if (richLayout != null) {
                                richLayout.targetTextView = answerView
                                richLayout.loadData(
                                    viewModel?.componentIdMap as ConcurrentSkipListMap<String, Set<String>?>?,
                                    b1.isFinished,
                                    reportInfo,
                                    b2
                                )
                                richLayout.setOnMeasureListener(RichSpanCallback(b1, 4))
                            }
                            if (richLayout != null) {
                                // The rich layout must contain rv_list or the !! throws, and the
                                // catch below then turns that into a log line; the list's scroll
                                // changes go to ScrollChangeHandler with code 0.
                                val recyclerView = richLayout.findViewById<RecyclerView>(R.id.rv_list)!!
                                recyclerView.setOnScrollChangeListener(ScrollChangeHandler(b1, recyclerView, 0))
                                val container = b1.binding?.flImages
                                if (container != null) {
                                    val params = ViewGroup.MarginLayoutParams(-1, -2)
                                    params.topMargin = lineTop
                                    params.leftMargin = 0
                                    container.addView(richLayout, params)
                                    b1.updateImageVisibility()
                                }
                            }
                        } catch (e: Throwable) {
                            LogUtils.e("AiHeadAdpt", "failed to insert rich view", e)
                        }
                    }
                }
            }

            19 -> {
                // Kind 19 inserts a thumbnail strip at the line holding the slot's start offset,
                // with a fixed height instead of wrap content.
                val b1 = receiver as AiHeadAdapter
                val b2 = argument as AiImageSlot
                val lineForOffset2 = b1.binding?.tvAiAnswer?.layout?.getLineForOffset(b2.start) ?: 0
                val lineTop = b1.binding?.tvAiAnswer?.layout?.getLineTop(lineForOffset2) ?: 0
                val context = b1.binding?.flImages?.context
                if (context != null) {
                    try {
                        val inflate: View = LayoutInflater.from(context).inflate(
                            R.layout.layout_thumbnail_view,
                            b1.binding?.flImages,
                            false
                        )
                        val thumbnailView: ThumbnailView? =
                            if (inflate is ThumbnailView) inflate else null
                        if (thumbnailView != null) {
                            b1.binding?.tvAiAnswer
                            val slotInfo = b2.imageInfo
                            // setData receives the slot's images, or null when the slot has no
                            // imageInfo, together with the slot itself.
                            thumbnailView.setData(slotInfo?.images, b2)
                            thumbnailView.setOnItemClickListener(
                                com.google.android.exoplayer2.trackselection.MultiCallbackDispatcher(23, thumbnailView, b1)
                            )
                            // Exposure is tracked from the view's span imageInfo only when that is
                            // present; onScroll on the exposure helper then runs if a helper
                            // exists.
                            val imageInfo = thumbnailView.span.imageInfo
                            if (imageInfo != null) {
                                b1.trackThumbnailExposure(thumbnailView, imageInfo)
                            }
                            b1.exposureHelper?.onScroll()
                            // Each re-measure of the thumbnail asks flImages to lay out again, so
                            // the strip's placement follows its new size.
                            thumbnailView.onMeasureListener = { b1.binding?.flImages?.requestLayout() }
                        }
                        if (thumbnailView != null) {
                            // The height is ui_240_dip on large screens and ui_152_dip otherwise;
                            // dip2px of the same number is used only when resources is null.
                            val i5 = if (DeviceUtil2.isLargeScreen()) {
                                context.resources?.getDimensionPixelSize(R.dimen.ui_240_dip)
                                    ?: ScreenUtil.dip2px(240.0f)
                            } else {
                                context.resources?.getDimensionPixelSize(R.dimen.ui_152_dip)
                                    ?: ScreenUtil.dip2px(152.0f)
                            }
                            val container = b1.binding?.flImages
                            if (container != null) {
                                val params = ViewGroup.MarginLayoutParams(-1, i5)
                                params.topMargin = lineTop
                                params.leftMargin = 0
                                container.addView(thumbnailView, params)
                            }
                        }
                    } catch (e: Throwable) {
                        LogUtils.e("AiHeadAdpt", "failed to insert image list", e)
                    }
                }
            }

            21 -> {
                // Kind 21 shows the soft keyboard for the given edit text through the delegate's
                // input method manager; a null manager skips the call, and flags of 0 ask for no
                // extra show behaviour.
                val delegate = receiver as InputMethodActivityDelegate
                val editText = argument as EditText?
                LogUtils.i("NormalOFK", "openKb in post by mEditText: T2_")
                delegate.inputMethodManager?.showSoftInput(editText, 0)
            }

            22 -> {
                // Kind 22 makes the streamed text selectable. setTextIsSelectable installs its own
                // movement method, so b2 is assigned afterwards to take effect; runCatching
                // swallows any exception, which can leave the view half configured without notice.
                val b1: TextView = receiver as StreamTextView
                val b2 = argument as MovementMethod?
                b1.runCatching {
                    setTextIsSelectable(true)
                    movementMethod = b2
                }
            }

            23 -> {
                // Kind 23 makes the same keyboard request as kind 21, but through the observer's
                // mImm, which is read here without a null check.
                val observer = receiver as KeyboardLifecycleHandler
                val editText = argument as EditText?
                LogUtils.i("KBOb_T2_", "openKb in post by mEditText: T2_")
                observer.mImm.showSoftInput(editText, 0)
            }

            24 -> {
                // Kind 24 starts the home enter animation; the first path stores tmpTag in
                // sourceTag itself, while the second passes it to startEnterAnim.
                val homeAnimator = receiver as HomeEnterAnimator
                val tmpTag = argument as String
                // The V6 enter goes with the V6 finish (HomeEnterAnimator.finish without a delayed
                // finish).
                if (!DeviceUtil2.useDelayedFinish()) {
                    val helper = homeAnimator.getAnimator()
                    val layout = homeAnimator.getSearchHomeView()
                    val view = homeAnimator.getWallpaperView()
                    val exitRunning = helper.finishAnimatorSet?.isRunning
                    val enterRunning = helper.enterAnimatorSet?.isRunning
                    LogUtils.i("HomeAnim", "startEnterViewV6 $exitRunning $enterRunning T1_")
                    val exitAnimator = helper.finishAnimatorSet
                    // The enter animation is skipped entirely while a finish animation is running,
                    // so the two never overlap; otherwise any earlier animations are cancelled
                    // before building the new set.
                    if (exitAnimator == null || !exitAnimator.isRunning) {
                        helper.cancelAnimations()
                        // The layout fades in from 40% to full alpha over 240 ms, while the
                        // wallpaper fades from 10% over 230 ms with easing, so the two finish almost
                        // together.
                        val layoutAlpha = ObjectAnimator.ofFloat(layout, "alpha", 0.4f, 1.0f)
                        layoutAlpha.duration = 240L
                        val viewAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.1f, 1.0f)
                        viewAlpha.duration = 230L
                        viewAlpha.interpolator = AccelerateDecelerateInterpolator()
                        val enterSet = AnimatorSet()
                        helper.enterAnimatorSet = enterSet
                        // The listener is attached before playTogether and start, so it observes
                        // the whole run of the set.
                        enterSet.addListener(HomeAnimListener(helper, 0))
                        helper.enterAnimatorSet?.playTogether(layoutAlpha, viewAlpha)
                        homeAnimator.sourceTag = tmpTag
                        // Every registered callback is told of the REVEAL_V6 transition before the
                        // set starts.
                        for (listener in helper.activity.callbacks) {
                            listener.onDetach(PageTransition.REVEAL_V6)
                        }
                        helper.enterAnimatorSet?.start()
                    }
                } else {
                    homeAnimator.getAnimator().startEnterAnim(
                        homeAnimator.getSearchHomeView(),
                        homeAnimator.getWallpaperView(),
                        tmpTag,
                        PageTransition.REVEAL_V6
                    )
                }
            }

            25 -> {
                // Kinds 25 and 26 refresh the cover's gradient content description from the item's
                // formal flag and the cover's height as read at the moment this runs.
                val ivCover = receiver as FeedsCoverImageView
                val holder = argument as BaseVideoViewHolder
                val feedsData = holder.feedsData
                ivCover.configGradientContentDescp(feedsData?.getIsFormal(), ivCover.height, false)
            }

            26 -> {
                val ivCover = receiver as FeedsCoverImageView
                // Works the same as kind 25 but for a home feed holder; a null feed passes null as
                // the flag.
                val holder = argument as HomeFeedItemHolder
                val homeFeed = holder.feed
                ivCover.configGradientContentDescp(homeFeed?.getIsFormal(), ivCover.height, false)
            }

            27 -> {
                // Kind 27 asks the presenter to auto-play the visible ad video in the list; any
                // Throwable is logged, so nothing escapes run.
                val presenter = receiver as AdVideoPresenter
                val recyclerView = argument as RecyclerView?
                try {
                    presenter.autoPlayVisibleVideo(recyclerView)
                } catch (e: Throwable) {
                    LogUtils.e("HfAdVideoPresenter", "activeVideoPlay error", e)
                }
            }

            28 -> {
                // The same step as the branch below: only a holder of a word list
                // (BaseHotSearchViewHolder) has words to refresh.
                val holder = receiver as BaseHotSearchViewHolder
                val iHotSearch = argument as IHotSearch
                // Words are refreshed first (the list goes back to the top after a refresh,
                // rotation or change request), and the request type is reset afterward, so the
                // refresh still uses the type that was set before. The argument must be a
                // HotSearchWordsClient, or the cast throws.
                holder.scrollToTopIfRefresh()
                (iHotSearch as HotSearchWordsClient).requestType = ""
            }

            else -> {
                // Any kind not matched above, including values such as 4, 5 or 20, lands here and
                // is handled like kind 28, so the receiver and argument must then be a hot-search
                // holder and a HotSearchWordsClient.
                val holder = receiver as BaseHotSearchViewHolder
                val iHotSearch = argument as IHotSearch
                holder.scrollToTopIfRefresh()
                (iHotSearch as HotSearchWordsClient).requestType = ""
            }
        }
    }
}
