/*
 * Binds the AI search entry card: it shows the current query in gradient text, starts an AI search
 * on tap, and reports exposure for the card and for its floor. createViewHolder must run before
 * any bind or click, because it fills both lateinit view models from the parent's context. A click
 * copies the query from ResultViewModel into AisoResultViewModel along with a click-area code,
 * then asks ResultViewModel to switch tabs. useCompactStyle hides the round AI button and changes
 * both the adapter that supplies the floor string and the sub_tp_id sent with exposure.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.mainpage.data.remote.model.AiSoKeyWordData
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AiSoItem
import unnamed.AiSoQueryWord
import unnamed.AiSoViewHolder
import unnamed.AisoResultViewModel
import unnamed.AnalyticsHolder
import unnamed.AppConfig
import unnamed.AppLog
import unnamed.BlurUtil2
import unnamed.AppSearchHelper
import unnamed.ClickThrottle
import unnamed.ExposureStatusHelper
import unnamed.ItemSearchLocalAiSearchBinding
import unnamed.ResultAdapter
import unnamed.ResultViewModel
import unnamed.TabFallBackAdapter
import unnamed.formatDisplayText

@NBSInstrumented
class AiSoStrategy(val useCompactStyle: Boolean = false): Strategy<AiSoItem, AiSoViewHolder>() {
    lateinit var newResultViewModel: ResultViewModel
    lateinit var aiResultVM: AisoResultViewModel

    /**
     * Color resource ids, turned into colors on each bind through the item's context.
     */
    val gradientColors by lazy {
        intArrayOf(
            R.color.ai_so_gradient_start,
            R.color.ai_so_gradient_middle,
            R.color.ai_so_gradient_end
        )
    }
    /**
     * Positions of the three colors along the gradient, paired one to one with gradientColors;
     * LinearGradient needs both arrays to have the same length.
     */
    val gradientStops = floatArrayOf(0f, 0.54f, 1f)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createViewHolder(parent)
    }

    fun onAiSearchClick(view: View, isRoundMode: Boolean) {
        // A tap that the throttle reports as fast is logged and dropped, so repeated taps start
        // only one search.
        if (ClickThrottle.isFastClick(800, view)) {
            LogUtils.i("AiSoStrategy", "isFastClick")
            return
        }
        val searchWord = newResultViewModel.query.state.value.value
        LogUtils.i("AiSoStrategy", "onAiSearchClick ")
        AppSearchHelper.closeKeyboard(view.context, "hideAssociateWordSoft")
        // "17" marks the round AI button and "5" the card body; the same code goes into the query
        // parameter and onto the current queryFrom.
        val u = if (isRoundMode) "17" else "5"
        val param = AiSoQueryWord(4, searchWord, u, 0)
        newResultViewModel.query.state.value.queryFrom?.apply {
            clickArea = u
        }
        // queryFrom is attached after its clickArea is updated, so the tracked source carries the
        // same code; a null queryFrom leaves trackSearchWord null.
        param.trackSearchWord = newResultViewModel.query.state.value.queryFrom
        AisoResultViewModel.setQueryWord(aiResultVM, param)
        // The AI tab to switch to: tab 2, or tab 6 when the AI tab jump is required.
        var delay = 2L
        if (AppLog.shouldJumpAiTab()) {
            delay = 6L
        }
        newResultViewModel.switchTab(delay, true)
    }


    override fun onBindViewHolder(holder: AiSoViewHolder, item: AiSoItem, position: Int) {
        val keyword = item.query.value
        holder.boundPosition = position
        val binding = holder.binding as ItemSearchLocalAiSearchBinding
        val debitrix = binding.searchText
        //使用 paint 计算字符串的宽度
        val width = debitrix.paint.measureText(keyword)
        //textSize 文字大小
        val textSize = debitrix.textSize
        //使用LinearGradient实例Paint对象
        val color = gradientColors.map { holder.itemView.context.getColor(it) }
        // The gradient runs from the origin to (text width, text size), and CLAMP holds the end
        // colors beyond it; a keyword 300 px wide at 40 px text reaches the middle color near x =
        // 162 px.
        val textPaint = LinearGradient(
            0f, 0f,
            width,
            textSize,
            color.toIntArray(),
            gradientStops,
            Shader.TileMode.CLAMP
        )
        // Setting the shader on every bind replaces the gradient a recycled view kept from its
        // previous keyword.
        debitrix.paint.shader = textPaint
        // Line breaks in the formatted text become spaces, so the keyword does not split onto new
        // lines at those points.
        debitrix.text = keyword.formatDisplayText().replace("\n", " ", false)

        binding.rootLayout.setOnClickListener {//点击根布局
            onAiSearchClick(it, false)
        }
        // In compact style the AI button is hidden and gets no listener; the card body stays
        // clickable.
        if (useCompactStyle) {
            binding.aiBtn.visibility = View.GONE
        } else {
            binding.aiBtn.setOnClickListener {
                onAiSearchClick(it, true)
            }
        }
        binding.rootLayout.apply {
            BlurUtil2.setCardBackgroundWithDefaults(this, true, 0, R.dimen.magic_corner_radius_large, 4)
        }

        val keyWordData = AiSoKeyWordData(keyword = keyword)
        val itemContainer = binding.itemContainer
        val requestId = item.query.bReqTrack.bRequestId
        LogUtils.i("AiSoStrategy", "bindExposureData")
        // Card-level exposure is bound on the item container and carries the query's request id
        // from its tracking data.
        itemContainer.findExposureView()?.exposureData()?.bindExposureData(
            "881301010034", keyWordData, ExposureStatusHelper
        )?.apply {
            put("event_type", "1")
            put("tp_id", "H02")
            put("sub_tp_id", "H29")
            put("web_req_id", requestId)
        }
        val itemView = holder.itemView
        // The normal style takes the floor string from a ResultAdapter, the compact style from a
        // TabFallBackAdapter; null is sent as empty.
        val floorStr = if (!useCompactStyle) {
            (Strategy.getBoundAdapter(holder) as ResultAdapter?)?.getFloorStr()
        } else {
            (Strategy.getBoundAdapter(holder) as TabFallBackAdapter?)?.floorIds()
        }
        itemView.findExposureView().exposureData()?.bindExposureData(
            "881301101", keyWordData, ExposureStatusHelper,
            null, null, 2, 257, AppConfig.instance.swFloorExposurePixel
        )?.apply {
            put("tp_id", "H02")
            put("sub_tp_id", if (useCompactStyle) "H27" else "H29")
            put("floor_id", "25")
            put("floor_pos", position.toString())
            put("floor_str", floorStr ?: "")
        }
    }

    fun createViewHolder(parent: ViewGroup): AiSoViewHolder {
        // Both view models come from the context's ViewModelStore, so every holder of this
        // strategy shares the same instances; the cast throws if the context is not a
        // ViewModelStoreOwner.
        newResultViewModel =
            ViewModelProvider(parent.context as ViewModelStoreOwner)[ResultViewModel::class.java]
        aiResultVM = ViewModelProvider(parent.context as ViewModelStoreOwner)[AisoResultViewModel::class.java]
        val binding =
            ItemSearchLocalAiSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AiSoViewHolder(binding)
    }
}
