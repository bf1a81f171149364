/*
 * Drives one list card that shows an on-device AI search: a staged progress view, the streamed
 * answer or a service tip, follow-up suggestions, an authorize or login prompt, and the local
 * result cards. onBind sets the click listeners and applies the current AI state once. It then
 * launches coroutines on the holder's main scope that collect the tracker's and repository's
 * flows, and each emission re-renders through applyState, bindViewAll, bindFileContainer,
 * updateFollowupState or showQueryStages. Those collectors live only until onUnbind, which cancels
 * them, clears the text-view listeners and removes the thumbnail observer. bindLocalCards fills a
 * bottom sheet's adapter with numbered floors through a diff, and the report methods send
 * analytics maps for exposures and taps.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.view.StreamTextView
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultTips
import com.hihonor.search.feature.mainpage.presentation.view.shimmerview.ShimmerFrameLayout
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.servicecore.utils.isRTL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The holder is its own CoroutineScope built from MainScope(), so every launch below runs on the
 * main thread. onUnbind cancels only the scope's children, which leaves the scope usable for the
 * next bind.
 */
open class LocalAiViewHolder(
    binding: GeneralTabLocalAisoBinding,
    @JvmField val viewModel: GeneralTabViewModel,
    val exposureHelper: RecyclerViewExposureHelper?,
    @JvmField val pageTag: String?
) : BindingViewHolder2<GeneralTabLocalAisoBinding>(binding), CoroutineScope by MainScope() {
    /**
     * The entry animation last started by showQueryStages. It is kept so that a later call can end
     * it before starting anything new.
     */
    @JvmField
    var enterAnimator: AnimatorSet? = null
    /**
     * Wraps the file card container. bindFileContainer inflates it on first use and inserts it at
     * the top of llContainer, then reuses it and empties its child area before each bind.
     */
    private var fileHolder: LocalDataChildViewHolder? = null
    /**
     * The bottom sheet that lists local results. bindLocalCards creates it on first call, but only
     * when the context is a LifeEventActivity. Otherwise it stays null and the sheet is neither
     * filled nor shown.
     */
    private var localSheet: LocalBottomSheetView? = null
    /**
     * The collector of tracker.result started by bindAiLifecycle. It is cancelled before each
     * relaunch, so repeated rebinds in states 4 and 5 keep a single collector.
     */
    private var resultJob: Job? = null

    /**
     * Turns off allowEmptyTriggerEnd on both streaming text views and makes the answer's text
     * direction follow the locale.
     */
    init {
        val view = binding.tvAnswer
        view.allowEmptyTriggerEnd = false
        view.textDirection = View.TEXT_DIRECTION_LOCALE
        binding.tvTips.allowEmptyTriggerEnd = false
    }

    /**
     * Starts as the repository's query at construction time. showQueryStages replaces it on every
     * repository emission, onNetworkAvailable retries with it, and bindFileContainer passes its
     * value to the item views.
     */
    @JvmField
    var query: Query = viewModel.repository.stateFlow.value.query
    private val scene = "ai_local_search"

    /**
     * Corner radius for the rounded settings icon loaded in onBind. It is lazy because it reads
     * the context's resources.
     */
    private val settingIconRadius by lazy {
        context.resources.getDimensionPixelSize(R.dimen.magic_corner_radius_mediums)
    }

    private val iconTint by lazy {
        R.color.magic_primary_inverse
    }

    private val bodyLabel by lazy {
        binding.tvSearching.context.getString(R.string.cross_ai_state_search_stage_title, "")
    }

    private val tipsLabel by lazy {
        binding.tvSemantic.context.getString(R.string.aiso_local_title)
    }

    /** The page's result and AI answer view models (the online AI entry's tab switch in LocalAiClickListener reads them). */
    @JvmField
    val resultVm = lazy { androidx.lifecycle.ViewModelProvider(context as androidx.lifecycle.ViewModelStoreOwner)[ResultViewModel::class.java] }

    /**
     * Same lazy lookup as resultVm. When it is first read, the context must be a
     * ViewModelStoreOwner, or the cast throws.
     */
    @JvmField
    val aisoResultVm = lazy { androidx.lifecycle.ViewModelProvider(context as androidx.lifecycle.ViewModelStoreOwner)[AisoResultViewModel::class.java] }

    /**
     * Built from the binding on first use. Its card is the exposure source only in the lite,
     * non-agent H27 case of states 5 and 6.
     */
    private val aiCardProvider by lazy {
        AiCardHolder(binding)
    }

    /**
     * Listens for the cross-AI thumbnail failure event. On true, it rebuilds the sheet's list from
     * the current display results without showing the sheet (isVisible false). bindAiLifecycle
     * registers it and onUnbind removes it.
     */
    private val thumbnailObserver = Observer<Boolean> { isFailed ->
        if (isFailed) {
            bindLocalCards(viewModel.getTracker().displayResults.flow.value, false)
        }
    }

    /**
     * A single lazy animator that fades clFollowup's alpha from 0 to 1 with the default duration.
     * Each start() replays it from 0.
     */
    private val followupAnimator: Animator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { binding.clFollowup.alpha = it.animatedValue as Float }
        }
    }

    /**
     * Fills the exposure map attached to the shimmer layout's exposure view for the given card.
     * floor_id is added only when data is given, and it comes from the package name of the first
     * item result, using an empty name when there are no items.
     */
    open fun bindExposure(
        layout: ShimmerFrameLayout,
        card: AiSearchCard,
        data: SearchResultData?,
        tips: String?
    ) {
        // Stops without reporting when the layout has no exposure view data, or when
        // bindExposureData returns no map.
        val datas = layout.findExposureView().exposureData() ?: return
        val map = datas.bindExposureData("881301010068", card, ExposureStatusHelper) ?: return
        map["tp_id"] = "H02"
        // Falls back to H29 when the holder was created without a page tag.
        map["sub_tp_id"] = pageTag ?: "H29"
        map["event_type"] = "1"
        val aiScene = card.aiScene
        map["ai_module"] = aiModuleOf(aiScene)
        map["ai_scene"] = aiScene
        map["web_req_id"] = Tracking.tracker.webReqId
        map["req_id"] = card.requestId
        if (data != null) {
            val firstResult: LocalCommonData? = data.itemResults.firstOrNull()
            map["floor_id"] = SearchTrackUtil.getPackageSourceCode(firstResult?.pkgName ?: "")
        }
    }

    /** The ai_module code for an AI scene. Unrecognised scenes are reported with an empty module. */
    protected fun aiModuleOf(scene: String?): String = when (scene) {
        "LOCAL_SEARCH" -> "33"
        "SEARCH_FILE" -> "24"
        "Q_AND_A" -> "28"
        "DEVICE_SETTING" -> "23"
        else -> ""
    }

    /**
     * Restarts the result collector, so each new tracker result recomputes the view-all row. For
     * cross-AI searches it also observes thumbnail failures for as long as the context's lifecycle
     * owner lives. If no owner is found, nothing is observed.
     */
    fun bindAiLifecycle() {
        // Drops any earlier collector first, so a second call does not leave two collectors
        // running bindViewAll.
        resultJob?.cancel()
        resultJob = launch {
            viewModel.getTracker().result.collect {
                bindViewAll(binding)
            }
        }
        if (viewModel.getTracker().isCrossAi) {
            context.findLifecycleOwner()?.let { owner ->
                LiveEventBus.get("cross_ai_thumbnail_fail_event", Boolean::class.java)
                    .observe(owner, thumbnailObserver)
            }
        }
    }

    /**
     * Retries the AI request only while the tracker reports a network error, so a tap at any other
     * time does nothing. It reuses the query this holder last showed, together with the
     * repository's current strategy and local AI info. updateServiceTips sets it as the tap action
     * on the tips text.
     */
    fun onNetworkAvailable() {
        LogUtils.i("LocalAiVH", "onNetWorkAvailable")
        if (viewModel.getTracker().networkError) {
            val value = viewModel.repository.stateFlow.value
            // Only page H27 sends an extra. It flags whether the repository's current search id
            // differs from the query this holder last showed (by request number).
            val extra = if (pageTag == "H27") OvsAiConfig(value.query.reqNo != query.reqNo) else null
            // The tracker is both the receiver and the tracker argument of processQuery.
            viewModel.getTracker().processQuery(
                context,
                query,
                value.operStrategyInfo,
                viewModel.getTracker(),
                value.localAiInfo,
                extra
            )
        }
    }

    /**
     * Besides the base cleanup, it dismisses the shared bubble and sets the follow-up MotionLayout
     * back to its start. This way a reused holder does not open with the previous card's
     * follow-ups expanded.
     */
    override fun onRecycled() {
        super.onRecycled()
        HnBubbleHelper.localAiBubble?.dismiss()
        binding.clFollowup.progress = 0f
    }

    /**
     * Counts every item result across all reference groups and sets the view-all row from that
     * count. Example: two groups with 2 and 3 items give 5, so the button shows the view-all label
     * with 5 and the sheet's list is refreshed. With no references and no result the count is 0,
     * which shows the divider and hides the container.
     */
    fun bindViewAll(itemBinding: GeneralTabLocalAisoBinding) {
        val tracker = viewModel.getTracker()
        var count = 0
        for (data in tracker.references.value) {
            count += data.itemResults.size
        }
        // 只有待展示的结果时也按一条计算
        if (count == 0 && tracker.result.value != null) {
            count = 1
        }
        LogUtils.i("LocalAiVH", "fc: $count")
        if (count == 0) {
            itemBinding.divider.isVisible = true
            itemBinding.llContainer.isVisible = false
        } else {
            itemBinding.divider.isVisible = false
            itemBinding.llContainer.isVisible = true
            // Whether the results are cross-terminal is decided by the first display result, not
            // by the references that were counted above.
            val value = viewModel.getTracker().displayResults.flow.value
            val isCrossTerminal = value.firstOrNull()?.isCrossTerminalResult == true
            // A single local result hides both the file list and the button. A cross-terminal
            // result always shows the button, even when the count is 1.
            if (count <= 1 && !isCrossTerminal) {
                binding.llFile.isVisible = false
                binding.btnAllFile.isVisible = false
            } else {
                if (isCrossTerminal) {
                    binding.btnAllFile.text = context.getString(R.string.cross_ai_view_all_content, count)
                } else {
                    binding.btnAllFile.text = context.getString(R.string.local_ai_view_all_local_content, count)
                }
                binding.llFile.isVisible = true
                binding.btnAllFile.isVisible = true
                // Refreshes the sheet's data only. The sheet itself opens when btnAllFile is
                // tapped.
                bindLocalCards(value, false)
            }
        }
    }

    /**
     * A null tip falls back to the service-busy text. The tap-to-retry listener is set only while
     * networkError is true when this runs. Otherwise it is cleared, so a retry set earlier does
     * not linger after the error is gone.
     */
    fun updateServiceTips(itemBinding: GeneralTabLocalAisoBinding, value: String?) {
        itemBinding.tvTips.text = value ?: context.getString(R.string.local_ai_tips_service_busy)
        if (viewModel.getTracker().networkError) {
            itemBinding.tvTips.setOnClickListener { onNetworkAvailable() }
        } else {
            itemBinding.tvTips.setOnClickListener(null)
        }
    }

    /**
     * Sets the follow-up area's size and animation from the tracker. If a follow-up exists and has
     * not been animated, it fades in. If it was already animated, it takes wrap-content height
     * with a 12dp bottom margin. If there is none, it collapses to zero. The card's MotionLayout
     * moves to its end only when both a follow-up and a query DAG are present.
     */
    fun updateFollowupState(itemBinding: GeneralTabLocalAisoBinding) {
        // Returns while the item is detached. Emissions from the follow-up and DAG collectors are
        // then skipped until a later applyState in state 4 or 5 calls this again.
        if (!itemView.isAttachedToWindow) {
            return
        }
        // Restored cards and cards in state 6 are left as they are.
        if (!viewModel.getTracker().isRestored.flow.value && viewModel.getTracker().aiState.flow.value != 6) {
            if (viewModel.getTracker().followup.flow.value != null) {
                val value = viewModel.getTracker().followup.flow.value
                if (value != null && !value.isAnimated) {
                    followupAnimator.start()
                } else {
                    itemBinding.clFollowup.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        bottomMargin = ScreenUtils.dp2px(context, 12f)
                    }
                }
            } else {
                resetFollowupHeight(itemBinding.clFollowup)
            }
            if (viewModel.getTracker().followup.flow.value != null && viewModel.getTracker().queryDag.flow.value != null) {
                val dagInfo = viewModel.getTracker().queryDag.flow.value
                if (dagInfo != null && !dagInfo.showUpAnimated) {
                    // The exposure scan runs only after the transition finishes. When the DAG was
                    // already shown, the layout jumps to the end and scans at once.
                    itemBinding.clFollowup.transitionToEnd { exposureHelper?.onScroll() }
                } else {
                    itemBinding.clFollowup.progress = 1f
                    exposureHelper?.onScroll()
                }
            }
        }
    }

    /**
     * Lite builds never show the prompt. It appears only when authInfo and its type are non-null
     * and the AI state is 5 or 6. The top margin is 8dp in state 6 and 0 in state 5. Every other
     * case falls through to hide llAuth.
     */
    fun updateAuthPrompt(itemBinding: GeneralTabLocalAisoBinding, authInfo: AuthPrompt?) {
        if (AiFeatureUtils.isLiteVersion()) {
            return
        }
        val state = viewModel.getTracker().aiState.flow.value
        val type = authInfo?.type
        if (authInfo != null && type != null && (state == 6 || state == 5)) {
            if (state == 6) {
                itemBinding.llAuth.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = ScreenUtils.dp2px(context, 8f)
                }
            } else {
                itemBinding.llAuth.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 0
                }
            }
            itemBinding.llAuth.isVisible = true
            val buttonView = itemBinding.btnAuth
            val tipsView = itemBinding.tvAuthTips
            // Types 3 and 4 both show the authorize button with different tips, and type 5 shows
            // login. Any other type leaves whatever text the views held before.
            when (type) {
                3 -> {
                    tipsView.setText(R.string.authorize_feature_tips)
                    buttonView.setText(R.string.authorize)
                }
                4 -> {
                    tipsView.setText(R.string.authorize_app_tips)
                    buttonView.setText(R.string.authorize)
                }
                5 -> {
                    tipsView.setText(R.string.cross_ai_login_tips)
                    buttonView.setText(R.string.login)
                }
            }
            val e = binding
            // Exposure map for the button. Unlike bindExposure, sub_tp_id is fixed to H29 here,
            // whatever the page tag.
            e.btnAuth.findExposureView()?.exposureData()
                ?.bindExposureData("881301010082", authInfo, ExposureStatusHelper)
                ?.let { map ->
                    map["tp_id"] = "H02"
                    map["sub_tp_id"] = "H29"
                    map["event_type"] = "1"
                    map["ai_module"] = "22"
                    map["web_req_id"] = Tracking.tracker.webReqId
                    map["ai_local_type"] = authInfo.type.toString()
                }
            // Uses the floor string only when the bound adapter is a ResultAdapter, and an empty
            // string otherwise.
            val floorStr = (bindingAdapter as? ResultAdapter)?.getFloorStr()
            e.llAuth.findExposureView()?.exposureData()?.let { datas ->
                val pageIndex = AppConfig.INSTANCE.getSwFloorExposurePixel()
                datas.bindExposureData("881301101", authInfo, ExposureStatusHelper, null, null, 2, 257, pageIndex)
                    ?.let { map ->
                        map["tp_id"] = "H02"
                        map["sub_tp_id"] = "H29"
                        map["floor_id"] = "37"
                        map["floor_pos"] = "0"
                        map["ai_local_type"] = authInfo.type.toString()
                        // show_times carries the prompt's retry count.
                        map["show_times"] = authInfo.retryCount.toString()
                        map["floor_str"] = floorStr ?: ""
                    }
            }
            // Returns so the visible prompt is kept. Only the fall-through path below hides it.
            return
        }
        itemBinding.llAuth.isVisible = false
    }

    /**
     * Shows one result card at the top of llContainer for the tracker's file result. A null value
     * returns and leaves any earlier card in place.
     */
    fun bindFileContainer(itemBinding: GeneralTabLocalAisoBinding, value: SearchResultData?) {
        if (value == null) {
            return
        }

        // The data's subTpId is set before the view type is chosen, so even a package with no
        // matching view keeps H29.
        value.subTpId = "H29"
        // A cross-terminal flag wins over the package name. After that the package picks calendar
        // (either of two packages), collect, file-suggest, notepad or photos views. Any other
        // package returns without changing the views.
        val cardView: LocalItemView = when {
            value.isCrossTerminalResult == true -> {
                FileItemView(context, null, "H02", "result_page", true)
            }
            value.pkgName == "com.android.providers.calendar" || value.pkgName == "com.hihonor.calendar" -> {
                CalendarItemView(context, null, "H02", "result_page")
            }
            value.pkgName == "com.hihonor.collectcenter" -> {
                CollectItemView(context, null, "H02", "result_page", true)
            }
            value.pkgName == FileSuggestConfig.FILE_SUGGEST_PACKAGE -> {
                AiCardItem(context, null, "H02", "result_page", true)
            }
            value.pkgName == "com.hihonor.notepad" -> {
                NotepadItemView(context, null, "H02", "result_page")
            }
            value.pkgName == "com.hihonor.photos" -> {
                ThumbnailLoader(context, null, "H02", "result_page", true)
            }
            else -> null
        } ?: return

        // Outside state 5 the file list and the view-all button are hidden. In state 5, applyState
        // runs bindViewAll next, and that call decides them.
        if (viewModel.getTracker().aiState.flow.value != 5) {
            itemBinding.llFile.isVisible = false
            itemBinding.btnAllFile.isVisible = false
        }
        itemBinding.llContainer.isVisible = true
        val dimension = context.resources.getDimension(R.dimen.magic_corner_radius_mediums)
        itemBinding.llContainer.setRoundCorner(dimension, cornerType = 11)
        itemBinding.divider.isVisible = false
        // Inflated with a null parent and added at index 0, once per holder. Later calls reuse the
        // same container.
        if (fileHolder == null) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_local_ai_file_container, null, false)
            val dataHolder = LocalDataChildViewHolder(view)
            itemBinding.llContainer.addView(dataHolder.itemView, 0)
            fileHolder = dataHolder
        }
        fileHolder?.let {
            // Clears the previous card so the container holds one card at a time, then binds the
            // new one at position 0 with the current query text.
            it.localDataChild.removeAllViews()
            cardView.bindItemView(it, value, query.value, 0, false, false)
        }
    }

    fun bindAnswerToggle() {
        bindShowMoreToggle(
            binding.answerShowMoreLess,
            viewModel.getTracker().isAnswerExpanded,
            binding.tvAnswer
        )
    }

    /**
     * The label is shown only when maxResults and startStage differ. The whole toggle starts
     * INVISIBLE, and the layout-draw listeners set in onBind reveal it once the text runs past
     * startStage lines. Expanded mode shows the collapse label and posts the measure and
     * setPendingLine with maxResults lines. Collapsed mode does both at once with startStage
     * lines. In both modes the toggle's measured width is passed along.
     */
    fun bindShowMoreToggle(
        pr: LocalAiAnswerShowMoreBinding,
        show: Boolean,
        view: StreamTextView
    ) {
        pr.textView.isVisible =
            viewModel.getTracker().maxResults != viewModel.getTracker().startStage
        pr.ellipsizeText.isVisible = true
        pr.root.visibility = View.INVISIBLE
        if (show) {
            pr.textView.text = context.getString(R.string.local_ai_collapse)
            view.post {
                pr.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                view.setPendingLine(
                    viewModel.getTracker().maxResults,
                    pr.root.measuredWidth,
                    true
                )
            }
        } else {
            pr.textView.text = context.getString(R.string.local_ai_show_more)
            pr.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            view.setPendingLine(
                viewModel.getTracker().startStage,
                pr.root.measuredWidth,
                false
            )
        }
    }

    /**
     * Runs only in the lite build with agent mode off. It reads the stored like and dislike state
     * for the current request id and redraws both buttons. It is called when the answer animation
     * ends and on resume.
     */
    fun refreshFeedbackState() {
        if (AiFeatureUtils.isLiteVersion() && !AgentSettings.isAgentEnabled()) {
            val tracker = viewModel.getTracker()
            val feedbackState = tracker.getFeedbackState(tracker.requestId)
            with(binding) {
                updateLikeButton(feedbackState.isLike)
                btnLike.invalidate()
                updateDislikeButton(feedbackState.isDislike)
                btnDislike.invalidate()
            }
        }
    }

    /**
     * Builds the three stage labels. Each label's title part is bolded inside its full text:
     * getString with an empty argument yields the bare title, and highlightMatch finds that title
     * inside the version that has content. The entry animation and the local AI request run only
     * while aiState is 0 or below. Because the repository collector in onBind calls this on every
     * emission, each emission in that range sends a request.
     */
    fun showQueryStages(query: Query, isCrossTerminal: Boolean) {
        this.query = query
        val e = binding
        val semanticTitle = context.getString(R.string.local_ai_state_semantic_stage_title, "")
        val semanticText = context.getString(
            R.string.local_ai_state_semantic_stage_title,
            context.getString(R.string.local_ai_state_semantic_stage_content, query.value)
        )
        e.tvSemantic.text = highlightMatch(semanticTitle, semanticText)
        val searchingView = e.tvSearching
        if (isCrossTerminal) {
            val searchTitle = context.getString(R.string.cross_ai_state_search_stage_title, "")
            val searchText = context.getString(
                R.string.cross_ai_state_search_stage_title,
                context.getString(R.string.cross_ai_state_search_stage_content)
            )
            searchingView.text = highlightMatch(searchTitle, searchText)
        } else {
            val searchTitle = context.getString(R.string.local_ai_state_search_stage_title, "")
            val searchText = context.getString(
                R.string.local_ai_state_search_stage_title,
                context.getString(R.string.local_ai_state_search_stage_content)
            )
            searchingView.text = highlightMatch(searchTitle, searchText)
        }
        val summaryTitle = context.getString(R.string.local_ai_state_summary_stage_title, "")
        val summaryText = context.getString(
            R.string.local_ai_state_summary_stage_title,
            context.getString(R.string.local_ai_state_summary_stage_content)
        )
        val summaryView = e.tvSummary
        summaryView.text = highlightMatch(summaryTitle, summaryText)
        e.ivOnlineSearch.setIconTint(R.color.magic_primary_inverse)
        // Captures the query parameter, not the field, so the request uses the query being shown.
        val onlineStage = {
            viewModel.requestLocalAi(query)
        }
        // Entry stages run only before any AI progress (state 0 or below). The old enter animation
        // is ended (its views jump to full alpha and scale) so a repeated query does not stack
        // animations, and a laid-out card that skips the animation is not left half faded in.
        if (viewModel.getTracker().aiState.flow.value <= 0) {
            enterAnimator?.end()
            val shimmerView = e.shimmerLayout
            shimmerView.updateLayoutParams<ViewGroup.LayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            searchingView.isEnabled = false
            summaryView.isEnabled = false
            // A card that is already laid out skips the entry animation and requests at once.
            if (e.clSteps.isLaidOut) {
                onlineStage.invoke()
            } else {
                val contentView = e.ivContent
                // The start values are set before the post, so the first frame already begins
                // faded and scaled down rather than flashing at full size.
                shimmerView.alpha = 0f
                contentView.scaleX = 0.7f
                contentView.scaleY = 0.7f
                shimmerView.post {
                    AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(shimmerView, View.ALPHA, 0f, 1f),
                            ObjectAnimator.ofFloat(contentView, View.SCALE_X, 0.7f, 1f),
                            ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 0.7f, 1f)
                        )
                        // The local AI request is sent only after the enter animation ends.
                        // Ending enterAnimator early still runs doOnEnd, so that also triggers
                        // the request.
                        doOnEnd { onlineStage.invoke() }
                        enterAnimator = this
                        start()
                    }
                }
            }
        }
    }

    fun bindTipsToggle() {
        bindShowMoreToggle(
            binding.tipsShowMoreLess,
            viewModel.getTracker().isTipsExpanded,
            binding.tvTips
        )
    }

    /**
     * Marks the page as refreshing, then picks the title. Cross-terminal gets the cross strategy
     * title. Otherwise domestic regions get the local title and other regions get its variant.
     */
    fun bindServiceBusy(isCrossTerminal: Boolean) {
        viewModel.isRefreshing.postValue(true)
        with(context) {
            if (isCrossTerminal) {
                binding.tvTitle.text = context.getString(R.string.cross_strategy_title)
            } else {
                if (RegionUtils.isDomestic()) {
                    binding.tvTitle.text = context.getString(R.string.aiso_local_title)
                } else {
                    binding.tvTitle.text = context.getString(R.string.aiso_local_title_ovs)
                }
            }
        }
    }

    /**
     * Dismisses the bubble but keeps its reference, unlike onStop and onUnbind, which also null
     * it. It also pauses the streaming answer until onResume.
     */
    override fun onPause() {
        HnBubbleHelper.localAiBubble?.dismiss()
        binding.tvAnswer.pauseAnimation()
    }

    /**
     * Clears the answer and tips listeners and empties both texts, resets the streaming view and
     * drops the thumbnail observer, so nothing from this binding reaches the next one.
     */
    override fun onUnbind() {
        super.onUnbind()
        HnBubbleHelper.localAiBubble?.dismiss()
        HnBubbleHelper.localAiBubble = null
        binding.tvAnswer.onAnimationEndListener = null
        binding.tvAnswer.onLayoutDrawListener = null
        binding.tvTips.onLayoutDrawListener = null
        binding.tvAnswer.pauseAnimation()
        binding.tvAnswer.text = ""
        binding.tvAnswer.resetState()
        binding.tvTips.text = ""
        LiveEventBus.get("cross_ai_thumbnail_fail_event", Boolean::class.java)
            .removeObserver(thumbnailObserver)
        // The tracker collectors started while bound stop here; the next bind starts them again.
        coroutineContext.cancelChildren()
    }

    /**
     * Dismisses and forgets the shared bubble, the same as onUnbind but without touching the
     * views.
     */
    override fun onStop() {
        HnBubbleHelper.localAiBubble?.dismiss()
        HnBubbleHelper.localAiBubble = null
    }

    /**
     * Maps the AI state to the card's views. States 0 to 3 are progress stages, 4 shows the
     * streaming answer, 5 the full answer with results and feedback, and 6 the tips view. Other
     * values change nothing. reBind is false for the synchronous call in onBind and true from the
     * aiState collector. If that flow replays its current value, as a StateFlow does, the same
     * state is applied twice on bind, and the second pass starts the extra collectors.
     */
    fun applyState(itemBinding: GeneralTabLocalAisoBinding, state: Int, reBind: Boolean) {
        when (state) {
            0 -> {
                // Also posts isRefreshing and sets the title for the cross or local case.
                bindServiceBusy(viewModel.getTracker().isCrossAi)
                val e = binding
                if (viewModel.getTracker().isCrossAi) {
                    val title = context.getString(R.string.cross_ai_state_search_stage_title, "")
                    val text = context.getString(
                        R.string.cross_ai_state_search_stage_title,
                        context.getString(R.string.cross_ai_state_search_stage_content)
                    )
                    e.tvSearching.text = highlightMatch(title, text)
                } else {
                    val title = context.getString(R.string.local_ai_state_search_stage_title, "")
                    val text = context.getString(
                        R.string.local_ai_state_search_stage_title,
                        context.getString(R.string.local_ai_state_search_stage_content)
                    )
                    e.tvSearching.text = highlightMatch(title, text)
                }
                // The online layout hides the answer area, the buttons and the container. The
                // lines below then set the stage labels for this state.
                itemBinding.updateOnlineLayout(true)
                itemBinding.tvSemantic.isEnabled = true
                itemBinding.tvSearching.isEnabled = false
                itemBinding.tvSummary.isEnabled = false
                // State 0 resets all three stage icons, so a new query starts with fresh progress
                // marks.
                itemBinding.ivSemantic.reset()
                itemBinding.ivSearching.reset()
                itemBinding.ivSummary.reset()
                itemBinding.flAnswer.isVisible = false
                itemBinding.flTips.isVisible = false
                itemBinding.shimmerLayout.startShimmer()
                itemBinding.flLike.isVisible = false
                itemBinding.flDislike.isVisible = false
                itemBinding.flHelp.isVisible = false
                itemBinding.ivHelp.isVisible = false
                itemBinding.clSteps.isVisible = true
            }

            1 -> {
                itemBinding.updateOnlineLayout(true)
                itemBinding.tvSemantic.isEnabled = true
                itemBinding.tvSearching.isEnabled = false
                itemBinding.tvSummary.isEnabled = false
                // Each stage fades the previous icon out and the current one in. For example, in
                // state 2 the semantic icon fades out, the searching icon fades in, and two labels
                // are enabled.
                itemBinding.ivSemantic.startFadeIn()
                itemBinding.flAnswer.isVisible = false
                itemBinding.flTips.isVisible = false
                itemBinding.shimmerLayout.startShimmer()
                itemBinding.flLike.isVisible = false
                itemBinding.flDislike.isVisible = false
                itemBinding.flHelp.isVisible = false
                itemBinding.ivHelp.isVisible = false
                itemBinding.clSteps.isVisible = true
            }

            2 -> {
                itemBinding.updateOnlineLayout(true)
                itemBinding.tvSemantic.isEnabled = true
                itemBinding.tvSearching.isEnabled = true
                itemBinding.tvSummary.isEnabled = false
                itemBinding.ivSemantic.startFadeOut()
                itemBinding.ivSearching.startFadeIn()
                itemBinding.flAnswer.isVisible = false
                itemBinding.flTips.isVisible = false
                itemBinding.shimmerLayout.startShimmer()
                itemBinding.flLike.isVisible = false
                itemBinding.flDislike.isVisible = false
                itemBinding.flHelp.isVisible = false
                itemBinding.ivHelp.isVisible = false
                itemBinding.clSteps.isVisible = true
            }

            3 -> {
                itemBinding.updateOnlineLayout(true)
                itemBinding.tvSemantic.isEnabled = true
                itemBinding.tvSearching.isEnabled = true
                itemBinding.tvSummary.isEnabled = true
                itemBinding.ivSemantic.startFadeOut()
                itemBinding.ivSearching.startFadeOut()
                itemBinding.ivSummary.startFadeIn()
                itemBinding.flAnswer.isVisible = false
                itemBinding.flTips.isVisible = false
                itemBinding.shimmerLayout.startShimmer()
                itemBinding.flLike.isVisible = false
                itemBinding.flDislike.isVisible = false
                itemBinding.flHelp.isVisible = false
                itemBinding.ivHelp.isVisible = false
                itemBinding.clSteps.isVisible = true
            }

            4 -> {
                // Starts the result collector only on a collected state change, not on the
                // synchronous first apply.
                if (reBind) {
                    bindAiLifecycle()
                }
                if (AiFeatureUtils.isLiteVersion()) {
                    bindAnswerToggle()
                }
                itemBinding.updateOnlineLayout(false)
                itemBinding.flAnswer.isVisible = true
                itemBinding.flTips.isVisible = false
                itemBinding.tvDeclaration.isVisible = true
                // When the streaming animation ends, the feedback buttons are refreshed from the
                // stored state.
                itemBinding.tvAnswer.onAnimationEndListener = {
                    refreshFeedbackState()
                }
                itemBinding.shimmerLayout.startShimmer()
                itemBinding.flLike.isVisible = false
                itemBinding.flDislike.isVisible = false
                itemBinding.flHelp.isVisible = false
                itemBinding.ivHelp.isVisible = false
                itemBinding.clSteps.isVisible = true
                updateFollowupState(itemBinding)
            }

            5 -> {
                if (reBind) {
                    bindAiLifecycle()
                }
                itemBinding.updateOnlineLayout(false)
                itemBinding.flAnswer.isVisible = true
                itemBinding.flTips.isVisible = false
                itemBinding.tvDeclaration.isVisible = true
                val tracker = viewModel.getTracker()
                // Renders the whole answer text at once through the tracker's markdown renderer
                // instead of waiting for the stream.
                tracker.markdownRenderer.value.setParsedMarkdown(itemBinding.tvAnswer, SpannedString.valueOf(tracker.answer.flow.value.text))
                itemBinding.btnStop.isVisible = false
                // The shimmer keeps running only while a follow-up exists and is still loading.
                // Otherwise its animator is cancelled.
                if (viewModel.getTracker().followup.flow.value != null && viewModel.getTracker().isLoadingFollowup.flow.value) {
                    itemBinding.shimmerLayout.startShimmer()
                } else {
                    itemBinding.shimmerLayout.shimmer.animator?.cancel()
                }
                itemBinding.flLike.isVisible = true
                itemBinding.flDislike.isVisible = true
                itemBinding.flHelp.isVisible = viewModel.getTracker().showHelp
                itemBinding.ivHelp.isVisible = false
                itemBinding.clSteps.isVisible = true
                // bindFileContainer runs before bindViewAll, so the view-all counts have the final
                // say on the list, the button and even llContainer. With a count of 0, the
                // container just shown is hidden again.
                bindFileContainer(itemBinding, viewModel.getTracker().fileResult.flow.value)
                bindViewAll(itemBinding)
                updateFollowupState(itemBinding)
                val feedbackState = viewModel.getTracker().getFeedbackState(viewModel.getTracker().requestId)
                itemBinding.updateLikeButton(feedbackState.isLike)
                itemBinding.updateDislikeButton(feedbackState.isDislike)
                updateAuthPrompt(itemBinding, viewModel.getTracker().authInfo.flow.value)
                // The exposure source is aiCardProvider's card in the lite, non-agent H27 case,
                // and otherwise the first AiSearchCard in the repository's items. When neither
                // exists, nothing is reported.
                if (AiFeatureUtils.isLiteVersion() && !AgentSettings.isAgentEnabled() && pageTag == "H27") {
                    aiCardProvider.card?.let {
                        bindExposure(itemBinding.shimmerLayout, it, viewModel.getTracker().fileResult.flow.value, null)
                        exposureHelper?.onScroll()
                    }
                } else {
                    findCardData()?.let {
                        bindExposure(itemBinding.shimmerLayout, it, viewModel.getTracker().fileResult.flow.value, null)
                        exposureHelper?.onScroll()
                    }
                }
            }

            6 -> {// 异常数据
                if (reBind) {
                    // Tips updates are collected only on a collected state change. Each such
                    // emission of state 6 launches another collector, which lasts until onUnbind.
                    launch {
                        viewModel.getTracker().tips.flow.collect {
                            updateServiceTips(itemBinding, it)
                        }
                    }
                }
                itemBinding.updateOnlineLayout(false)
                itemBinding.flLike.isVisible = false
                itemBinding.flDislike.isVisible = false
                itemBinding.flHelp.isVisible = false
                itemBinding.ivHelp.isVisible = viewModel.getTracker().showHelp
                itemBinding.tvDeclaration.isVisible = false
                resetFollowupHeight(itemBinding.clFollowup)
                itemBinding.flAnswer.isVisible = false
                itemBinding.flTips.isVisible = true
                itemBinding.shimmerLayout.shimmer.animator?.cancel()
                itemBinding.clSteps.isVisible = false
                itemBinding.llContainer.isVisible = false
                itemBinding.divider.isVisible = false

                updateServiceTips(itemBinding, viewModel.getTracker().tips.flow.value)
                updateAuthPrompt(itemBinding, viewModel.getTracker().authInfo.flow.value)
                // The same fallback as updateServiceTips, so the exposure reports the text the
                // user actually sees.
                val tips = viewModel.getTracker().tips.flow.value
                    ?: context.getString(R.string.local_ai_tips_service_busy)
                if (AiFeatureUtils.isLiteVersion() && !AgentSettings.isAgentEnabled() && pageTag == "H27") {
                    aiCardProvider.card?.let {
                        bindExposure(itemBinding.shimmerLayout, it, viewModel.getTracker().fileResult.flow.value, tips)
                        exposureHelper?.onScroll()
                    }
                } else {
                    findCardData()?.let {
                        // This branch passes no result data, so this exposure has no floor_id.
                        bindExposure(itemBinding.shimmerLayout, it, null, tips)
                        exposureHelper?.onScroll()
                    }
                }
            }
        }
    }

    /**
     * Sends the exposure event directly with event_type 0, using the tracker's request id and
     * scene. Null values become empty strings. action_type and action_id are added only for the
     * two one-click setting actions, with ids 1 and 2. floor_id comes from the first item's
     * package of the card, when a card is given.
     */
    open fun reportExposure(
        card: SearchResultData? = null,
        aiModule: String,
        actionType: String? = null
    ) {
        val eventInfo = linkedMapOf("tp_id" to "H02").apply {
            put("sub_tp_id", pageTag ?: "H29")
            put("req_id", viewModel.getTracker().requestId ?: "")
            put("web_req_id", Tracking.tracker.webReqId)
            put("event_type", "0")
            put("ai_module", aiModule)
            put("ai_scene", viewModel.getTracker().searchScene ?: "")
            if (actionType == "setting_one_click_access") {
                put("action_type", "setting_one_click_access")
                put("action_id", "1")
            }
            if (actionType == "setting_one_click_action") {
                put("action_type", "setting_one_click_action")
                put("action_id", "2")
            }
            card?.let {
                val firstResult: LocalCommonData? = it.itemResults.firstOrNull()
                put("floor_id", SearchTrackUtil.getPackageSourceCode(firstResult?.pkgName ?: ""))
            }
        }

        AnalyticsHolder.reporter.onEvent("881301010068", eventInfo)
    }

    /**
     * Reports a tap on the card's part aiModule (ActionClickListener, LocalAiClickListener): the fields of
     * reportExposure, with event_type "1".
     */
    fun reportClick(aiModule: String, actionType: String? = null, card: SearchResultData? = null) {
        // Insertion order matches reportExposure. Only event_type differs for the same arguments.
        val eventInfo = linkedMapOf(
            "tp_id" to "H02", "sub_tp_id" to (pageTag ?: "H29"), "req_id" to (viewModel.getTracker().requestId ?: ""),
            "web_req_id" to Tracking.tracker.webReqId, "event_type" to "1", "ai_module" to aiModule,
            "ai_scene" to (viewModel.getTracker().searchScene ?: "")
        )
        // Any other action type adds no action fields. access maps to id 1 and action to id 2.
        if (actionType == "setting_one_click_access" || actionType == "setting_one_click_action") {
            eventInfo["action_type"] = actionType
            eventInfo["action_id"] = if (actionType == "setting_one_click_access") "1" else "2"
        }
        card?.let { eventInfo["floor_id"] = SearchTrackUtil.getPackageSourceCode(it.itemResults.firstOrNull()?.pkgName ?: "") }
        AnalyticsHolder.reporter.onEvent("881301010068", eventInfo)
    }

    /**
     * Applies the medium font to the first place where value appears in text. Example: value
     * "Step: " (6 characters) in "Step: reading" gives a span from 0 to 6. If value is not found,
     * the text comes back without spans.
     */
    fun highlightMatch(value: String, text: String): SpannableString {
        val start = text.indexOf(value)
        val highlightString = SpannableString(text)
        if (start != -1) {
            highlightString.setSpan(
                TypefaceSpan(context.getString(R.string.magic_text_font_family_medium)),
                start,
                start + value.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return highlightString
    }

    /**
     * Takes the first AiSearchCard among the repository's current items, or null when there is
     * none.
     */
    fun findCardData(): AiSearchCard? =
        viewModel.repository.stateFlow.value.items.filterIsInstance<AiSearchCard>().firstOrNull()

    /**
     * Returns the fixed scene name unless a subclass overrides it.
     */
    open fun getSceneName(): String = scene

    /**
     * Marks the page as refreshing and resumes the streaming answer, then refreshes the feedback
     * buttons.
     */
    override fun onResume() {
        viewModel.isRefreshing.postValue(true)
        binding.tvAnswer.resumeAnimation()
        // 展开/收起文案与记录的展开状态不一致时重新绑定
        if (AiFeatureUtils.isLiteVersion() && !AgentSettings.isAgentEnabled() &&
            viewModel.getTracker().aiState.flow.value == 5 &&
            (binding.answerShowMoreLess.textView.text == context.getString(R.string.local_ai_collapse)) !=
            viewModel.getTracker().isAnswerExpanded
        ) {
            // The toggle rebind is launched rather than called, so on the main dispatcher it runs
            // after the current resume work.
            launch {
                bindAnswerToggle()
            }
        }
        refreshFeedbackState()
    }

    /**
     * Starts the collectors and sets the static views and listeners. It applies the current state
     * once, then follows aiState. The answer, tips, follow-up and DAG collectors start only for a
     * card that is neither restored nor in state 6. The authInfo, references, fileResult and
     * repository collectors always start.
     */
    override fun onBind() {
        launch {
            viewModel.getTracker().authInfo.flow.collect {
                updateAuthPrompt(binding, it)
            }
        }
        if (!viewModel.getTracker().isRestored.flow.value && viewModel.getTracker().aiState.flow.value != 6) {
            launch {
                viewModel.getTracker().answer.flow.collect {
                    viewModel.getTracker().markdownRenderer.value.setParsedMarkdown(binding.tvAnswer, SpannedString.valueOf(it.text))
                }
            }
        }
        if (!viewModel.getTracker().isRestored.flow.value && viewModel.getTracker().aiState.flow.value != 6) {
            launch {
                viewModel.getTracker().tips.flow.collect {
                    bindTipsToggle()
                }
            }
        }
        if (!viewModel.getTracker().isRestored.flow.value && viewModel.getTracker().aiState.flow.value != 6) {
            launch {
                viewModel.getTracker().followup.flow.collect {
                    updateFollowupState(binding)
                }
            }
            launch {
                viewModel.getTracker().queryDag.flow.collect {
                    updateFollowupState(binding)
                }
            }
        }
        launch {
            viewModel.getTracker().references.collect {
                bindViewAll(binding)
            }
        }
        val e = binding
        // Loads the system settings app icon with a placeholder and rounded corners of
        // settingIconRadius.
        val iconUri = AppSearchHelper.iconUri("pms", "com.android.settings", true)
        e.ivSetting.loadImage(
            iconUri,
            placeholder = R.drawable.bg_matchpage_icon_default,
            transformations = arrayOf(RoundedCorners(settingIconRadius))
        )
        // Mirrors the arrow horizontally in right-to-left layouts.
        val scale = if (isRTL()) -1f else 1f
        e.ivArrow.scaleX = scale
        e.btnLike.setIconTint(R.color.magic_primary_inverse)
        e.btnDislike.setIconTint(R.color.magic_primary_inverse)
        e.btnHelp.setIconTint(R.color.magic_primary_inverse)
        e.ivHelp.setIconTint(R.color.magic_text_secondary_inverse)
        val answerText = e.tvAnswer
        // Links in the answer take the answer's own default text color.
        answerText.paint.linkColor = answerText.textColors.defaultColor
        e.btnHelp.setOnClickListener(LocalAiClickListener(this, e, 0))
        e.ivHelp.setOnClickListener(LocalAiClickListener(this, e, 2))
        e.llOnlineAi.setOnClickListener(LocalAiClickListener(this, e, 3))
        e.btnOneClick.setOnClickListener(ActionClickListener(this, 2))
        e.btnMagicAction.setOnClickListener(ActionClickListener(this, 3))
        // Opens the sheet with the current display results (isVisible true).
        e.btnAllFile.setOnClickListener {
            bindLocalCards(viewModel.getTracker().displayResults.flow.value, true)
        }
        e.btnLike.setOnClickListener(LocalAiClickListener(this, e, 4))
        e.btnDislike.setOnClickListener(LocalAiClickListener(this, e, 5))
        e.btnStop.setOnClickListener(LocalAiClickListener(this, e, 6))
        bindAnswerToggle()
        bindTipsToggle()
        val answerView = e.tvAnswer
        val flAnswer = e.flAnswer
        val answerShowMore = e.answerShowMoreLess
        // Shows the answer's toggle only when the laid-out text has more lines than startStage.
        // For example, with startStage 3, a 5-line answer shows it and a 3-line one hides it. The
        // frame is then re-laid out to fit.
        answerView.onLayoutDrawListener = { _, _, _, _, _ ->
            answerShowMore.root.isVisible = answerView.lineCount > viewModel.getTracker().startStage
            flAnswer.requestLayout()
        }
        val tipsView = e.tvTips
        val flTips = e.flTips
        val tipsShowMore = e.tipsShowMoreLess
        // The same rule for the tips text and its toggle.
        tipsView.onLayoutDrawListener = { _, _, _, _, _ ->
            tipsShowMore.root.isVisible = tipsView.lineCount > viewModel.getTracker().startStage
            flTips.requestLayout()
        }
        answerShowMore.root.setOnClickListener(ActionClickListener(this, 5))
        tipsShowMore.root.setOnClickListener(ActionClickListener(this, 0))
        e.llContainer.setOnClickListener(ActionClickListener(this, 4))
        e.btnAuth.setOnClickListener(LocalAiClickListener(this, e, 1))
        // The first apply uses reBind false, so the extra collectors start only from the aiState
        // collector below.
        applyState(e, viewModel.getTracker().aiState.flow.value, false)
        launch {
            viewModel.getTracker().aiState.flow.collect {
                applyState(binding, it, true)
            }
        }
        // A restored card has no stream to stop. Its stop button keeps its space but is hidden,
        // the shimmer stops, and the follow-up is set to its end after 200 ms.
        if (viewModel.getTracker().isRestored.flow.value) {
            e.btnStop.visibility = View.INVISIBLE
            e.shimmerLayout.shimmer.animator?.cancel()
            e.root.postDelayed({ e.clFollowup.progress = 1f }, 200L)
        }
        launch {
            viewModel.getTracker().fileResult.flow.collect {
                bindFileContainer(binding, it)
            }
        }
        launch {
            // Each repository emission resets the query and the stage labels, and while aiState is
            // 0 or below it sends the request again.
            viewModel.repository.stateFlow.collect {
                showQueryStages(it.query, viewModel.getTracker().isCrossAi)
            }
        }
    }

    /**
     * Sets the sheet's data, or shows the sheet. The sheet is created on the first call, even when
     * the list turns out to be null or empty, and those lists then return with no change. With
     * isVisible true it closes the keyboard and posts show() without touching the data. With
     * isVisible false it renumbers the cards and diffs them into the sheet's adapter.
     */
    fun bindLocalCards(cards: List<SearchResultData>?, isVisible: Boolean) {
        if (localSheet == null) {
            val activity = context as? LifeEventActivity
            localSheet = if (activity != null) LocalBottomSheetView(activity) else null
        }
        if (cards.isNullOrEmpty()) {
            return
        }

        if (isVisible) {
            AppSearchHelper.closeKeyboard(context, "click ai local file")
            val sheet = localSheet
            sheet?.recyclerView?.post { sheet.show() }
        } else {
            val sheet = localSheet ?: return
            val showHelp = viewModel.getTracker().showHelp
            val isCrossTerminal = cards.firstOrNull()?.isCrossTerminalResult == true
            sheet.isCrossTerminal = isCrossTerminal
            if (isCrossTerminal) {
                sheet.titleView?.setText(R.string.cross_ai_sheet_title)
            } else {
                sheet.titleView?.setText(R.string.local_ai_card_title)
            }
            val adapter = sheet.recyclerView?.adapter as? AiSoLocalResultAdapter ?: return
            val items = ArrayList(cards)
            val addFooter = showHelp || isCrossTerminal
            LogUtils.i("AiSoLocalAdapter", "dataObserver : ${items.size}")
            // The cross-device tip goes before the first cross-terminal item whose
            // isClientDeviceInfo is false. It is shown only when such an item exists and not every
            // device is online.
            val crossIndex = items.indexOfFirst {
                it.isCrossTerminalResult == true && it.isClientDeviceInfo == false
            }
            adapter.crossTipIndex = crossIndex
            adapter.showCrossTip = crossIndex != -1 && !CrossDeviceManager.isAllDevicesOnline()
            // 按顺序记录每张卡片的类型，逗号分隔
            val buffer = StringBuffer()
            // Example: with 4 items, a tip at index 2 and the tip shown, floor positions become 0,
            // 1, 3, 4, floorCount becomes 5, and item 2 carries the tips object. When the tip is
            // not shown, positions equal indexes and floorCount is 4.
            items.forEachIndexed { index, data ->
                if (index == 0) {
                    // adapter.firstReqId takes the first item's request id.
                    adapter.firstReqId = data.reqId
                }
                if (data.isCrossTerminalResult == true) {
                    data.subTpId = "H54"
                } else {
                    data.subTpId = "H38"
                }
                data.floorPosition = index
                if (adapter.crossTipIndex == index && adapter.showCrossTip) {
                    data.tips = SearchResultTips()
                }
                if (adapter.showCrossTip && index >= adapter.crossTipIndex) {
                    data.floorPosition = index + 1
                }
                if (adapter.showCrossTip) {
                    data.floorCount = items.size + 1
                } else {
                    data.floorCount = items.size
                }
                val pkgName = data.pkgName ?: ""
                // Types by package: either calendar package gives 6, notepad 3, file suggest 8,
                // photos 18 and collect 27. Any other package adds an empty entry, so notepad,
                // unknown and photos give "3,,18".
                val cardType: Any = if (pkgName != "com.android.providers.calendar" && pkgName != "com.hihonor.calendar") {
                    when (pkgName) {
                        "com.hihonor.notepad" -> 3
                        FileSuggestConfig.FILE_SUGGEST_PACKAGE -> 8
                        "com.hihonor.photos" -> 18
                        "com.hihonor.collectcenter" -> 27
                        else -> ""
                    }
                } else {
                    6
                }
                buffer.append(cardType.toString())
                buffer.append(",")
            }
            // Drops the trailing comma. The list is non-empty here because of the earlier return,
            // so the buffer holds at least one comma.
            adapter.floorTypes = buffer.substring(0, buffer.length - 1)
            if (addFooter) {
                // The footer is appended after the types and floor counts are set, so it is not
                // counted in floorTypes or in floorCount.
                items.add(SearchResultData(aiSoLocalType = 10000))
            }
            val dataList = adapter.dataList
            // The old list is copied before clearItems, so the diff compares the old contents with
            // the new items before the updates are dispatched.
            val diffResult = DiffUtil.calculateDiff(ListDiffCallback(ArrayList(dataList), ArrayList(items), 0))
            adapter.clearItems()
            dataList.addAll(items)
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** reportClick in the form the Java click listeners call it (the trailing default mask is unused). */
        @JvmStatic
        fun reportClickWithDefaults(holder: LocalAiViewHolder, aiModule: String, actionType: String?, card: SearchResultData?, mask: Int) =
            holder.reportClick(aiModule, actionType, card)

        /**
         * Collapses the follow-up area to zero height and zero bottom margin. It is used when
         * there is no follow-up, in state 6, and in the online layout.
         */
        @JvmStatic
        fun resetFollowupHeight(layout: MotionLayout) {
            layout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = 0
                bottomMargin = 0
            }
        }

        @JvmStatic
        fun GeneralTabLocalAisoBinding.updateOnlineLayout(isOnline: Boolean) { // 控制“搜索中”等动画显示
            // The online case shows the progress row and the stop button, hides the answer, tips,
            // feedback, results, auth and follow-up, and the offline case hides the progress row
            // and resets the stage icons.
            if (isOnline) {
                llBottom.isVisible = true
                tvDeclaration.isVisible = false
                btnStop.isVisible = true
                flAnswer.isVisible = false
                flTips.isVisible = false
                flLike.isVisible = false
                flDislike.isVisible = false
                flHelp.isVisible = false
                ivHelp.isVisible = false
                divider.isVisible = false
                llContainer.isVisible = false
                llAuth.isVisible = false
                resetFollowupHeight(clFollowup)
            } else {
                llBottom.isVisible = false
                ivSemantic.reset()
                ivSearching.reset()
                ivSummary.reset()
            }
            // In both cases the online AI entry's visibility follows Constant.isAisoSupported.
            llOnlineAi.isVisible = Constant.isAisoSupported()
        }

        @JvmStatic
        fun GeneralTabLocalAisoBinding.updateLikeButton(isLiked: Boolean) {
            // Stops and hides any running like animation, so the static icon is not drawn under
            // it.
            btnLikeAnim.clearAnimation()
            btnLikeAnim.isVisible = false
            btnLikeAnim.cancelAnimation()
            if (isLiked) {
                btnLike.contentDescription = btnLike.context.getString(R.string.aiso_function_btn_cancel_like_description)
                btnLike.setImageResource(R.drawable.ic_aiso_thumsup_filled)
            } else {
                btnLike.contentDescription = btnLike.context.getString(R.string.aiso_function_btn_like_description)
                btnLike.setImageResource(R.drawable.ic_aiso_thumsup_bold)
                // Only the outline icon is tinted. The filled icon is shown without a tint.
                btnLike.setIconTint(R.color.magic_primary_inverse)
            }
            btnLike.isVisible = true
        }

        @JvmStatic
        fun GeneralTabLocalAisoBinding.updateDislikeButton(isDisliked: Boolean) {
            // Mirrors updateLikeButton for the dislike button: it stops the animation and then
            // shows the filled or outline icon with the matching description.
            btnDislikeAnim.clearAnimation()
            btnDislikeAnim.isVisible = false
            btnDislikeAnim.cancelAnimation()
            if (isDisliked) {
                btnDislike.contentDescription = btnDislike.context.getString(R.string.aiso_function_btn_cancel_dislike_description)
                btnDislike.setImageResource(R.drawable.ic_aiso_thumsdown_filled)
            } else {
                btnDislike.contentDescription = btnDislike.context.getString(R.string.aiso_function_btn_dislike_description)
                btnDislike.setImageResource(R.drawable.ic_aiso_thumsdown_bold)
                btnDislike.setIconTint(R.color.magic_primary_inverse)
            }
            btnDislike.isVisible = true
        }
    }
}
