/*
 * Adapts an AppBaseInfoModel to the IAppBaseInfo interface. Each getter forwards to the model and
 * returns null when there is no model.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.AppBaseInfoModel;

public final class AppBaseInfoWrapper implements OperationResource.IAppInfo.IAppBaseInfo {
    /**
     * May be null. Each getter checks it before reading.
     */
    public final AppBaseInfoModel model;

    public AppBaseInfoWrapper(AppBaseInfoModel model) {
        this.model = model;
    }

    @Override
    public final String getAppChannel() {
        AppBaseInfoModel info = this.model;
        return info != null ? info.getAppChannel() : null;
    }

    @Override
    public final String getAppId() {
        AppBaseInfoModel info = this.model;
        return info != null ? info.getAppId() : null;
    }

    @Override
    public final String getAppPkgName() {
        AppBaseInfoModel info = this.model;
        return info != null ? info.getAppPkgName() : null;
    }

    @Override
    public final String getAppStatus() {
        AppBaseInfoModel info = this.model;
        return info != null ? info.getAppStatus() : null;
    }
}
