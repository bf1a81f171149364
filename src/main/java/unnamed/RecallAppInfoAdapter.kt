package unnamed

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.model.PreloadAppInfoModel

/** The preinstalled-app entry of a recall item ([RecallInfoWrapper.getAppInfoForPreload]); no model gives "". */
class RecallAppInfoAdapter(private val model: PreloadAppInfoModel?) : OperationResource.IRecallAppInfo {
    override fun getAppPackName(): String = model?.appPkgName ?: ""

    override fun getLandingPageUrl(): String = model?.landingPageUrl ?: ""
}
