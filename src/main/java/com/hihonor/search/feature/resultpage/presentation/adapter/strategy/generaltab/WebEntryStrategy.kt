/*
 * Binds the general tab's web-search entry row. A full bind styles the card, shows the item's
 * query as the title, makes the row open a browser search on click, and attaches exposure-report
 * data to the row. A "NewQuery" payload bind only refreshes the title and re-attaches the exposure
 * data, so the background and click listener from the last full bind stay in place. The click
 * reads the page's current query from the holder's view model when it fires, not the query of the
 * bound item.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

import unnamed.ExposureStatusHelper
import unnamed.ActivityRouter
import unnamed.AppConfig
import unnamed.BlurUtil2
import unnamed.ExposureHelperSetter
import unnamed.ExposureHolder
import unnamed.GeneralTabWebSearchHolder
import unnamed.ResultAdapter
import unnamed.WebSearchEntry

class WebEntryStrategy :
    Strategy<WebSearchEntry, GeneralTabWebSearchHolder>(),
    ExposureHelperSetter {
    /**
     * Stores the helper passed to setExposureHelper, including a null one; nothing in this class
     * reads it back.
     */
    private val exposureHelper = ExposureHolder()

    override fun setExposureHelper(helper: RecyclerViewExposureHelper?) {
        exposureHelper.helper = helper
    }

    override fun onBindViewHolder(
        holder: GeneralTabWebSearchHolder,
        item: WebSearchEntry,
        position: Int
    ) {
        val query = item.query
        LogUtils.i(TAG, "initView")

        holder.binding.apply {
            BlurUtil2.setCardBackground(
                llWebSearch,
                -1,
                R.dimen.magic_corner_radius_large,
                true,
            )

            titleView.text = query.value
            // The listener is installed again on every full bind, replacing any listener left on a
            // reused holder.
            llWebSearch.setOnClickListener { holder.jumpToBrowser() }

            // The safe cast gives null when the holder belongs to an adapter that is not a
            // ResultAdapter; floor_str is then reported as an empty string.
            val adapter = (Strategy.getBoundAdapter(holder) as? ResultAdapter) // 编译期类型明确
            val floorStr = adapter?.floorStr

            reportExposure(holder.itemView, item, position, floorStr)
        }
    }

    override fun onBindViewHolderWithPayloads(
        holder: GeneralTabWebSearchHolder,
        item: WebSearchEntry,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads other than "NewQuery" are ignored; if "NewQuery" appears more than once, each
        // copy repeats the update.
        payloads.forEach { payload ->
            if (payload == "NewQuery") {
                LogUtils.i(TAG, "new query")
                val query = item.query
                holder.binding.titleView.text = query.value
                val adapter = (Strategy.getBoundAdapter(holder) as? ResultAdapter) // 编译期类型明确
                val floorStr = adapter?.floorStr
                reportExposure(holder.itemView, item, position, floorStr)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralTabWebSearchHolder {
        return GeneralTabWebSearchHolder(
            parent
        )
    }

    companion object {
        private const val TAG = "WebEntryStrategy"

        /**
         * Does nothing when the row has no exposure view or no exposure data. For position 3 and a
         * null floorStr, the keys are floor_pos "3" and floor_str "". floor_id "31" tells this row
         * apart from the webpage row, which reports "30".
         */
        private fun reportExposure(view: View, item: WebSearchEntry, position: Int, floorStr: String?) {
            view.findExposureView()?.exposureData()?.bindExposureData(
                "881301101",
                item,
                ExposureStatusHelper,
                type = 2,
                areaPercent = AppConfig.INSTANCE.getSwFloorExposurePixel()
            )?.apply {
                this["tp_id"] = "H02"
                this["sub_tp_id"] = "H29"
                this["floor_id"] = "31"
                this["floor_pos"] = position.toString()
                this["floor_str"] = floorStr ?: ""
            }
        }
    }
}

/**
 * The web-search row's click: the page's query searched with the chosen engine (the dark word's
 * engine, else the configured one), opened in the browser; nothing opens without an engine URL.
 */
private fun GeneralTabWebSearchHolder.jumpToBrowser() {
    val query = viewModel.query.state.value
    // A null engine is passed through when the query did not come from a dark word carrying engine
    // info.
    val url = ActivityRouter.resolveSearchUrl(query.value, "browser", query.queryFrom?.searchDarkWord?.searchEngineInfo)
    if (url.isBlank()) {
        LogUtils.w("WebEntryStrategy", "jumpToBrowser: no search url")
        return
    }
    runCatching {
        // NEW_TASK is needed when the holder's context is not an Activity. runCatching logs a
        // failed start, for example when no app handles the URL, instead of letting it crash the
        // click.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }.onFailure { LogUtils.e("WebEntryStrategy", "jumpToBrowser", it) }
}
