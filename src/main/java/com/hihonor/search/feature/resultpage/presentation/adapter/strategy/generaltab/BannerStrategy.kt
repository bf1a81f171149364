/*
 * Binds general-tab banner cards in a result list and attaches floor exposure data to each one. A
 * full bind, a "NewQuery" payload and a "ConfigChanged" payload all rebind the holder and then
 * call reportBannerExposure, so the exposure fields are refreshed each time the card is redrawn.
 * "ConfigChanged" also restarts the holder's carousel. The strategy is also the exposure checker
 * for its cards: setExposureHelper stores the helper, and checkExposure forwards the tag to that
 * helper's onScroll. Each created holder receives the fragment and this strategy.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import unnamed.AnalyticsHolder
import unnamed.AppConfig
import unnamed.BannerViewHolder2
import unnamed.ExposureHelperSetter
import unnamed.ExposureStatusHelper
import unnamed.ExposureHolder
import unnamed.GeneralBannerItem
import unnamed.ResultAdapter
import unnamed.putFloorPosition

class BannerStrategy(private val fragment: GeneralTabFragment) :
    Strategy<GeneralBannerItem, BannerViewHolder2>(),
    ICheckExposureByUser,
    ExposureHelperSetter {

    /**
     * Keeps the helper passed to setExposureHelper so checkExposure can reach it later; while the
     * helper is null, checkExposure does nothing.
     */
    private val exposureHolder = ExposureHolder()

    override fun setExposureHelper(helper: RecyclerViewExposureHelper?) {
        exposureHolder.helper = helper
    }

    override fun checkExposure(tag: String?) {
        exposureHolder.helper?.onScroll(tag)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder2,
        item: GeneralBannerItem,
        position: Int,
    ) {
        holder.bind(item)
        // The floorStr of the adapter this holder is bound to becomes floor_str; a null adapter
        // gives a null name, which reportBannerExposure writes as an empty string.
        val tabName = (Strategy.getBoundAdapter(holder) as ResultAdapter?)?.floorStr
        reportBannerExposure(holder.itemView, item, position, tabName)
    }

    override fun onBindViewHolderWithPayloads(
        holder: BannerViewHolder2,
        item: GeneralBannerItem,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        LogUtils.i("BannerStrategy", "onBindViewHolder payloads=$payloads")
        // Payloads are handled one at a time, so a list holding both strings rebinds and reports
        // twice; any payload other than these two strings is ignored.
        for (payload in payloads) {
            when (payload) {
                "NewQuery" -> {
                    holder.bind(item)
                    reportBannerExposure(
                        holder.itemView,
                        item,
                        position,
                        (Strategy.getBoundAdapter(holder) as ResultAdapter?)?.floorStr,
                    )
                }

                "ConfigChanged" -> {
                    holder.bind(item)
                    // After rebinding for a configuration change the carousel is started again;
                    // the ?. skips this when the holder has no carousel.
                    holder.carousel?.onStart()
                    reportBannerExposure(
                        holder.itemView,
                        item,
                        position,
                        (Strategy.getBoundAdapter(holder) as ResultAdapter?)?.floorStr,
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, item: Int): RecyclerView.ViewHolder {
        return BannerViewHolder2(parent, fragment, this)
    }

    companion object {

        /**
         * Finds the exposure view inside container and, when it carries exposure data, binds the
         * item with a fixed event id and the floor area threshold from AppConfig, then adds topic,
         * floor and tab keys. If exposureData() or bindExposureData returns null, no keys are
         * written.
         */
        private fun reportBannerExposure(
            container: View,
            item: GeneralBannerItem,
            position: Int,
            tabName: String?,
        ) {
            val holder = container.findExposureView()
            holder.exposureData()?.bindExposureData(
                eventId = "881301101",
                item,
                status = ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swFloorExposurePixel,
            )?.apply {
                this["tp_id"] = "H02"
                this["sub_tp_id"] = "H29"
                // The floor id and the adapter position go through putFloorPosition under the keys
                // floor_id and floor_pos, so the same banner reports a different floor_pos when it
                // moves.
                putFloorPosition("floor_id", "22", position, "floor_pos")
                this["floor_str"] = tabName ?: ""
            }
        }

    }
}
