/*
 * Exposes a booth id and an optional BaseInfoModel through the OperationResource.IBaseInfo
 * getters. Every getter returns a non-null string: it reads the matching model field and falls
 * back to "" when either the model or the field is null, so callers need no null checks. The booth
 * id comes from the constructor rather than from the model.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.BaseInfoModel;

/**
 * Adapter converting BaseInfoModel to IBaseInfo
 */
public final class BaseInfoAdapter implements OperationResource.IBaseInfo {
    /**
     * May be null; getBoothId turns null into an empty string.
     */
    public final String boothId;
    /**
     * May be null; each getter treats a null model the same way as a null field.
     */
    public final BaseInfoModel baseInfo;

    public BaseInfoAdapter(String boothId, BaseInfoModel baseInfo) {
        this.boothId = boothId;
        this.baseInfo = baseInfo;
    }

    @Override
    public final String getBannerUid() {
        BaseInfoModel info = baseInfo;
        if (info != null) {
            String uid = info.getBannerUid();
            if (uid != null) {
                return uid;
            }
        }
        return "";
    }

    @Override
    public final String getBoothId() {
        String b = boothId;
        return b != null ? b : "";
    }

    @Override
    public final String getCloudUniqueId() {
        BaseInfoModel info = baseInfo;
        if (info != null) {
            // The cloud unique id comes from the model's uniqueId field, not from its resourceId.
            String id = info.getUniqueId();
            if (id != null) {
                return id;
            }
        }
        return "";
    }

    @Override
    public final String getCpId() {
        BaseInfoModel info = baseInfo;
        if (info != null) {
            String id = info.getCpId();
            if (id != null) {
                return id;
            }
        }
        return "";
    }

    @Override
    public final String getRelativeId() {
        BaseInfoModel info = baseInfo;
        if (info != null) {
            String id = info.getRelativeId();
            if (id != null) {
                return id;
            }
        }
        return "";
    }

    @Override
    public final String getResourceSource() {
        BaseInfoModel info = baseInfo;
        if (info != null) {
            // The resource source maps to the model's sourceType field.
            String source = info.getSourceType();
            if (source != null) {
                return source;
            }
        }
        return "";
    }

    @Override
    public final String getResourceType() {
        BaseInfoModel info = baseInfo;
        if (info != null) {
            String type = info.getResourceType();
            if (type != null) {
                return type;
            }
        }
        return "";
    }

    @Override
    public final String getUniqueId() {
        BaseInfoModel info = baseInfo;
        if (info != null) {
            // The unique id maps to the model's resourceId, while the model's own uniqueId feeds
            // getCloudUniqueId; swapping these would mix up the two ids.
            String id = info.getResourceId();
            if (id != null) {
                return id;
            }
        }
        return "";
    }
}
