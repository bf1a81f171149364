/*
 * Presents an AppInfoModel through the OperationResource.IDownloadAppInfo interface, so download
 * code can read app details without depending on the model type. Each getter reads the one wrapped
 * model and forwards to a single model getter. When the model is null, every getter returns null
 * instead of throwing. The adapter keeps no other state, so each value is read from the model at
 * call time.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.AppInfoModel;

import java.util.List;

public final class AppInfoDownloadAdapter implements OperationResource.IDownloadAppInfo {
    /**
     * May be null: the constructor accepts it unchecked, and every getter below tests it before
     * use.
     */
    public final AppInfoModel appInfo;

    /**
     * Keeps the reference without copying it, so later changes to the model show through the
     * getters.
     */
    public AppInfoDownloadAdapter(AppInfoModel appInfoModel) {
        this.appInfo = appInfoModel;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final String getApkVersion() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getApkVersion();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final String getAppIcon() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getAppIcon();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final String getAppName() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getAppName();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final String getAppPackName() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getAppPkgName();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final Long getAppSize() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getApkSize();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final String getDownloadUrl() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getApkDownloadUrl();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final String getLandingPageUrl() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getLandingPageUrl();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final List getPermissions() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getPermissions();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final String getPermissionsUrl() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getPermissionsUrl();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final String getPrivacyPageUrl() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getPrivacyPageUrl();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final String getSdkUser() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getSdkUser();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final String getSign() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getApkSign();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IDownloadAppInfo
    public final String getSourceUrl() {
        AppInfoModel appInfoModel = this.appInfo;
        if (appInfoModel != null) {
            return appInfoModel.getOfficialWebsiteUrl();
        }
        return null;
    }
}
