/*
 * Adapts the base channel feed list for the news shown under a nested web article. Items whose
 * infoClass is "10001" become a heading row, and all other items are left to the base class. The
 * heading's top margin, text and, in one scene, colour are set from sceneCode when the row is
 * created. Each card holder the base class creates is given a click selector background and, for
 * most card kinds, 8-dip side padding before it is returned. getItemViewType and
 * onCreateNormalViewHolder must agree on ITEM_TYPE_TITLE_VIEW, and the footer is allowed only when
 * the list holds more than one item.
 */
package com.hihonor.feed.webview.base.nested

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.feed.R
import com.hihonor.feed.const_.COMMON_PAGER_TP_PAIR
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.ui.channel.BaseChannelCategoryAdapter
import com.hihonor.feed.ui.channel.viewholder.AdBigCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdLittleCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdThreeCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdVideoViewHolder
import com.hihonor.feed.ui.channel.viewholder.BigCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.LittleVideoViewHolder
import com.hihonor.feed.ui.channel.viewholder.NormalViewHolder
import com.hihonor.feed.ui.channel.viewholder.RightCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.ThreeCoverViewHolder
import com.hihonor.feed.utils.MainThreadUtils
import com.hihonor.feed.utils.dip_8
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ResourceUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.extension.dp2px


class NestedWebNewsDetailAdapter : BaseChannelCategoryAdapter() {

    init {
        // Set once at construction on the base class, so it holds before the first bind or layout
        // of this adapter.
        nestedScroll = true
    }

    /**
     * An unknown sceneCode gets a Pair with empty strings instead of null.
     */
    override fun getPair(): Pair<String, String> = COMMON_PAGER_TP_PAIR[sceneCode] ?: Pair("", "")

    /**
     * Makes title-row adjustments first, then hands every holder to the base class for the shared
     * binding.
     */
    override fun onBindNormalViewHolder(holder: RecyclerView.ViewHolder,
        position: Int,
        item: InfoStream) {
        if (holder is NormalViewHolder<*> && (null as Boolean?) == false) {
            holder.isLastItem = position == currentList.size - 1
        }
        if (holder is NewsTitleViewHolder) {
            var height = ViewGroup.LayoutParams.WRAP_CONTENT
            if ((null as Boolean?) == false) {
                height = 0
            }
            MainThreadUtils.launch {
                // updateLayoutParams writes the params back to the view, which requests a new
                // layout of the heading row with the chosen height.
                holder.itemView.updateLayoutParams {
                    this.height = height
                }
            }
        }
        // Runs after the title handling, so the base binding sees the holder state set above.
        super.onBindNormalViewHolder(holder, position, item)
    }

    override fun createBigCoverViewHolder(parent: ViewGroup,
        inflater: LayoutInflater): BigCoverViewHolder {
        // Each create override follows the same pattern: the base class inflates and builds the
        // holder, and this subclass only restyles its views before returning it.
        val viewHolder = super.createBigCoverViewHolder(parent, inflater)
        viewHolder.binding.clItem.background =
            ResourceUtils.getDrawableSafely(parent.context,R.drawable.web_news_selector_item_click)
        viewHolder.binding.clItem.updatePadding(left = dip_8, right = dip_8)
        return viewHolder
    }

    override fun createRightCoverViewHolder(parent: ViewGroup,
        inflater: LayoutInflater): RightCoverViewHolder {
        val viewHolder = super.createRightCoverViewHolder(parent, inflater)
        viewHolder.binding.clItem.background =
            ResourceUtils.getDrawableSafely(parent.context,R.drawable.web_news_selector_item_click)

        viewHolder.binding.clItem.updatePadding(left = dip_8, right = dip_8)
        return viewHolder
    }

    override fun createLittleVideoViewHolder(parent: ViewGroup,
        inflater: LayoutInflater): LittleVideoViewHolder {
        // Little-video cards get the selector on their root only and keep their existing padding.
        val viewHolder = super.createLittleVideoViewHolder(parent,  inflater)
        viewHolder.binding.root.background =
            ResourceUtils.getDrawableSafely(parent.context,R.drawable.web_news_selector_item_click)
        return viewHolder
    }

    override fun createThreeCoverViewHolder(parent: ViewGroup,
        inflater: LayoutInflater): ThreeCoverViewHolder {
        val viewHolder = super.createThreeCoverViewHolder(parent, inflater)
        viewHolder.binding.clItem.background =
            ResourceUtils.getDrawableSafely(parent.context,R.drawable.web_news_selector_item_click)

        viewHolder.binding.clItem.updatePadding(left = dip_8, right = dip_8)
        return viewHolder
    }

    override fun createAdBigCoverViewHolder(parent: ViewGroup,
        inflater: LayoutInflater): AdBigCoverViewHolder {
        val viewHolder = super.createAdBigCoverViewHolder(parent, inflater)
        // In ad cards the selector goes on adLayout while the padding goes on clItem, so the
        // pressed highlight and the inset apply to different views.
        viewHolder.binding.adLayout.background =
            ResourceUtils.getDrawableSafely(parent.context,R.drawable.web_news_selector_item_click)
        viewHolder.binding.clItem.updatePadding(left = dip_8, right = dip_8)
        return viewHolder
    }

    override fun createAdVideoViewHolder(parent: ViewGroup,
        inflater: LayoutInflater): AdVideoViewHolder {
        val viewHolder = super.createAdVideoViewHolder(parent, inflater)
        viewHolder.binding.adLayout.background =
            ResourceUtils.getDrawableSafely(parent.context,R.drawable.web_news_selector_item_click)
        viewHolder.binding.clItem.updatePadding(left = dip_8, right = dip_8)
        return viewHolder
    }

    override fun createAdThreeCoverViewHolder(parent: ViewGroup,
        inflater: LayoutInflater): AdThreeCoverViewHolder {
        val viewHolder = super.createAdThreeCoverViewHolder(parent, inflater)
        viewHolder.binding.adLayout.background =
            ResourceUtils.getDrawableSafely(parent.context,R.drawable.web_news_selector_item_click)
        viewHolder.binding.clItem.updatePadding(left = dip_8, right = dip_8)
        return viewHolder
    }

    override fun createAdLittleCoverViewHolder(parent: ViewGroup,
        inflater: LayoutInflater): AdLittleCoverViewHolder {
        val viewHolder = super.createAdLittleCoverViewHolder(parent, inflater)
        viewHolder.binding.adLayout.background =
            ResourceUtils.getDrawableSafely(parent.context,R.drawable.web_news_selector_item_click)
        viewHolder.binding.clItem.updatePadding(left = dip_8, right = dip_8)
        return viewHolder
    }

    override fun onCreateNormalViewHolder(viewType: Int,
        parent: ViewGroup,
        inflater: LayoutInflater): RecyclerView.ViewHolder {
        // Only the heading type is built here; every other view type falls through to the base
        // class.
        if (viewType == ITEM_TYPE_TITLE_VIEW) {
            val view = inflater.inflate(R.layout.item_web_news_title, parent, false)
            Logger.i(TAG, "onCreateNormalViewHolder title")
            val titleView: TextView = view.findViewById(R.id.news_title)
            // The cast requires the title's parent in item_web_news_title to supply margin params;
            // otherwise it throws ClassCastException.
            val param = titleView.layoutParams as ViewGroup.MarginLayoutParams
            // The three calendar scenes share a top margin of CALENDAR_PADDING_TOP (0 dp) and the
            // feed_web_news_title text, and only calendarStarSign also changes the text colour.
            // Any other sceneCode, including an unknown one, gets NORMAL_PADDING_TOP (12 dp) and
            // related_text.
            when (sceneCode) {
                "calendarAlmanac" -> {
                    param.topMargin = serviceCoreGlobalContext.dp2px(CALENDAR_PADDING_TOP)
                    // Assigning the params back is what applies the changed top margin.
                    titleView.layoutParams = param
                    titleView.text =
                        serviceCoreGlobalContext.getString(R.string.feed_web_news_title)
                }

                "calendarStarSign" -> {
                    titleView
                        .setTextColor(view.resources.getColor(com.hihonor.uikit.hwresources.R.color.magic_text_primary_translucent,
                            null))
                    param.topMargin = serviceCoreGlobalContext.dp2px(CALENDAR_PADDING_TOP)
                    titleView.layoutParams = param
                    titleView.text =
                        serviceCoreGlobalContext.getString(R.string.feed_web_news_title)
                }

                "calendarFestivalsSolarTerms" -> {
                    param.topMargin = serviceCoreGlobalContext.dp2px(CALENDAR_PADDING_TOP)
                    titleView.layoutParams = param
                    titleView.text =
                        serviceCoreGlobalContext.getString(R.string.feed_web_news_title)
                }

                else -> {
                    param.topMargin = serviceCoreGlobalContext.dp2px(NORMAL_PADDING_TOP)
                    titleView.layoutParams = param
                    titleView.text =
                        serviceCoreGlobalContext.getString(R.string.related_text)
                }
            }
            // Margin and text are fixed here at creation and not on bind, so a recycled heading
            // row keeps the styling for the sceneCode that was current when it was created.
            return NewsTitleViewHolder(view)
        }
        return super.onCreateNormalViewHolder(viewType, parent, inflater)
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull returns null for an out-of-range position, and the safe call then skips the
        // heading check and defers to the base class.
        val item = currentList.getOrNull(position)
        // The "10001" infoClass string is mapped to ITEM_TYPE_TITLE_VIEW. For example, an item
        // with infoClass "10001" at position 0 yields 10001, and onCreateNormalViewHolder then
        // builds the heading.
        if (item?.infoClass == "10001") {
            return ITEM_TYPE_TITLE_VIEW
        }
        return super.getItemViewType(position)
    }

    override fun isAllowDisplayFooter(): Boolean {
        // For a list holding only the heading item, the size is 1, so no footer is shown. A
        // heading plus one news item gives a size of 2, which allows the footer.
        return currentList.size > 1
    }

    /**
     * Carries no fields of its own. Its type alone lets onBindNormalViewHolder recognise heading
     * rows.
     */
    class NewsTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    companion object {
        /**
         * These are dp values passed to dp2px against the global context before they are used as
         * pixel margins.
         */
        private const val NORMAL_PADDING_TOP = 12F
        private const val CALENDAR_PADDING_TOP = 0F
        private const val TAG = "NestedWebNewsDetailAdapter"
        /**
         * This value is both returned by getItemViewType and compared in onCreateNormalViewHolder,
         * so changing it here changes both together.
         */
        private const val ITEM_TYPE_TITLE_VIEW = 10001
    }

}
