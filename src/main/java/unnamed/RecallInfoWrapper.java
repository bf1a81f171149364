package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.LinkInfoForAGModel;
import com.hihonor.hos.api.operation.model.LinkMsgModel;
import com.hihonor.hos.api.operation.model.RecallListModel;

import java.util.List;

/**
 * Adapts a RecallListModel to OperationResource.IRecallInfo. Each app-info getter wraps the
 * matching model value in its adapter, and the link getter wraps the model's link list. A null
 * model gives adapters around null and a null recall type, not an exception.
 */
public final class RecallInfoWrapper implements OperationResource.IRecallInfo {

    public final RecallListModel recallModel;

    public RecallInfoWrapper(RecallListModel recallListModel) {
        this.recallModel = recallListModel;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IRecallInfo
    public final OperationResource.IAGSdkAppInfo getAppInfoForAGSdk() {
        RecallListModel recallListModel = this.recallModel;
        // A new adapter is built on every call, even when the model is null, so none of the three
        // app-info getters returns null.
        return new AgSdkAppInfoAdapter(recallListModel != null ? recallListModel.getAppInfoForAGSdk() : null);
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IRecallInfo
    public final OperationResource.IRecallAppInfo getAppInfoForPreload() {
        RecallListModel recallListModel = this.recallModel;
        return new RecallAppInfoAdapter(recallListModel != null ? recallListModel.getAppInfoForPreload() : null);
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IRecallInfo
    public final OperationResource.IDownloadAppInfo getAppInfoForUpdater() {
        RecallListModel recallListModel = this.recallModel;
        return new AppInfoDownloadAdapter(recallListModel != null ? recallListModel.getAppInfoForUpdater() : null);
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IRecallInfo
    public final OperationResource.ILinkInfoForAGInfo getLinkInfoForAG() {
        // The list is null when either the model or its LinkInfoForAG is null, and LinkInfoAdapter
        // is still built around it.
        List<LinkMsgModel> list;
        RecallListModel recallListModel = this.recallModel;
        if (recallListModel != null) {
            LinkInfoForAGModel linkInfoForAG = recallListModel.getLinkInfoForAG();
            if (linkInfoForAG != null) {
                list = linkInfoForAG.getLinkList();
            } else {
                list = null;
            }
        } else {
            list = null;
        }
        return new LinkInfoAdapter(list);
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IRecallInfo
    public final String getRecallType() {
        RecallListModel recallListModel = this.recallModel;
        if (recallListModel != null) {
            return recallListModel.getRecallType();
        }
        return null;
    }
}
