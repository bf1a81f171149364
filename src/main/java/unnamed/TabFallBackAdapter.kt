/*
 * RecyclerView adapter for a fallback list that mixes a no-result view, titles, an AI answer card
 * handled by AiSoStrategy, a web search entry and a satisfaction survey. getItemViewType maps each
 * item's class to a code. onCreateViewHolder builds a holder for that code, and onBindViewHolder
 * fills the holder by checking its class and casting the item at that position. floorIds turns the
 * items into a comma-separated code string, which goes to the web search holder and to survey
 * exposure reporting. The items list is read on every call.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.search.R
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.AiSoStrategy
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

import java.util.ArrayList
import unnamed.TabFallbackAiSoData as TabFallBackAiSo
import unnamed.TabFallbackWebSearch as TabFallBackWebSearch

class TabFallBackAdapter(
    val context: Context,
    val items: ArrayList<FallBackType>,
    val aiSoStrategy: AiSoStrategy?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Joins the floor ids of the AI, web search and survey items. */
    fun floorIds(): String {
        val builder = StringBuffer()
        for (item in items) {
            when (item) {
                is TabFallBackAiSo -> builder.append("25,")
                is TabFallBackWebSearch -> builder.append("31")
                is TabFallbackSurvey -> {
                    // A comma goes in only when the buffer ends in "31" or "25". After an AI item
                    // the buffer already ends in "25,", so [AiSo, Survey] gives "25,32", while
                    // [AiSo, WebSearch, Survey] gives "25,31,32" and a lone survey gives "32".
                    if (!builder.toString().endsWith("31")) {
                        if (!builder.toString().endsWith("25")) {
                        } else {
                            builder.append(",")
                        }
                    } else {
                        builder.append(",")
                    }
                    builder.append("32")
                }
            }
        }
        return builder.toString()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any other item falls back to 0, the no-result layout.
        return when (ListUtils.getOrNull(position, items)) {
            is TabFallBackNoResult -> 0
            is TabFallBackTitle -> 1
            is TabFallBackAiSo -> 2
            is TabFallBackWebSearch -> 3
            is TabFallbackSurvey -> 118
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        val data = ListUtils.getOrNull(position, items)
        // The casts below hold because the holder was created from the view type of the same item.
        // The survey branch also checks the item type before using it.
        if (holder is TabFallbackTitleViewHolder) {
            val itemData = data as TabFallBackTitle
            val titleView = holder.titleView
            titleView.text = itemData.title
            val marginTop = itemData.marginTop
            // When marginTop is null, the margin from the layout stays as it is.
            if (marginTop != null) {
                val params = titleView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = marginTop
                titleView.layoutParams = params
            }
        } else if (holder is AiSoViewHolder) {
            val itemData = data as TabFallBackAiSo
            // Position 0 is always passed to the strategy, whatever the adapter position.
            aiSoStrategy?.onBindViewHolder(holder, itemData.aisoData, 0)
        } else if (holder is WebSearchViewHolder) {
            holder.bindingData((data as TabFallBackWebSearch).query)
        } else if(holder is SatisfactionSurveyViewHolder && data is TabFallbackSurvey){
            holder.surveyView.initData(8, false, data.query, "")
            // floorIds is rebuilt from the current items on every bind.
            SatisfactionSurveyViewHolder.bindExposure(holder, data, floorIds(), "H29")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            1 -> TabFallbackTitleViewHolder(
                inflater.inflate(R.layout.tab_fallback_text_title, parent, false)
            )

            2 -> {
                // When the strategy is null or returns something that is not a ViewHolder, the
                // no-result layout is used. No bind branch matches that holder, so it stays
                // unfilled.
                val holder = aiSoStrategy?.createViewHolder(parent)
                if (holder is RecyclerView.ViewHolder) {
                    holder
                } else {
                    LogUtils.e("TabFallBackAdapter", "AiSoStrategy returned a ViewHolder of incorrect type")
                    SimpleViewHolder(
                        inflater.inflate(R.layout.tab_fallback_no_result_view, parent, false)
                    )
                }
            }

            3 -> {
                // Both values are fixed when the holder is created, so a recycled holder keeps
                // them even if the items change later.
                val layoutCodes = floorIds()
                val isFollowAi = items.any { it is TabFallBackAiSo }
                WebSearchViewHolder(parent, layoutCodes, isFollowAi)
            }


            // satisfaction survey
            118 -> SatisfactionSurveyViewHolder(
                inflater.inflate(
                    R.layout.layout_satisfaction_survey, parent, false
                )
            )

            else -> SimpleViewHolder(
                inflater.inflate(R.layout.tab_fallback_no_result_view, parent, false)
            )
        }
    }
}
