/*
 * Binds service entries in a list. bindItemView fills one row from the ServiceInfoData at
 * position, and bindExposure adds reporting fields for that same data to the view's exposure map.
 * Both methods use the context and pageId held by ExposureItemBinder. The icon area and the whole
 * row each get their own ServiceClickListener, and the last argument (0 or 1) tells the two apart.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.MoreBaseData
import com.hihonor.search.feature.mainpage.data.local.model.ServiceInfoData
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class ServiceItemBinder(
    context: Context,
    exposureHolder: ExposureHolder3?,
    pageId: String,
    pageName: String,
    @JvmField val sourceName: String?
) : ExposureItemBinder(context, exposureHolder, pageId, pageName) {

    override fun bindExposure(
        view: View,
        data: Any?,
        position: Int,
        subTpId: String?
    ) {
        // The cast throws if data is null or is not a ServiceInfoData.
        val serviceData = data as ServiceInfoData
        // Fields are added only when an exposure view is found and bindExposureData returns a map;
        // otherwise the safe calls skip the whole step.
        view.findExposureView()
            ?.exposureData()
            ?.bindExposureData(
                "881301010061",
                serviceData,
                ExposureStatusHelper
            )
            ?.also { map ->
                subTpId?.let { map["sub_tp_id"] = it }
                // Most nullable text fields are written as empty strings so their keys are always
                // present; sub_tp_id is added only when subTpId is non-null.
                map["tp_id"] = pageId
                map["app_name"] = serviceData.appName ?: ""
                map["item_pos"] = position.toString()
                map["req_id"] = serviceData.reqId
                map["web_req_id"] = Tracking.tracker.webReqId
                map["service_source"] = serviceData.serviceSource ?: ""
                map["service_type"] = serviceData.serviceType.toString()
                map["service_id"] = serviceData.serviceId ?: ""
                map["service_name"] = serviceData.serviceName ?: ""
                map["material_id"] = serviceData.materialId ?: ""
                map["source_type"] = serviceData.sourceType ?: ""
                map["cp_id"] = serviceData.cpId ?: ""
            }
    }

    override fun bindItemView(
        childData: List<*>,
        itemView: View,
        subTpId: String?,
        position: Int,
        parentData: MoreBaseData<*>?
    ) {
        // serviceData may be null here. In that case the texts become null, the icon load gets a
        // null url, and no click listeners are attached.
        val serviceData = ListUtils.getOrNull(position, childData) as ServiceInfoData?
        val itemViewLayout = itemView.findViewById<RelativeLayout>(R.id.item_view)
        val serviceNameTv = itemView.findViewById<MatchHighLightView>(R.id.service_name_tv)
        val appNameTv = itemView.findViewById<HwTextView>(R.id.app_name_tv)
        val serviceIconIv = itemView.findViewById<HwImageView>(R.id.service_icon_iv)
        val serviceClickAreaIv = itemView.findViewById<HwImageView>(R.id.service_click_area)
        serviceNameTv.text = serviceData?.serviceName
        appNameTv.text = serviceData?.appName
        // The SERVICE_ITEM_VIEW tag is read here before it is reset to false below, so the flag
        // passed in is whatever an earlier bind left on this view.
        DrawableUtils.setCornerRadius(
            serviceIconIv,
            context.resources.getDimension(com.hihonor.feed.R.dimen.ui_10_dip),
            AiLog.getBooleanTag(serviceIconIv, "SERVICE_ITEM_VIEW", false)
        )
        ImageLoader3.loadImage(
            serviceIconIv,
            serviceData?.iconUrl,
            placeholderId = R.color.magic_color_avatar_icon_bg_default_translucent,
            errorId = R.color.magic_color_avatar_icon_bg_default_translucent
        )
        AiLog.setBooleanTag(serviceIconIv, "SERVICE_ITEM_VIEW", false)
        // Type 1 shows service_direct_bg in the click area; any other type, and missing data, show
        // ic_message.
        if (serviceData?.serviceType == 1) {
            serviceClickAreaIv.setImageResource(R.drawable.service_direct_bg)
        } else {
            serviceClickAreaIv.setImageResource(R.drawable.ic_message)
        }
        serviceData?.let { data ->
            serviceClickAreaIv.setOnClickListener(ServiceClickListener(position, data, this, 0))
            itemView.setOnClickListener(ServiceClickListener(position, data, this, 1))
        }
        applyPressEffect(itemViewLayout)
    }
}
