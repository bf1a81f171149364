/*
 * Acts as a callback taking a show count and a local AI type. It binds exposure data for the item
 * to the exposure view found from the holder's root, then adds tracking, floor, position, type and
 * show-count fields. If no exposure view is found or binding returns null, no field is added.
 */
package unnamed

import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.LocalAiAuthStrategy
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

internal class LocalAiAuthExposureReporter(
    private val strategy: LocalAiAuthStrategy,
    private val holder: AuthStrategyViewHolder,
    private val data: LocalAiAuthItem,
    private val position: Int,
) : Function2<Int, String, Unit> {
    override operator fun invoke(showTimes: Int, aiLocalType: String) {
        val root = (holder.binding as LocalAiAuthBinding).root
        // The adapter is null when the holder is not bound to a ResultAdapter, and floor_str is
        // then sent as an empty string.
        val adapter = Strategy.getBoundAdapter(holder) as ResultAdapter?
        val floorStr = adapter?.getFloorStr()

        val parent = root.findExposureView()?.exposureData()?.bindExposureData(
            "881301101",
            data,
            ExposureStatusHelper,
            null,
            null,
            2,
            257,
            AppConfig.instance.swFloorExposurePixel,
        )
        
        parent?.put("tp_id", "H02")
        parent?.put("sub_tp_id", "H29")
        // Authorized (completed) items use floor 37, all others use 29.
        parent?.put("floor_id", if (data.isCompleted) "37" else "29")
        // The position fixed when this reporter was created.
        parent?.put("floor_pos", position.toString())

        parent?.put("ai_local_type", aiLocalType)
        parent?.put("show_times", showTimes.toString())
        parent?.put("floor_str", floorStr ?: "")

    }
}
