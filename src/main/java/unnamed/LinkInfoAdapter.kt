package unnamed

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.model.LinkMsgModel
import com.hihonor.hos.utils.toJson

/**
 * The app-market links of a recall item ([RecallInfoWrapper.getLinkInfoForAG]): the list as JSON,
 * as the other info adapters hand on nested models; no list gives "".
 */
class LinkInfoAdapter(private val links: List<LinkMsgModel>?) : OperationResource.ILinkInfoForAGInfo {
    override fun getLinkListString(): String = links?.toJson() ?: ""
}
