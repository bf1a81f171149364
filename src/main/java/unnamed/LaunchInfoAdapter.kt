package unnamed

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.model.FrequencyCtrlInfoModel
import com.hihonor.hos.api.operation.model.LaunchInfoModel

/** The launch part of an operation resource ([OperationResource.getLaunchInfo]) over its model. */
class LaunchInfoAdapter(private val model: LaunchInfoModel?) : OperationResource.ILaunchInfo {
    override fun getReportInfo(): Any? = model?.reportInfo

    override fun getFrequencyCtrlInfoList(): List<FrequencyCtrlInfoModel>? = model?.frequencyCtrlInfoList
}
