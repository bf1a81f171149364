/*
 * Binds the agent card in the general results tab: it sets the icon and title, filters the
 * delivered chips, chooses between an intro line and a recommended question, fills a horizontal
 * chip row and registers two exposure reports. onBindViewHolder builds one mutable chip list and
 * passes it first to setUpIntroTextAndDivider, which may remove the first chip to use as the
 * recommendation, and then to setupChipsView, which shows the rest. A shared-preferences flag,
 * together with the card's exposed state, decides whether the intro or the recommendation is
 * shown.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.resultpage.data.entity.Chips
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import unnamed.AppConfig
import unnamed.AppContextHolder2
import unnamed.BindingViewHolder
import unnamed.ChipListAdapter
import unnamed.DeeplinkFilter
import unnamed.ExposureStatusHelper
import unnamed.PackageUtils
import unnamed.ParamChatAgentController
import unnamed.ResultAdapter
import unnamed.SpUtils
import unnamed.YoyoAgentCardBinding
import unnamed.YoyoAgentCardData
import unnamed.Tracking
import unnamed.loadImage

class YOYOAgentCardStrategy(
    val fragment: GeneralTabFragment,
) : Strategy<YoyoAgentCardData, BindingViewHolder<*>>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<*>,
        data: YoyoAgentCardData,
        position: Int,
    ) {
        // The cast relies on the holder coming from onCreateViewHolder below, which inflates a
        // YoyoAgentCardBinding.
        val binding = holder.binding as YoyoAgentCardBinding
        binding.ivYoyo.loadImage(PackageUtils.getAppIcon("com.hihonor.magicvoice"))

        val yoyoAgentCard = data.data
        val desc = yoyoAgentCard.agentTitle
        binding.tvYoyoTitle.text = desc
        binding.tvYoyoTitle.contentDescription = desc

        // A missing limit becomes 0, and take(0) yields an empty list, so the card then shows
        // neither chips nor a recommendation.
        val chipsSlideMaxCount = yoyoAgentCard.chipsSlideMaxCount ?: 0
        // A chip is kept only if its name and deeplink are non-empty and the deeplink passes
        // DeeplinkFilter.matchWhiteList. A null or empty chipsList leaves allChips null. Filtering
        // runs before take, so the limit counts only valid chips: with limit 3 and five chips
        // where the second is invalid, chips 1, 3 and 4 remain.
        val allChips =
            yoyoAgentCard.deliveryGroupData
                ?.chipsList
                ?.takeIf { it.isNotEmpty() }
                ?.toMutableList()
                ?.filter {
                    val whiteList = null
                    val chipsName = it.chipsName
                    if (chipsName.isNullOrEmpty()) {
                        LogUtils.d("YOYOAgentCardStrategy", "invalid chip: chip name is empty or null")
                        return@filter false
                    }
                    val deeplink = it.deeplink
                    if (deeplink.isNullOrEmpty()) {
                        LogUtils.d("YOYOAgentCardStrategy", "invalid chip: deeplink is empty or null")
                        return@filter false
                    } else if (DeeplinkFilter.matchWhiteList(deeplink, whiteList)) {
                        return@filter true
                    } else {
                        LogUtils.d("YOYOAgentCardStrategy", "invalid chip: deeplink match white list fail")
                        return@filter false
                    }
                }?.take(chipsSlideMaxCount)
                ?.toMutableList()

        LogUtils.d("YOYOAgentCardStrategy", "chips.size1: ${allChips?.size}")
        // Must run before setupChipsView, because it may remove the first chip from allChips so
        // the recommended question is not repeated in the chip row.
        setUpIntroTextAndDivider(allChips, data, binding)

        // Counted after that removal, so this is the number of chips left for the row.
        val chipNum = allChips?.size ?: 0
        LogUtils.d("YOYOAgentCardStrategy", "chipNum: $chipNum")
        setupChipsView(
            allChips,
            data.query,
            binding.chipsLayout,
            binding.rvChips,
            data.reqId,
            holder,
        )
        // Tapping the chip area opens the agent with the whole card, while the recommended word
        // opens it with its own chip.
        binding.chipsLayout.setOnClickListener { view ->
            ParamChatAgentController.startParamChatAgent(view.context, data)
        }

        // floor_str is empty when no adapter is bound, and floor_pos becomes "-1"
        // (RecyclerView.NO_POSITION) when the holder has no adapter position.
        val adapter = getBoundAdapter(holder) as ResultAdapter?
        val tabName = adapter?.floorStr
        val floorPos = holder.bindingAdapterPosition.toString()
        val floorStr = tabName ?: ""
        // Two exposure reports are registered: this one on the card's item view, and the one below
        // on the agent area, each with its own event id and extra keys.
        holder.itemView
            .findExposureView()
            ?.exposureData()
            ?.bindExposureData(
                eventId = "881301101",
                data = data,
                status = ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swFloorExposurePixel,
            )?.apply {
                put("tp_id", "H02")
                put("sub_tp_id", "H29")
                put("floor_id", "43")
                put("floor_str", floorStr)
                put("floor_pos", floorPos)
            }

        // When the query has no bRequestId, both web_req_id and b_request_id fall back to the
        // tracker's webReqId.
        val bRequestId = data.query.bReqTrack.bRequestId
        binding.llYoyoAgent
            .findExposureView()
            ?.exposureData()
            ?.bindExposureData(
                eventId = "881305180001",
                data = data,
                status = ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swFloorExposurePixel,
            )?.apply {
                put("tp_id", "H02")
                put("sub_tp_id", "H29")
                put("req_id", data.reqId)
                put("web_req_id", bRequestId ?: Tracking.tracker.webReqId)
                put("b_request_id", bRequestId ?: Tracking.tracker.webReqId)
            }
    }

    /**
     * If the card is neither exposed nor flagged as shown, it shows introText and sets
     * key_yoyo_card_showed. Otherwise, if chips remain, it removes the first chip from the
     * caller's list, shows it in quotes under questionPrompt, shows the divider and hides the
     * default text.
     */
    private fun setUpIntroTextAndDivider(
        chips: MutableList<Chips>?,
        data: YoyoAgentCardData,
        binding: YoyoAgentCardBinding,
    ) {
        val yoyoAgentCard = data.data
        val introText = yoyoAgentCard.introText
        val divider = binding.viewDivider
        val default = binding.tvYoyoDefaultText

        // The intro text is shown first; on later binds the first chip is offered as a recommended question
        val showedOnce =
            data.exposed ||
                try {
                    // Reads the same file and key that SpUtils.putBoolean writes. Any failure
                    // counts as not yet shown, so the intro text is used.
                    AppContextHolder2
                        .getAppContext()
                        .getSharedPreferences("app_sp_file", Context.MODE_PRIVATE)
                        .getBoolean("key_yoyo_card_showed", false)
                } catch (e: Throwable) {
                    LogUtils.e("SharePrefUtil", "getBoolean error:$e")
                    false
                }
        if (showedOnce) {
            // There is no chip to recommend, so the intro text stays and the flag is written
            // again.
            if (chips.isNullOrEmpty()) {
                SpUtils.putBoolean(AppContextHolder2.getAppContext(), "app_sp_file", "key_yoyo_card_showed", true)
                default.isVisible = true
                divider.isVisible = false
                default.text = introText
                default.contentDescription = introText
            } else {
                val recommendChip = chips.firstOrNull()
                if (recommendChip == null) {
                    default.isVisible = true
                    divider.isVisible = false
                    default.text = introText
                    default.contentDescription = introText
                    return
                }

                // This changes the same list that setupChipsView receives, which keeps the
                // recommended chip out of the row.
                chips.takeIf { it.isNotEmpty() }?.removeAt(0)
                default.isVisible = false
                divider.isVisible = true
                val questionPrompt = yoyoAgentCard.questionPrompt
                binding.tvYoyoRecommendTitle.text = questionPrompt

                val recommendChipText = recommendChip.chipsName.orEmpty()
                // Longer names are cut: a 14-character name becomes its first 10 characters plus
                // three dots, 13 characters in all.
                val truncateText =
                    if (recommendChipText.length > 10) {
                        "${recommendChipText.take(10)}..."
                    } else {
                        recommendChipText
                    }
                // In right-to-left layout the curly quotes trade places, so they still enclose the
                // text in reading order.
                val quoteText =
                    if (binding.tvYoyoRecommendWord.layoutDirection ==
                        View.LAYOUT_DIRECTION_RTL
                    ) {
                        "\u201D$truncateText\u201C"
                    } else {
                        "\u201C$truncateText\u201D"
                    }
                // Only the two quote marks turn white. quoteText always has at least two
                // characters, so both spans stay in range even for an empty name.
                val spannableString = SpannableString(quoteText)
                spannableString.setSpan(ForegroundColorSpan(Color.WHITE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    ForegroundColorSpan(Color.WHITE),
                    quoteText.length - 1,
                    quoteText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding.tvYoyoRecommendWord.text = spannableString

                binding.tvYoyoRecommendTitle.contentDescription = questionPrompt
                // The accessibility description uses the full chip name, not the truncated text.
                binding.tvYoyoRecommendWord.contentDescription = recommendChip.chipsName
                binding.tvYoyoRecommendWord.setOnClickListener { view ->
                    ParamChatAgentController.startParamChatAgent(view.context, recommendChip, data)
                }
            }
        } else {
            SpUtils.putBoolean(AppContextHolder2.getAppContext(), "app_sp_file", "key_yoyo_card_showed", true)
            default.isVisible = true
            divider.isVisible = false
            default.text = introText
            default.contentDescription = introText
        }
    }

    /**
     * Inflated with attachToParent false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<*> =
        BindingViewHolder(
            YoyoAgentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

    /**
     * With no chips, the list is hidden and the chip area gets a 12dip top margin. Otherwise the
     * margin is cleared and a horizontal list shows the chips.
     */
    private fun setupChipsView(
        chips: MutableList<Chips>?,
        query: Query,
        chipsLayout: View,
        chipsRecyclerView: RecyclerView,
        requestId: String,
        holder: BindingViewHolder<*>,
    ) {
        if (chips.isNullOrEmpty()) {
            chipsRecyclerView.isVisible = false
            (chipsLayout.layoutParams as? LinearLayout.LayoutParams)?.topMargin =
                chipsLayout.context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
        } else {
            (chipsLayout.layoutParams as? LinearLayout.LayoutParams)?.topMargin = 0
            chipsRecyclerView.isVisible = true
            val layoutManager = LinearLayoutManager(chipsRecyclerView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            chipsRecyclerView.layoutManager = layoutManager
            // A new adapter is created on each bind so it carries this card's request ids.
            val chipsAdapter =
                ChipListAdapter(
                    requestId,
                    query.bReqTrack.bRequestId,
                ).also {
                    chipsRecyclerView.adapter = it
                }
            // The isAdded check skips the relayout once the fragment has been removed.
            chipsAdapter.submitList(chips) {
                // Re-layout the card once the chips have been applied
                if (fragment.isAdded) {
                    holder.itemView.requestLayout()
                }
            }
        }
    }
}
