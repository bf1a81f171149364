/*
 * Adapts an optional BusinessInfoModel to the OperationResource.IBusinessInfo getters. Unlike the
 * base-info adapter, missing data yields null rather than an empty string. The ad-related getters
 * reach through the model's nested AdInfoModel, so they return null when either the business model
 * or its ad info is absent. Algorithm info, deliver type, promote target and shield list are read
 * straight from the business model. Nothing is cached, so each call reads the model afresh.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.AdInfoModel;
import com.hihonor.hos.api.operation.model.AlgoInfoModel;
import com.hihonor.hos.api.operation.model.BusinessInfoModel;

public final class BusinessInfoAdapter implements OperationResource.IBusinessInfo {
    /**
     * May be null; every getter checks it before reading.
     */
    public final BusinessInfoModel businessInfo;

    public BusinessInfoAdapter(BusinessInfoModel businessInfo) {
        this.businessInfo = businessInfo;
    }

    @Override
    public final String getAdId() {
        // Two-step null guard: first the business model, then its ad info. A missing link at
        // either step makes the getter return null.
        AdInfoModel adInfo;
        BusinessInfoModel businessInfoModel = this.businessInfo;
        if (businessInfoModel != null) {
            adInfo = businessInfoModel.getAdInfo();
        } else {
            adInfo = null;
        }
        if (adInfo != null) {
            return adInfo.getAdId();
        }
        return null;
    }

    @Override
    public final String getAdRequestId() {
        AdInfoModel adInfo;
        BusinessInfoModel businessInfoModel = this.businessInfo;
        if (businessInfoModel != null) {
            adInfo = businessInfoModel.getAdInfo();
        } else {
            adInfo = null;
        }
        if (adInfo != null) {
            return adInfo.getAdRequestId();
        }
        return null;
    }

    @Override
    public final String getAdUnitId() {
        AdInfoModel adInfo;
        BusinessInfoModel businessInfoModel = this.businessInfo;
        if (businessInfoModel != null) {
            adInfo = businessInfoModel.getAdInfo();
        } else {
            adInfo = null;
        }
        if (adInfo != null) {
            return adInfo.getAdUnitId();
        }
        return null;
    }

    @Override
    public final AlgoInfoModel getAlgoInfo() {
        BusinessInfoModel businessInfoModel = this.businessInfo;
        // Read directly from the business model, with no ad-info step.
        return businessInfoModel != null ? businessInfoModel.getAlgoInfo() : null;
    }

    @Override
    public final String getChannelInfo() {
        AdInfoModel adInfo;
        BusinessInfoModel businessInfoModel = this.businessInfo;
        if (businessInfoModel != null) {
            adInfo = businessInfoModel.getAdInfo();
        } else {
            adInfo = null;
        }
        if (adInfo != null) {
            return adInfo.getChannelInfo();
        }
        return null;
    }

    @Override
    public final String getDeliverType() {
        BusinessInfoModel businessInfoModel = this.businessInfo;
        return businessInfoModel != null ? businessInfoModel.getDeliverType() : null;
    }

    @Override
    public final String getExtraJson() {
        AdInfoModel adInfo;
        BusinessInfoModel businessInfoModel = this.businessInfo;
        if (businessInfoModel != null) {
            adInfo = businessInfoModel.getAdInfo();
        } else {
            adInfo = null;
        }
        if (adInfo != null) {
            return adInfo.getExtraJson();
        }
        return null;
    }

    @Override
    public final Integer getPromoteTarget() {
        BusinessInfoModel businessInfoModel = this.businessInfo;
        // Boxed Integer, so an absent model can be reported as null instead of a default number.
        return businessInfoModel != null ? businessInfoModel.getPromoteTarget() : null;
    }

    @Override
    public final Object getShieldList() {
        BusinessInfoModel businessInfoModel = this.businessInfo;
        // Typed as Object; the value is passed on exactly as the model returns it.
        return businessInfoModel != null ? businessInfoModel.getShieldList() : null;
    }
}
