/*
 * Adapts a possibly null MaterialAppInfoModel to the OperationResource material app-info
 * interface. Each getter copies the model reference into a local and forwards the matching model
 * getter. With no model it returns null, so a wrapper around null acts as an app info with every
 * field absent. No state is kept beyond the final model reference, and no value is converted or
 * validated on the way through.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.DownloadParamModel;
import com.hihonor.hos.api.operation.model.MaterialAppInfoModel;

import java.util.List;

public final class MaterialAppInfoWrapper implements OperationResource.IAppInfo.IHwAdInfo.IMaterial.IMaterialAppInfo {
    /**
     * May be null. MaterialWrapper.getAppInfo builds this wrapper even when its own model or that
     * model's app info is missing.
     */
    public final MaterialAppInfoModel model;

    public MaterialAppInfoWrapper(MaterialAppInfoModel materialAppInfoModel) {
        this.model = materialAppInfoModel;
    }

    @Override
    public final String getAdDeepLink() {
        // The field is read into a local before the null test, the pattern every getter below
        // follows.
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getAdDeepLink();
        }
        return null;
    }

    @Override
    public final String getAdWapUrl() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getAdWapUrl();
        }
        return null;
    }

    /**
     * A null result can mean either that there is no model or that the model's app id is null; the
     * wrapper does not tell the two apart.
     */
    @Override
    public final String getAppId() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getAppId();
        }
        return null;
    }

    @Override
    public final String getAppName() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getAppName();
        }
        return null;
    }

    /**
     * The click link getters forward independently of the ad link getters above. Nothing here
     * chooses between them or falls back from one to the other.
     */
    @Override
    public final String getClickDeepLink() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getClickDeepLink();
        }
        return null;
    }

    @Override
    public final String getClickWapUrl() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getClickWapUrl();
        }
        return null;
    }

    @Override
    public final String getDescription() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getDescription();
        }
        return null;
    }

    @Override
    public final String getDeveloperName() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getDeveloperName();
        }
        return null;
    }

    @Override
    public final String getDownloadDesc() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getDownloadDesc();
        }
        return null;
    }

    /**
     * Forwards the link string as stored, with no parsing or encoding.
     */
    @Override
    public final String getDownloadLink() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getDownloadLink();
        }
        return null;
    }

    /**
     * Unlike MaterialWrapper.getAppInfo, this returns the nested DownloadParamModel unwrapped. A
     * missing model gives null here, not an empty wrapper.
     */
    @Override
    public final DownloadParamModel getDownloadParam() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getDownloadParam();
        }
        return null;
    }

    /**
     * Counts and sizes such as downloads, size and stars arrive as strings. Any numeric parsing is
     * left to callers, who must also handle null.
     */
    @Override
    public final String getDownloads() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getDownloads();
        }
        return null;
    }

    @Override
    public final String getIcon() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getIcon();
        }
        return null;
    }

    @Override
    public final String getMemo() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getMemo();
        }
        return null;
    }

    @Override
    public final String getOpenUrl() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getOpenUrl();
        }
        return null;
    }

    @Override
    public final String getPackageName() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getPackageName();
        }
        return null;
    }

    @Override
    public final String getPackageType() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getPackageType();
        }
        return null;
    }

    /**
     * Returns whatever list the model gives, or null when there is no model. Callers must handle
     * null as well as an empty list.
     */
    @Override
    public final List getPermission() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getPermission();
        }
        return null;
    }

    @Override
    public final String getPrivacyUrl() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getPrivacyUrl();
        }
        return null;
    }

    /**
     * The release date is passed through as text and is not turned into a date type.
     */
    @Override
    public final String getReleaseDate() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getReleaseDate();
        }
        return null;
    }

    @Override
    public final String getSecCategory() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getSecCategory();
        }
        return null;
    }

    @Override
    public final String getSize() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getSize();
        }
        return null;
    }

    @Override
    public final String getSizeDesc() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getSizeDesc();
        }
        return null;
    }

    @Override
    public final String getStars() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getStars();
        }
        return null;
    }

    @Override
    public final String getThirdCategory() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getThirdCategory();
        }
        return null;
    }

    /**
     * Version code and version name are both forwarded as strings, so comparing versions needs
     * parsing by the caller.
     */
    @Override
    public final String getVersionCode() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getVersionCode();
        }
        return null;
    }

    @Override
    public final String getVersionName() {
        MaterialAppInfoModel materialAppInfoModel = this.model;
        if (materialAppInfoModel != null) {
            return materialAppInfoModel.getVersionName();
        }
        return null;
    }
}
