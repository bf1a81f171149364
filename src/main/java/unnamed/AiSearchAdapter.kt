/*
 * Shows a one-row list whose row draws the LockViewModel's current search text with a three-colour
 * gradient, and whose button and card each get a SwitchClickListener (modes 1 and 0).
 * onAiSearchClick turns a chosen text into a SearchWordData, logs the click, sends the search
 * through HomeViewModel2 and then resets LockViewModel's suggestion. Attaching the row sets
 * boundHolder, installs the global-layout listener and observes GuideConfigChangeEvent. Detaching
 * undoes those steps. refreshAiSearch rebinds exposure data 300 ms later, and it only works while
 * boundHolder is set.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData
import com.hihonor.search.feature.mainpage.data.remote.model.AiSoKeyWordData
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * context must be a ViewModelStoreOwner, because the casts for both view models throw otherwise;
 * the guide-config observer is only registered when it is also a LifecycleOwner.
 */
class AiSearchAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val gradientColors: IntArray =
        intArrayOf(
            context.getColor(R.color.ai_gradient_1),
            context.getColor(R.color.ai_gradient_2),
            context.getColor(R.color.ai_gradient_3)
        )

    /**
     * Each stop pairs with the colour at the same index: the first colour at the left edge, the
     * second at 54% of the gradient length and the third at the end.
     */
    private val gradientStops: FloatArray = floatArrayOf(0.0f, 0.54f, 1.0f)

    /**
     * Lazy, so HomeViewModel2 is first resolved on a click; both view models come from the same
     * store owner, so other users of that context share these instances.
     */
    private val searchSender by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(HomeViewModel2::class.java)
    }

    @JvmField
    internal val viewModel: LockViewModel =
        ViewModelProvider(context as ViewModelStoreOwner).get(LockViewModel::class.java)

    // 引导词配置变更监听
    private val guideConfigObserver by lazy {
        Observer<String> { change ->
            LogUtils.i("AiSearchAdapter","GuideConfigChangeEvent change ")
            when (change) {
                is String -> {
                    val aiSearchText = viewModel.currentSearchText
                    // Since getItemCount is fixed at 1, this targets position 0; the payload
                    // overload of onBindViewHolder is not overridden, so RecyclerView's default
                    // runs the full bind, which rereads currentSearchText.
                    notifyItemChanged(itemCount-1,aiSearchText)
                }

                else -> {
                    LogUtils.i("AiSearchAdapter","GuideConfigChanged value is $change")
                }
            }
        }
    }
    private val layoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on every layout pass of the attached row, so this bubble check gates each
            // launch of the guide task.
            if(HnBubbleHelper.shouldShowRightBubble(context, true)){
                if (context is Activity && (context as Activity).isDestroyed) {
                    return@OnGlobalLayoutListener
                }
                // If no lifecycle scope is found for the context, the guide task is not started.
                ScopeExtensions.lifecycleScopeOf(context)?.launch { AiSearchGuideTask(this@AiSearchAdapter).run() }
            }
        }
    }
    /**
     * Set when the row attaches and cleared when it detaches; refreshAiSearch and
     * onDetachedFromRecyclerView only act on the row through it.
     */
    var boundHolder : RecyclerView.ViewHolder? = null
    private var exposureJob: Job? = null

    fun refreshAiSearch() {
        // Cancelling the pending job means that several calls within 300 ms produce a single
        // binding, made by the last call.
        exposureJob?.cancel()
        exposureJob = ScopeExtensions.lifecycleScopeOf(context)?.launch {
            delay(300)
            //引导发起的入口的曝光打点
            val aiSearchText = viewModel.currentSearchText
            LogUtils.i("AiSearchAdapter","bindExposureData")
            // If the row detached during the delay, boundHolder is null and nothing is bound.
            val itemView = boundHolder?.itemView ?: return@launch
            itemView.findExposureView()?.exposureData()?.bindExposureData(
                eventId = "881301010034",
                data = AiSoKeyWordData(aiSearchText),
                status = ExposureStatusHelper
            )?.apply {
                put("tp_id","H01")
                put("event_type","1")
            }
        }
    }

    fun onAiSearchClick(v: View?, aiSearchText: String, firstSub: Boolean) {
        // A second click on v within 800 ms of the previous one is dropped before any keyboard,
        // tracking or search work.
        if (ClickThrottle.isFastClick(800, v)) {
            LogUtils.i("AiSearchAdapter","isFastClick")
            return
        }
        LogUtils.i("AiSearchAdapter","onAiSearchClick ")
        AppSearchHelper.closeKeyboard(context, "hideAssociateWordSoft")
        // A first-sub click is tagged 7 here and "17" in tracking; any other click is tagged 6 and
        // "5".
        val wordData = SearchWordData(aiSearchText, if (firstSub) 7 else 6)
        // 打点搜索词搜索词点击事件
        SearchTrackUtil.trackSearchWordClick(
            1,
            if (firstSub) "17" else "5",
            "0",
            aiSearchText,
            null,
            "0",
            "0",
            "",
            null,
            0x1C0,
        )

        searchSender.requestSearchWord(wordData)
        viewModel.resetSuggestion()
    }

    override fun getItemCount(): Int = 1

    /**
     * There is one view type, the row layout id, and onCreateViewHolder inflates that layout
     * whatever viewType it receives.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_search_local_ai_search
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        when (holder) {
            is SearchItemViewHolder -> {
                val viewHolder = holder
                val aiSearchText = viewModel.currentSearchText
                val textView = viewHolder.searchText
                // The gradient runs from the origin to (text width, text size), so the colours
                // stretch across the text itself; for example, a 200 px wide text puts the middle
                // colour at 108 px.
                val textWidth = textView.paint.measureText(aiSearchText)
                val gradient = LinearGradient(
                    0f,
                    0f,
                    textWidth,
                    textView.textSize,
                    gradientColors,
                    gradientStops,
                    Shader.TileMode.CLAMP
                )
                textView.paint.shader = gradient
                // Newlines become spaces so that multi-line text shows on one line.
                viewHolder.searchText.text =
                    aiSearchText.trim().replace("\n"," ")
                viewHolder.aiButton.setOnClickListener(SwitchClickListener(this, 1))
                viewHolder.columnView.setOnClickListener(SwitchClickListener(this, 0))

                BlurUtil2.setCardBackground(
                    viewHolder.columnView,
                    11,
                    R.dimen.magic_corner_radius_large,
                    true
                )

                //引导发起的入口的曝光打点
                val keyWordData = AiSoKeyWordData(aiSearchText)
                LogUtils.i("AiSearchAdapter","bindExposureData")
                // The card gets the entry exposure event, while the whole item gets a second,
                // floor-level event that uses the configured area threshold and the position as
                // floor_pos, which is always "0" here.
                viewHolder.columnView.findExposureView()?.exposureData()?.bindExposureData(
                    eventId = "881301010034",
                    data = keyWordData,
                    status = ExposureStatusHelper
                )?.apply {
                    put("tp_id","H01")
                    put("event_type","1")
                }
                holder.itemView.findExposureView()?.exposureData()?.bindExposureData(
                    eventId = "881301101",
                    data = keyWordData,
                    status = ExposureStatusHelper,
                    type = 2,
                    effectiveType = 257,
                    areaPercent = AppConfig.instance.swFloorExposurePixel
                )?.apply {
                    put("tp_id","H01")
                    put("floor_id","25")
                    put("floor_pos", position.toString())
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_search_local_ai_search, parent, false)
        return SearchItemViewHolder(itemView)
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The flag is set before the bubble is dismissed, and it is set even when no bubble is
        // shown.
        HnBubbleHelper.rightBubbleRequested = true
        HnBubbleHelper.rightBubble?.dismiss()
        // If the row detached first, the listener was already removed on row detach.
        boundHolder?.itemView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        exposureJob?.cancel()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        boundHolder = holder
        // Removing the listener before adding it keeps a reattached row from holding two copies of
        // the same listener.
        holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        (context as? LifecycleOwner)?.let {
            LiveEventBus
            .get("GuideConfigChangeEvent", String::class.java)
                .observe(it, guideConfigObserver)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        boundHolder = null
        // Removing the observer here pairs with the registration on attach, so a detached row
        // receives no guide-config rebinds.
        LiveEventBus
            .get("GuideConfigChangeEvent", String::class.java)
            .removeObserver(guideConfigObserver)
    }
}
