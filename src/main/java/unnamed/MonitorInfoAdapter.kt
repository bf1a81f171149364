package unnamed

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.model.MonitorInfoModel
import com.hihonor.hos.api.operation.model.TrackListModel

/** The monitoring part of an operation resource ([OperationResource.getMonitorInfo]) over its model. */
class MonitorInfoAdapter(private val model: MonitorInfoModel?) : OperationResource.IMonitorInfo {
    override fun getTrackList(): List<TrackListModel>? = model?.trackList

    override fun getAdCommonTracks(): List<String>? = model?.adCommonTracks
}
