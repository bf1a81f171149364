/*
 * Builds and binds a single mind-map card for an AI answer; its text, tracking ids and exposure
 * data are looked up by itemKey in a view model shared through the hosting context. Construction
 * records request ids in that view model, unless an answer is already in progress, and registers
 * LiveData observers. createBinding then inflates and styles the card and measures the button and
 * "more" label. bindItem fills in the text and sizes the detail area to the first three text
 * lines. The StreamTextView helpers read the rendered layout line by line, and onDestroy removes
 * the observers and drops the stored binding.
 */
package unnamed


import android.content.Context
import android.content.res.ColorStateList
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.view.StreamTextView
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.servicecore.utils.isRTL
import kotlin.math.min
import androidx.viewbinding.ViewBinding

class AiMindAdapter(
    private val context: Context,
    private val title: String,
    private val cardType: String? = "mind",
    private val exposureHelper: RecyclerViewExposureHelper,
    private val isMindmap: Boolean? = false,
    @JvmField val itemKey: Int = 0,
    private val isAgentMode: Boolean? = false,
) : BaseCardAdapter(context), Titled {
    /**
     * Line count read from resources; the layout listener in bindItem treats text with more lines
     * than this as large, which adds room for the "more" label.
     */
    val maxLines by lazy {
        context.resources.getInteger(R.integer.aiso_cards_1to2line_maxline_and_collapseline)
    }
    private val collapsedLines by lazy {
        context.resources.getInteger(R.integer.aiso_cards_1to2line_maxline_and_collapseline)
    }
    /**
     * Obtained only when the context is a ViewModelStoreOwner, so adapters on the same owner share
     * one instance; otherwise it is null and every view-model step below is skipped.
     */
    val viewModel: AisoResultViewModel? = if (context is ViewModelStoreOwner) {
        ViewModelProvider(context).get(AisoResultViewModel::class.java)
    } else null

    /**
     * Set by bindItem only while no answer is in progress, and cleared in onDestroy, which also
     * detaches its layout listener.
     */
    @JvmField
    var itemBinding: ItemAiMindBinding? = null

    /** The view model's answer-in-progress flag: once set, a rebuilt card keeps what it saved. */
    private val generateStarted: Boolean
        get() = viewModel?.answerInProgress == true

    /** This many dp in pixels on the adapter's screen. */
    private val Int.dp: Int
        get() = ScreenUtils.dp2px(context, this)
    /**
     * Natural heights measured in createBinding; they stay 0 if createBinding ran while an answer
     * was in progress, and the button height also stays 0 when the split flag is off.
     */
    private var mindmapButtonHeight = 0
    private var moreTextHeight = 0

    companion object {
        /**
         * 遍历获取前三行文本高度（从第1行顶部到第3行底部）
         * @return 三行文本总高度（px），无文本时返回0
         */
        fun StreamTextView.getThreeLineHeight(): Int {
            // 最多检查到可用行数
            var textCount = 0
            // With no lines the target is 0, the loop does not run and 0 is returned.
            val maxLineToCheck = min(3, lineCount) // 避免越界
            // 遍历所有行，找到前3行有文本的行
            for (i in 0 until lineCount) {
                // A line whose widest extent is 0 counts as empty and is not counted, but it still
                // lies inside the measured span.
                val lineMax = layout?.getLineMax(i) ?: 0f
                if (lineMax > 0f) {
                    textCount++
                }
                if (textCount == maxLineToCheck) {
                    // 获取当前行的底部坐标（即下一行的顶部）
                    val bottom = layout?.getLineTop((i + 1).coerceAtMost(lineCount)) ?: 0
                    // 获取第1行的顶部坐标（行索引从0开始）
                    val top = layout?.getLineTop(0) ?: 0
                    // 返回三行总高度（px）
                    return bottom - top
                }
            }

            // Reached when fewer non-empty lines exist than the target, including every case where
            // the layout is still null.
            return 0
        }

        /**
         * Returns true as soon as a fifth non-empty line is found; empty lines are skipped, and
         * with no layout no line counts, so the result is false.
         */
        @JvmStatic
        fun StreamTextView.hasMoreThanFourLines(): Boolean {
            var count = 0
            for (i in 0 until lineCount) {
                val lineMax = layout?.getLineMax(i) ?: 0f
                if (lineMax > 0f) {
                    count++
                }
                if (count > 4) {
                    return true
                }
            }
            return false
        }
    }

    override fun getItemViewType(): Int = 1

    override fun createBinding(parent: ViewGroup): ViewBinding {
        val binding = ItemAiMindBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ai_mind, parent, false)
        )
        // The background colour depends on tpId: H02 gets the floor background, any other value
        // the list-card one.
        val bgColor = when (tpId) {
            "H02" -> R.color.aiso_floor_bg_color
            else -> R.color.magic_listcard_bg
        }
        binding.root.background = DrawableUtils.createGradientDrawable(
            bgColor,
            cornerFlags = 11,
            context = parent.context,
            radii = floatArrayOf(context.resources.getDimension(R.dimen.magic_corner_radius_large))
        )
        // Links take the text's default colour, so they do not stand out from the answer.
        binding.aiOutput.paint.linkColor = binding.aiOutput.textColors.defaultColor
        // Outside mind-map mode, the button text and its drawables get the inverse primary colour.
        if (isMindmap != true) {
            val color = context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse)
            binding.btnMindmap.setTextColor(color)
            binding.btnMindmap.compoundDrawableTintList = ColorStateList.valueOf(color)
        }
        // The icon is set on the binding created here, before convert stores it in itemBinding.
        if (isAgentMode == true || shotFlag) {
            binding.aiMindMapFlow.setImageResource(R.mipmap.ic_ai_mind_map_agent)
        } else {
            binding.aiMindMapFlow.setImageResource(R.mipmap.ic_ai_mind_map_1)
        }
        LogUtils.i("AiMindAdpt", "onCreate $generateStarted")
        // Measures with UNSPECIFIED specs to get each view's natural height before layout; the
        // posted step in bindItem adds these heights to the detail area. This is skipped while an
        // answer is in progress, which leaves the fields unchanged.
        if (!generateStarted) {
            val childWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val childHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // The button is measured only when the split flag is on.
            if (GrayScaleManager.shouldSplitStructuredMindmap) {
                with(binding.btnMindmap) {
                    measure(childWidth, childHeight)
                    mindmapButtonHeight = measuredHeight
                }
            }
            with(binding.tvAiMore) {
                measure(childWidth, childHeight)
                moreTextHeight = measuredHeight
            }
        }
        return binding
    }

    /**
     * Payload updates do nothing; the card changes only through a full bindItem.
     */
    override fun bindPayloads(
        holder: BindingViewHolder3,
        position: Int,
        payloads: MutableList<Any>
    ) = Unit

    /**
     * Reuses the web request id stored for this itemKey; if none is stored, or it is empty, takes
     * the tracker's current one and stores it so later exposures report the same id.
     */
    fun getWebRequestId() = itemKey.let {
        val result = viewModel?.floorSubtitles?.get(it)
        if (result.isNullOrEmpty()) {
            Tracking.tracker.webReqId.also {
                viewModel?.floorSubtitles?.put(itemKey, it)
            }
        } else result
    }

    override fun bindItem(holder: BindingViewHolder3, position: Int) {
        val viewModel = this.viewModel
        LogUtils.i("AiMindAdpt", "convert $generateStarted")
        // The binding is kept only while no answer is in progress, so that onDestroy can later
        // detach it.
        if (!generateStarted) itemBinding = holder.binding as ItemAiMindBinding
        (holder.binding as ItemAiMindBinding).run {
            // The flow image is mirrored horizontally in right-to-left layouts.
            aiMindMapFlow.scaleX =
                if (isRTL()) -1f else 1f
            // The key into the view model's maps is itemKey, which shadows the adapter position
            // parameter.
            val position = itemKey
            aiOutput.run {
                viewModel?.run {
                    // Text is rendered and shown only when the view model has content for this
                    // key; otherwise aiOutput keeps its current text and visibility.
                    mindMaps?.get(position)?.content?.let { content ->
                        answerRenderer.setup(aiOutput, content)
                        visibility = View.VISIBLE
                    }
                }
                updateMaxLines(Int.MAX_VALUE, 0, false)
                // Runs on each layout-draw of aiOutput: it sets the detail area, and the text view
                // itself, to the height of the first three text lines, then returns true. The
                // local moreTextHeight here is the label's font height plus 6, taken from its
                // paint, not the field measured in createBinding.
                onLayoutDrawListener = { _, _, _, _, _ ->
                    val moreTextHeight = Math.ceil(
                        6 + tvAiMore.paint.fontMetrics.let { it.descent - it.ascent }
                            .toDouble()
                    ).toInt()
                    detailLayout.layoutParams.apply {
                        val isLarge = lineCount > this@AiMindAdapter.maxLines
                        val threeLineHeight = aiOutput.getThreeLineHeight()
                        // Example: threeLineHeight 150 px, 24.dp = 72 px, label 50 px, button
                        // visible with 6.dp = 18 px and button 100 px gives 150 + 72 + 50 + 18 +
                        // 100 = 390 px. The label term is added only when the text is large and
                        // aiOutput is taller than three lines.
                        height =
                            (threeLineHeight + 24.dp + (if (isLarge && aiOutput.measuredHeight > threeLineHeight) moreTextHeight else 0) + (if (mindmapButtonContainer.isVisible) 6.dp + mindmapButtonHeight else 0)).toInt()
                    }
                    aiOutput.layoutParams.apply {
                        height =
                            aiOutput.getThreeLineHeight()
                    }
                    true
                }
                // Posted so it runs after aiOutput has been laid out. Unlike the listener, it
                // judges "large" by more than four non-empty lines and uses the heights measured
                // in createBinding. It also reassigns the params and requests layout so the new
                // height applies.
                post {
                    detailLayout.layoutParams.apply {
                        val isLarge =
                            aiOutput.hasMoreThanFourLines()
                        val threeLineHeight = aiOutput.getThreeLineHeight()
                        height =
                            (threeLineHeight + 24.dp + (if (isLarge && aiOutput.measuredHeight > threeLineHeight) moreTextHeight else 0) + (if (mindmapButtonContainer.isVisible) 6.dp + mindmapButtonHeight else 0)).toInt()
                        detailLayout.layoutParams = this
                        requestLayout()
                    }
                }
            }
            // Tapping the folded entrance gives haptic feedback, reports the click and opens the
            // message screen with the answer text.
            foldedEntrance.setOnClickListener {
                foldedEntrance.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                Monitor.Report.report(it)
                context.jumpMind2Message(aiOutput.text.toString())
            }
            btnMindmap.setOnClickListener {
                Monitor.Report.report(it)
                // With the storytelling policy on, the button opens the mind map directly with the
                // answer text; otherwise it opens the same message screen as the folded entrance.
                if(Check1To2StatusPolicy.enableStoryTelling){
                    MindMapServiceLocator.getInstance().openMindMapWithDefaultPolicy(context, aiOutput.text.toString())
                } else {
                    context.jumpMind2Message(aiOutput.text.toString())
                }
            }
            // Exposure data is bound only when the view model holds a mind-map item for this key.
            // The card and, under the split flag, the button each get an event with the same ids
            // but a different ai_module.
            viewModel?.run {
                mindMaps?.get(position)?.let { tn ->
                    llExposure.findExposureView()?.exposureData()
                        ?.bindExposureData(
                            "881301010035",
                            tn,
                            ExposureStatusHelper
                        )?.apply {
                            put("event_type", "1")
                            put("ai_module", "2")
                            put("tp_id", tpId)
                            if (isMindmap != true) put("sub_tp_id", "H26")
                            // A missing request id is sent as an empty string.
                            put("req_id", floorTitles[position] ?: "")
                            put("web_req_id", getWebRequestId())
                            put("llm_code", currentLlmCode())
                            // A thenAskCount of -1 means no follow-up question, so neither follow-up
                            // field is sent.
                            if (thenAskCount != -1) {
                                put("then_ask_id", getFirstTitle())
                                put("then_ask_idx", thenAskCount.toString())
                            }
                        }
                    if (GrayScaleManager.shouldSplitStructuredMindmap) {
                        btnMindmap.findExposureView()?.exposureData()
                            ?.bindExposureData(
                                "881301010035",
                                tn.mindmapExposureCardData,
                                ExposureStatusHelper
                            )?.apply {
                                put("event_type", "1")
                                put("ai_module", "3")
                                put("tp_id", tpId)
                                if (isMindmap != true) put("sub_tp_id", "H26")
                                put("req_id", floorTitles[position] ?: "")
                                put("web_req_id", getWebRequestId())
                                put("llm_code", currentLlmCode())
                                if (thenAskCount != -1) {
                                    put("then_ask_id", getFirstTitle())
                                    put("then_ask_idx", thenAskCount.toString())
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Logs each mind-map content value and stops at null; clear removes this observer.
     */
    private val tnObserver = Observer<ExposureTarget?> {
        LogUtils.d("AiMindAdpt", "aiso_log tnObserver mindMapContent $it")
        it ?: return@Observer

    }

    override fun getTitle(): String = title
    override fun getItemCount(): Int = 1

    /**
     * The card type is returned as the URL.
     */
    override fun getUrl(): String? = cardType

    /**
     * Detaches only the mind-map content observer; onDestroy calls this and then removes the other
     * two.
     */
    override fun clear() {
        viewModel?.mindMapContent?.removeObserver(tnObserver)
    }

    private val coverObserver = Observer<Int> { visible ->
        LogUtils.d("AiMindAdpt", "aiso_log visible $visible")
    }

    private val loadingObserver = Observer<Pair<Int, Int>> {
        LogUtils.d("AiMindAdpt", "aiso_log activePositionLiveData $it")
    }

    /**
     * Removes the observers, drops the layout listener so it no longer holds the card's views,
     * empties the root view and forgets the binding.
     */
    override fun onDestroy() {
        clear()
        viewModel?.coverIvVisibility?.removeObserver(coverObserver)
        viewModel?.activePositionLiveData?.removeObserver(loadingObserver)
        itemBinding?.aiOutput?.onLayoutDrawListener = null
        itemBinding?.root?.removeAllViewsInLayout()
        itemBinding = null
    }

    /**
     * Looked up from the mind-map service on first access only.
     */
    private val enableMindmap by lazy {
        MindMapServiceLocator.getInstance().enableMindmap()
    }

    /**
     * True when a nearest registered agent exists; computed on first access only.
     */
    private val aiAgentId by lazy {
        AiAgentCache.getNearestRegisterAgent() != null
    }

    /**
     * Runs after the observer properties above are initialised; placed above them, it would pass
     * them before they are set. When no answer is in progress, it stores the request id (empty if
     * null), the tracker's current web request id and the latest cover visibility under itemKey.
     */
    init {
        if (!generateStarted) {
            viewModel?.run {
                floorTitles.put(itemKey, requestId ?: "")
            }
            viewModel?.run {
                floorSubtitles.put(itemKey, Tracking.tracker.webReqId)
            }
            viewModel?.run {
                latestCoverIvVisibilityMap?.put(itemKey, latestCoverIvVisibility)
            }
        }
        // Observers are registered only if a lifecycle owner is found from the context, so they
        // also end with that owner's lifecycle.
        ContextUtils.findLifecycleOwner(context)?.run {
            viewModel?.mindMapContent?.observe(this, tnObserver)
        }
        ContextUtils.findLifecycleOwner(context)?.run {
            viewModel?.coverIvVisibility?.observe(this, coverObserver)
            viewModel?.activePositionLiveData?.observe(this, loadingObserver)
        }
    }
}
