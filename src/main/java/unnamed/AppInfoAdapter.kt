package unnamed

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.model.AppExInfoModel

/**
 * The app part of an operation resource ([OperationResource.getAppInfo]) over its model, used by
 * OperationResourceImpl; like the other info adapters, a missing object along a path gives "".
 */
class AppInfoAdapter(private val model: AppExInfoModel?) : OperationResource.IAppInfo {
    override fun getAppBaseInfo(): OperationResource.IAppInfo.IAppBaseInfo = AppBaseInfoWrapper(model?.appBaseInfo)

    override fun getHwAdInfo(): OperationResource.IAppInfo.IHwAdInfo {
        val adInfo = model?.hwAdInfo
        return object : OperationResource.IAppInfo.IHwAdInfo {
            override fun getAdId(): String = adInfo?.adId ?: ""

            override fun getMaterial(): OperationResource.IAppInfo.IHwAdInfo.IMaterial = MaterialWrapper(adInfo?.material)
        }
    }

    override fun getPresentInfo(): OperationResource.IAppInfo.IPresentInfo {
        val presentInfo = model?.presentInfo
        return object : OperationResource.IAppInfo.IPresentInfo {
            override fun getAppIconUrl(): String = presentInfo?.appIconUrl ?: ""

            override fun getAppName(): String = presentInfo?.appName ?: ""
        }
    }
}
