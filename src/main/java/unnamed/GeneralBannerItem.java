/*
 * List item for a banner row that holds a query, a position (order), a layout type, an exposure
 * flag and a data list; only the exposure flag can change after construction. withPosition copies
 * the item to a new position and keeps everything else. equals and hashCode cover all five fields,
 * so calling setExposureStatus on an item stored in a hash-based collection changes its hash
 * there.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralBannerItem extends BaseListItem implements ExposureAware {
    public final Query query;
    public final int order;
    public final LayoutType floorType;
    public boolean exposureStatus;
    public final List data;

    public GeneralBannerItem(Query query, int order, LayoutType appLog, boolean exposureStatus, List data) {
        // The base class always receives the fixed type string "banner" together with order and
        // the layout type.
        super("banner", order, appLog);
        this.query = query;
        this.order = order;
        this.floorType = appLog;
        this.exposureStatus = exposureStatus;
        this.data = data;
    }

    @Override
    public final LayoutType getExtra() {
        return this.floorType;
    }

    @Override
    public final String areContentsTheSame() {
        // Content key: two banners count as having the same contents when their queries give equal
        // strings.
        return this.query.toString();
    }

    @Override
    public final String areItemsTheSame() {
        // Returns the simple class name, which is the same string for every GeneralBannerItem
        // regardless of query or position.
        return GeneralBannerItem.class.getSimpleName();
    }

    @Override
    public final int getId() {
        // The id is the position, so an item copied by withPosition gets a new id.
        return this.order;
    }

    @Override
    public final BaseListItem withPosition(int i) {
        boolean exposureStatus = this.exposureStatus;
        Query query = this.query;
        Intrinsics.checkNotNullParameter(query, "query");
        LayoutType appLog = this.floorType;
        Intrinsics.checkNotNullParameter(appLog, "floorType");
        List list = this.data;
        Intrinsics.checkNotNullParameter(list, "data");
        return new GeneralBannerItem(query, i, appLog, exposureStatus, list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralBannerItem)) {
            return false;
        }
        GeneralBannerItem generalBannerItem = (GeneralBannerItem) obj;
        Query query = generalBannerItem.query;
        if (!Intrinsics.areEqual(this.query, query)) {
            return false;
        }
        if (this.order != generalBannerItem.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.floorType, generalBannerItem.floorType)) {
            return false;
        }
        if (this.exposureStatus != generalBannerItem.exposureStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, generalBannerItem.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean getExposureStatus() {
        return this.exposureStatus;
    }

    @Override
    public final int hashCode() {
        // Combines query, order, floorType, exposureStatus and data through StringHelpers with
        // factor 31, covering the same fields that equals compares.
        return this.data.hashCode() + StringHelpers.hashCombine(this.exposureStatus, (this.floorType.hashCode() + StringHelpers.combineHashInt(this.order, this.query.hashCode() * 31, 31)) * 31, 31);
    }

    @Override
    public final void setExposureStatus(boolean z) {
        this.exposureStatus = z;
    }

    @Override
    public final String toString() {
        boolean z = this.exposureStatus;
        StringBuilder sb = new StringBuilder("GeneralBanner(query=");
        sb.append(this.query);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", floorType=");
        sb.append(this.floorType);
        sb.append(", exposureStatus=");
        sb.append(z);
        sb.append(", data=");
        return StringFormat.buildString(sb, this.data, ")");
    }
}
