/*
 * Shows one card listing a floor's references, read from the shared AisoResultViewModel's
 * floorThinkMap under partIndex. The constructor stores the floor's request ids in the view model
 * and observes the expanded-state map. A header tap toggles that map, and the observer then
 * re-renders the card through notifyDataSetChanged. createBinding inflates the card and measures
 * its footer once; bindItem fills an inner AiReferenceAdapter, pre-measures each row to size the
 * collapsed or expanded card, and binds exposure tracking. onDestroy has to run to remove both
 * observers.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.servicecore.utils.isRTL

/**
 * 参考资料楼层
 */
class AisoReferencesAdapter(private val context: Context,
    title: String,
    private val referenceKey: String = "references",
    private val isAgentMode: Boolean? = false,
    partIndex: Int = 0,
    private val isAgentFlag: Boolean? = false) : BaseCardAdapter(context), Titled {

    private var binding: ItemAiReferencesBinding? = null

    /**
     * Null when the context is not a ViewModelStoreOwner, in which case every view-model call
     * below is skipped through null-safe access; otherwise all cards created with the same owner
     * share one instance.
     */
    private val viewModel = if (context is ViewModelStoreOwner) {
        ViewModelProvider(context)[AisoResultViewModel::class.java]
    } else {
        null
    }

    private val title: String
    /**
     * Mutable because updateFloorData can move this card's data to another key.
     */
    private var partIndex: Int = 0

    private val cacheObserver: Observer<LinkedHashMap<Int, String>> =
        Observer<LinkedHashMap<Int, String>> { map ->
        }

    /**
     * Fires whenever the expanded-state map is set, and redraws the whole card so that its height,
     * icon and footer follow the new state.
     */
    val exposureObserver = Observer<LinkedHashMap<Int, Boolean>?> {
        notifyDataSetChanged()
    }

    /**
     * Computed once, on first use: getScreenHeight() times the ratio looked up by card width (1.2
     * when none is found), minus the app icon height in pixels. For example, a 2000 px screen with
     * no ratio and a 100 px icon gives 2400 - 100 = 2300.
     */
    private val maxHeightLazy = lazy {
        (getScreenHeight() * (ALL_HEIGHT_RATE[CardTheme.smallPortCardWidth] ?: 1.2f)).toInt() - APP_ICON_HEIGHT.dpToPx()
    }

    /**
     * The ids are stored and the observers attached only when a lifecycle owner is found for the
     * context; the observers stay until onDestroy removes them.
     */
    init {
        this.title = title
        this.partIndex = partIndex
        context.findLifecycleOwner()?.let { owner ->
            // Once an answer is in progress, a rebuilt card keeps the ids it saved.
            if (viewModel?.answerInProgress != true) {
                // The floor's request id and web request id, as the other floor cards keep them.
                viewModel?.let {
                    // A missing request id is stored as an empty string; getWebReqId later
                    // replaces an empty web request id.
                    it.floorTitles.put(partIndex, it.requestId ?: "")
                    it.floorSubtitles.put(partIndex, Tracking.tracker.webReqId)
                }
            }
            viewModel?.floorMindMaps?.observe(owner, cacheObserver)
            viewModel?.videoMapStateView?.observe(owner, exposureObserver)
        }
    }

    override fun getItemViewType(): Int {
        return 1
    }

    override fun createBinding(parent: ViewGroup): ItemAiReferencesBinding {
        val binding: ItemAiReferencesBinding = ItemAiReferencesBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ai_references, parent, false)
        )
        // The background colour depends on the tp id, and the large corner radius comes from
        // resources.
        binding.root.background = DrawableUtils.createDrawable(
            if (getTpId() == "H02") R.color.aiso_floor_bg_color else R.color.magic_listcard_bg,
            radii = floatArrayOf(context.resources.getDimension(R.dimen.magic_corner_radius_large)),
        )
        // The icon is set on the newly inflated binding.
        if (isAgentFlag == true || shotFlag) {
            binding.ivIcon.setImageResource(R.mipmap.ic_ai_references_agent)
        } else {
            binding.ivIcon.setImageResource(R.mipmap.ic_ai_references_1)
        }
        LogUtils.i("AisoReferencesAdapter", "onCreate ${isShot()}")
        // The footer is measured unconstrained here, once per inflation, and bindItem adds this
        // height to the collapsed card; when isShot() is true it stays 0.
        if (!isShot()) {
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            binding.tvAiMore.measure(widthMeasureSpec, heightMeasureSpec)
            this.measuredFooterHeight = binding.tvAiMore.measuredHeight
            this.binding = binding
        }
        return binding
    }

    private var measuredFooterHeight: Int = 0

    override fun bindPayloads(holder: BindingViewHolder3, position: Int, payloads: MutableList<Any>) {
    }

    /**
     * Returns the web request id saved for this floor. If that id is null or empty, it takes the
     * secondary service's current request id and saves it, so later reports for the floor reuse
     * the same value.
     */
    fun getWebReqId(): String {
        var webReqId = viewModel?.floorSubtitles?.get(partIndex)
        if (webReqId.isNullOrEmpty()) {
            webReqId = ServiceLocator.getSecondary().requestId
            viewModel?.floorSubtitles?.put(partIndex, webReqId)
        }
        return webReqId
    }

    fun getMaxHeight(): Int {
        return maxHeightLazy.value // 缓存首次计算
    }

    /**
     * Copies the floor's references from the old key to the new one and only then switches
     * partIndex. When the old key holds nothing, partIndex stays unchanged. This method does not
     * remove the old entry.
     */
    fun updateFloorData(newPartIndex: Int) {
        LogUtils.i("AisoReferencesAdapter", "updateFloorData oldPs:$partIndex newPs:$newPartIndex")
        viewModel?.floorThinkMap?.get(partIndex)?.let {
            viewModel?.floorThinkMap?.put(newPartIndex,it)
            this.partIndex = newPartIndex
        }
    }

    override fun bindItem(holder: BindingViewHolder3, i: Int) {
        // A missing view model or floor binds as an empty list: the count shows zero, and the
        // expand icon and footer are hidden.
        val references = viewModel?.floorThinkMap?.get(partIndex) ?: emptyList()
        val referencesSize = references.size
        var binding = holder.binding as ItemAiReferencesBinding
        // Mirrors the icon horizontally in right-to-left layouts.
        binding.ivIcon.scaleX = if (isRTL()) -1.0f else 1.0f
        // A new inner adapter is created on every bind, so its lists hold only this floor's
        // current references.
        val adapter = AiReferenceAdapter(context, isAgentMode, partIndex)
        binding.rvReferences.apply {
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {}
            adapter.references.clear()
            adapter.references.addAll(references)
            adapter.heights.clear()
            var totalHeight = 0
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // Each row is measured unconstrained through the inner adapter's shared item binding
            // to record its height. The running sum after the fifth row (index 4) becomes
            // currentPosition, the content height of the collapsed card.
            references.forEachIndexed { index, bodyReferences ->
                val itemBinding = adapter.lazyDelegate.value as ItemAiReferenceBinding
                itemBinding.titleView.text = "${bodyReferences.index}. ${bodyReferences.title}"
                val view = itemBinding.root
                view.measure(widthMeasureSpec, heightMeasureSpec)
                totalHeight += view.measuredHeight
                adapter.heights.add(view.measuredHeight)
                if (index == 4) {
                    adapter.currentPosition = totalHeight
                }
            }
            // With fewer than five rows, currentPosition is the full height; for example, rows of
            // 40, 50 and 60 px set both currentPosition and top to 150.
            if (references.size < 5) {
                adapter.currentPosition = totalHeight
            }
            adapter.top = totalHeight
            adapter.notifyDataSetChanged()
            this.adapter = adapter
            this.setItemViewCacheSize(5)
            this.itemAnimator = null
        }
        // The height is set only for more than six references. Expanded, the card uses the sum of
        // all rows plus the max height; collapsed, it uses the first five rows, the max height and
        // the footer. For example, seven 40 px rows, a max height of 2300 and a 30 px footer give
        // 2580 expanded and 2530 collapsed.
        if (referencesSize > 6) {
            val height =
                if (viewModel?.videoMapStateView?.value?.get(partIndex) == true) {
                    adapter.top + getMaxHeight()
                } else {
                    adapter.currentPosition + getMaxHeight() + measuredFooterHeight
                }
            setViewHeight(height, binding.llReferences)
        }
        binding.ivExpand.let {
            // The icon and its accessibility text are updated only once the state map has a value;
            // a missing entry counts as collapsed.
            viewModel?.videoMapStateView?.value?.let { value ->
                it.contentDescription = (value[partIndex] ?: false).toExpandDescription()
                it.setImageResource(
                    if (value[partIndex] == true) {
                        R.drawable.ic_aiso_fold
                    } else {
                        R.drawable.ic_aiso_expand
                    }
                )
            }
        }
        binding.tvReferenceCount.text =
            context.resources.getQuantityString(R.plurals.aiso_reference,
                references.size,
                references.size)
        val hasReferences = references.any()
        // The expand icon is shown only for more than six references, and the footer only while
        // such a card is collapsed.
        if (hasReferences && references.size > 6) {
            binding.ivExpand.isVisible = true
            binding.tvAiMore.isVisible = viewModel?.videoMapStateView?.value?.get(partIndex) != true
        } else {
            binding.ivExpand.isVisible = false
            binding.tvAiMore.isVisible = false
        }
        // Toggling changes the map in place and then sets it again, so the observer is triggered.
        binding.llHeader.setOnClickListener {
            viewModel?.videoMapStateView?.let {
                if (it.value?.get(partIndex) == true) {
                    it.value?.set(partIndex, false)
                } else {
                    it.value?.set(partIndex, true)
                }
                it.value = it.value
            }
        }
        // Exposure data is bound to the last reference, so an empty list binds none.
        references.lastOrNull()?.let { last ->
            binding.llExposure.findExposureView()?.exposureData()
                ?.bindExposureData("881301010035", last, ExposureStatusHelper, null, null, 0, 256)
                ?.apply {
                    put("event_type", "1")
                    put("ai_module", "4")
                    put("tp_id", getTpId())
                    if (isAgentMode != true) {
                        put("sub_tp_id", "H26")
                    }
                    put("req_id", viewModel?.floorTitles?.get(partIndex) ?: "")
                    // This call may fill in and save the floor's web request id.
                    put("web_req_id", getWebReqId())
                    put("llm_code", viewModel?.currentLlmCode() ?: "")
                    viewModel?.let {
                        // A thenAskCount of -1 leaves out the two follow-up fields.
                        if (it.thenAskCount != -1) {
                            put("then_ask_id", it.getFirstTitle())
                            put("then_ask_idx", it.thenAskCount.toString())
                        }
                    }
                }
        }
    }

    override fun getTitle(): String {
        return this.title
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getUrl(): String {
        // Returns the reference key, which defaults to "references".
        return this.referenceKey
    }

    /**
     * Removes only the cache observer; onDestroy also removes the exposure observer.
     */
    override fun clear() {
        viewModel?.floorMindMaps?.removeObserver(cacheObserver)
    }

    override fun onDestroy() {
        clear()
        viewModel?.videoMapStateView?.removeObserver(exposureObserver)
    }
}
