/*
 * Adapts a possibly null MaterialModel to the OperationResource material interface by forwarding
 * each getter, returning null when there is no model. The nested app info is the exception: it is
 * always wrapped in a MaterialAppInfoWrapper. Callers therefore get a non-null object whose own
 * getters return null when data is missing.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.MaterialModel;

import java.util.List;

public final class MaterialWrapper implements OperationResource.IAppInfo.IHwAdInfo.IMaterial {

    /**
     * Nullable. Every getter tests it before use, so a wrapper built around null never throws from
     * these getters.
     */
    public final MaterialModel model;

    public MaterialWrapper(MaterialModel materialModel) {
        this.model = materialModel;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IAppInfo.IHwAdInfo.IMaterial
    public final String getAdFlag() {
        MaterialModel materialModel = this.model;
        if (materialModel != null) {
            return materialModel.getAdFlag();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IAppInfo.IHwAdInfo.IMaterial
    public final String getAdTagDesc() {
        MaterialModel materialModel = this.model;
        if (materialModel != null) {
            return materialModel.getAdTagDesc();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IAppInfo.IHwAdInfo.IMaterial
    public final OperationResource.IAppInfo.IHwAdInfo.IMaterial.IMaterialAppInfo getAppInfo() {
        MaterialModel materialModel = this.model;
        // Never returns null. A null model, or a model with null app info, still yields a wrapper,
        // so callers can chain app-info getters without checking this result.
        return new MaterialAppInfoWrapper(materialModel != null ? materialModel.getAppInfo() : null);
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IAppInfo.IHwAdInfo.IMaterial
    public final String getClickUrl() {
        MaterialModel materialModel = this.model;
        if (materialModel != null) {
            return materialModel.getClickUrl();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IAppInfo.IHwAdInfo.IMaterial
    public final String getInteractType() {
        MaterialModel materialModel = this.model;
        if (materialModel != null) {
            return materialModel.getInteractType();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IAppInfo.IHwAdInfo.IMaterial
    public final String getShowUrl() {
        MaterialModel materialModel = this.model;
        if (materialModel != null) {
            return materialModel.getShowUrl();
        }
        return null;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IAppInfo.IHwAdInfo.IMaterial
    public final String getStyleType() {
        MaterialModel materialModel = this.model;
        if (materialModel != null) {
            return materialModel.getStyleType();
        }
        return null;
    }

    /**
     * Returns the model's tracking list, or null. Unlike getAppInfo, no empty placeholder is
     * substituted.
     */
    @Override // com.hihonor.hos.api.operation.OperationResource.IAppInfo.IHwAdInfo.IMaterial
    public final List getTrackUrls() {
        MaterialModel materialModel = this.model;
        if (materialModel != null) {
            return materialModel.getTrackUrls();
        }
        return null;
    }
}
