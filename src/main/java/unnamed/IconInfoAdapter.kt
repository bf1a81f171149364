package unnamed

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.model.IconInfoModel

/**
 * The icon part of an operation resource ([OperationResource.getIconInfo]) over its model, written
 * from OperationResourceImpl; a missing object along a path gives "".
 */
class IconInfoAdapter(private val model: IconInfoModel?) : OperationResource.IIconInfo {
    override fun getBrandName(): String = model?.presentInfo?.brandName ?: ""

    override fun getBrief(): String = model?.presentInfo?.brief ?: ""

    override fun getCornerMarkUrl(): String = model?.presentInfo?.cornerMarkLargeUrl ?: ""

    override fun getServiceId(): String = model?.iconBaseInfo?.serviceId ?: ""

    override fun getServiceName(): String = model?.presentInfo?.serviceName ?: ""

    override fun getServiceUid(): String = model?.iconBaseInfo?.serviceUId ?: ""

    override fun getState(): String = model?.iconBaseInfo?.pState ?: ""

    override fun getIconUrl(): String = model?.presentInfo?.iconUrl ?: ""
}
