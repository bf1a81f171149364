/*
 * Feeds a RecyclerView with a capped list of hot-search words. setHotSearchInfo accepts new data,
 * sets the row cap (6 on split-allowed screens, else 5), measures a common rank-label width from
 * the visible words and refreshes every row. onBindViewHolder reads the shared words,
 * hotSearchInfo, displayCount and itemWidth to fill each row: a rank number or a pinned marker,
 * the icon and hot-number label with matching margins, two-column margins and dividers in split
 * mode, and exposure-tracking fields. Rows appear only after setHotSearchInfo has accepted data.
 */
package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.TrackingURLSimple
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.resultpage.data.entity.HotSearchInfo
import com.hihonor.search.feature.resultpage.data.entity.HotSearchWord
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.textWithDescription
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

import java.util.ArrayList

class HotSearchAdapter3(
    val fragment: GeneralTabFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Destroyable {

    /**
     * Backing list for the rows, replaced in full on each accepted update; only the first
     * displayCount entries are bound.
     */
    val words = ArrayList<HotSearchWord>()
    /**
     * The JvmName keeps this generated setter apart from setHotSearchInfo(HotSearchInfo) below,
     * because both would otherwise have the same JVM name and erased parameter type.
     */
    @set:JvmName("hotSearchInfoValue")
    var hotSearchInfo: HotSearchInfo? = null
    /**
     * Width given to every row's rank text; it changes only when new data is accepted.
     */
    var itemWidth: Int = 0
    /**
     * Row cap, which is 5 until updateDisplayCount runs.
     */
    var displayCount = 5
    /**
     * Gap placed between the two columns in split mode.
     */
    val middleMargin = ResourceUtils.getDimension(R.dimen.magic_dimens_element_horizontal_middle)

    /**
     * Ignores data equal to the current info or with a null or empty list, keeping the old rows
     * without a refresh. The display count is updated before measuring because only the first
     * displayCount words are measured: with 8 words in split mode, 6 are measured, not 5.
     */
    fun setHotSearchInfo(data: HotSearchInfo) {
        val newList = data.list.orEmpty()
        if (data == hotSearchInfo) {
            return
        }
        if (newList.isEmpty()) {
            return
        }
        hotSearchInfo = data
        words.clear()
        words.addAll(newList)
        updateDisplayCount()
        itemWidth = measureWidth(newList.take(displayCount))
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * 根据宽屏状态调整显示个数
     */
    fun updateDisplayCount() {
        val count = if (DeviceUtil2.isSplitAllowed()) {
            6
        } else {
            5
        }
        // No refresh happens here, so callers other than setHotSearchInfo must notify the adapter
        // themselves.
        displayCount = count
        LogUtils.i(TAG, "getMaxSize displayCount=$count")
    }

    /**
     * Never more rows than words: 3 words with a cap of 5 give 3 rows.
     */
    override fun getItemCount(): Int = displayCount.coerceAtMost(words.size)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        // The cast holds because onCreateViewHolder only creates HotSearchViewHolder4.
        holder as HotSearchViewHolder4
        // Positions with no word leave the row unbound.
        words.getOrNull(position)?.let { sentence ->
            val num = if (sentence == words.firstOrNull()
                && sentence.topTag?.isNotEmpty() == true
            ) {
                "top"
            } else {
                // Once a pinned word exists, later words show id minus one, so numbering still
                // starts at 1 below it.
                if (words.firstOrNull()?.topTag != null
                    && words.firstOrNull()?.topTag?.isNotEmpty() == true
                ) {
                    // Example: if the first word is pinned and this word's id is 3, it shows "2".
                    sentence.id?.dec().toString()
                } else {
                    sentence.id.toString()
                }
            }
            holder.hotSearchWord = sentence
            holder.binding.apply {
                if (!sentence.iconUrl.isNullOrEmpty()) {
                    ivIcon.isVisible = true
                    ivIcon.loadImage(sentence.iconUrl, 0)
                } else {
                    ivIcon.isVisible = false
                }
                val isTop = num == "top"
                val content = sentence.name
                if (isTop) {
                    // INVISIBLE keeps the number's space so the pinned row lines up with numbered
                    // rows, and no rank goes into its description.
                    tvNum.visibility = View.INVISIBLE
                    tvIcon.visibility = View.VISIBLE
                    tvNum.text = position.toString()
                    tvContent.textWithDescription(
                        text = content,
                        num = null,
                        des = content
                    )
                } else {
                    tvNum.visibility = View.VISIBLE
                    tvIcon.visibility = View.GONE
                    tvNum.text = num
                    // Numbered rows pass the rank so that the description includes it.
                    tvContent.textWithDescription(
                        text = content,
                        num = num,
                        des = content
                    )
                }
                // Colour, font and margins are set only while the fragment has an activity;
                // otherwise the holder keeps the values from its last bind.
                fragment.activity?.let {
                    // Example without a pinned word: position 1 with id 1 shows "1" and gets
                    // colour index 0, and position 2 with id 5 keeps index 2. A pinned row's "top"
                    // does not parse as a number, so it keeps its position.
                    val endPosition = when (position == num.toIntOrNull()) {
                        true -> position.minus(1)
                        false -> position
                    }
                    tvNum.setTextColor(HotSearchController.getSeqNoColor(endPosition, it))
                    tvNum.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.resources.getDimension(R.dimen.magic_text_size_body2)
                    )
                    tvNum.typeface =
                        Typeface.create(
                            it.resources.getString(R.string.magic_text_font_family_demibold),
                            Typeface.NORMAL
                        )
                    // A null or blank hot number hides the label.
                    val hotNum = sentence.hotNum ?: ""
                    layoutHotNum.rankText.apply {
                        isVisible = !sentence.hotNum.isNullOrEmpty() &&
                                !sentence.hotNum.isBlank()
                        text = hotNum
                    }
                    val iconParams = ivIcon.layoutParams as ViewGroup.MarginLayoutParams
                    // The icon's end margin uses the 8-dip dimension beside a hot number and the
                    // 12-dip one otherwise.
                    iconParams.marginEnd =
                        (if (!hotNum.isNullOrEmpty() && !hotNum.isBlank()) {
                            it.resources.getDimension(R.dimen.ui_8_dip)
                        } else {
                            it.resources.getDimension(R.dimen.ui_12_dip)
                        }).toInt()
                    ivIcon.layoutParams = iconParams

                    val contentParams = tvContent.layoutParams as ViewGroup.MarginLayoutParams
                    // Text followed by an icon gets no end margin; otherwise it uses the same 8-
                    // or 12-dip rule.
                    contentParams.marginEnd =
                        if (!sentence.iconUrl.isNullOrEmpty() && !sentence.iconUrl.isBlank()) {
                            0
                        } else {
                            (if (!hotNum.isNullOrEmpty() && !hotNum.isBlank()) {
                                it.resources.getDimension(R.dimen.ui_8_dip)
                            } else {
                                it.resources.getDimension(R.dimen.ui_12_dip)
                            }).toInt()
                        }
                    tvContent.layoutParams = contentParams
                }

                // Example in split, non-desktop mode with 6 rows: position+1 must be at most 4, so
                // the last two rows (one per column) have no divider. With 5 rows, the last row
                // has none. In other modes, only the last row lacks a divider.
                vDivider.isVisible = if (DeviceUtil2.isSplitAllowed() && !DeviceUtil2.isDesktopMode) {
                    if (itemCount % 2 == 0) {
                        (position + 1 <= (itemCount - 2))
                    } else {
                        (position + 1 <= (itemCount - itemCount % 2))
                    }
                } else {
                    (position + 1 != itemCount)
                }

                // New params are built on each bind, so margins left on a recycled holder are
                // overwritten.
                val lp = ConstraintLayout.LayoutParams(holder.itemView.layoutParams)
                if(DeviceUtil2.isSplitAllowed()){
                    // Even positions form the start column with the gap at their end, and odd
                    // positions form the end column with the gap at their start.
                    if(position % 2 == 0){
                        lp.marginStart = 0
                        lp.marginEnd = middleMargin
                    }else{
                        lp.marginStart = middleMargin
                        lp.marginEnd = 0
                    }
                }else{
                    lp.marginStart = 0
                    lp.marginEnd = 0
                }
                holder.itemView.layoutParams = lp
            }
            run {
                // The current info and cap are copied into locals for the exposure block.
                val hotWord = hotSearchInfo
                val displayCount = displayCount
                // Tracking is attached only when the row has an exposure view with data.
                holder.itemView.findExposureView()?.exposureData()?.let { data ->
                    val specialEvent: ExposureEvent2? = when {
                        // The special event is created only for words with an exposure URL, and
                        // its id falls back to the word name when the id is null.
                        !sentence.exposureUrl.isNullOrEmpty() -> ExposureEvent2(0, "27", "18").apply {
                            trackingAppInfo =
                                TrackingAppInfo(
                                    id = (sentence.id ?: sentence.name).toString(),
                                    pName = sentence.name.orEmpty(),
                                    trackingURL = TrackingURLSimple(
                                        sentence.exposureUrl,
                                        clicks = sentence.clickUrl,
                                    ),
                                    reqId = hotWord?.reqId.orEmpty(),
                                    userType = hotWord?.userType,
                                    tpId = "H02"
                                )
                            urlParams = UrlParams(
                                time = System.currentTimeMillis(),
                                urls = sentence.exposureUrl
                            )
                        }
                        else -> null
                    }
                    // The returned object takes the report fields through the put calls below.
                    data.bindExposureData(
                        "881305160001",
                        sentence,
                        ExposureStatusHelper,
                        null,
                        specialEvent,
                        2,
                        257,
                    ).apply {
                        put("tp_id", "H02")
                        put("sub_tp_id", "H29")
                        // Absent info fields are reported as empty strings.
                        put("search_code", hotWord?.searchCode ?: "")
                        put("req_id", hotWord?.reqId ?: "")
                        put("web_req_id", hotWord?.bRequestId ?: "")
                        put("b_request_id", hotWord?.bRequestId ?: "")
                        put("b_query", hotWord?.bQuery ?: "")
                        put("b_query_type", hotWord?.bQueryType ?: "")
                        put("b_round_id", AnalyticsHolder.tracker.getRoundId())
                        // This reports the cap, not the rows shown: 3 words with a cap of 5 report
                        // "5".
                        put("item_count", displayCount.toString())
                        put("item_pos", position.toString())
                        put("name", sentence.name.orEmpty())
                        put("display_style", hotWord?.displayStyle ?: "")
                        // "0" when the word has an exposure URL, otherwise "1".
                        put(
                            "is_url_empty",
                            if (sentence.exposureUrl?.isNotEmpty() == true) "0" else "1"
                        )
                        put("package_name", sentence.packageName.orEmpty())
                        put("id", sentence.wordId.orEmpty())
                        // An absent user type is sent as "null", because that is what toString
                        // gives for a null value.
                        put(
                            "dst_user_type",
                            hotWord?.userType.toString()
                        )
                    }
                }

                // Every row gets the same measured width.
                holder.binding.layoutHotNum.rankText.width = itemWidth
                holder.hotSearchInfo = hotSearchInfo
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // later.
        val titleBind = HotSearchChildTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HotSearchViewHolder4(
            parent,
            fragment,
            titleBind
        )
    }

    override fun onCreate() {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        TODO("Not yet implemented")
    }


    override fun onPause() {}

    override fun onStop() {}

    /**
     * Only logs.
     */
    override fun onDestroy() {
        LogUtils.i(TAG, "onDestroy")
    }

    companion object {
        private const val TAG = "HotSearchInfoAdapter"
    }

}
