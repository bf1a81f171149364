package unnamed

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.model.AGSdkAppInfoModel

/** The app-market entry of a recall item ([RecallInfoWrapper.getAppInfoForAGSdk]); no model gives "". */
class AgSdkAppInfoAdapter(private val model: AGSdkAppInfoModel?) : OperationResource.IAGSdkAppInfo {
    override fun getAppPackName(): String = model?.appPkgName ?: ""
}
