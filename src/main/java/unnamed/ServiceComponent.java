/*
 * List item for the "quickService" floor holding a query, an order and optional ServiceData.
 * withPosition returns a copy at a new order. For diffing, every instance has the same item key,
 * its class simple name, and content is compared by the query's string form. equals and hashCode
 * cover all three fields.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.ServiceData;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceComponent extends BaseListItem {
    public final Query query;
    public final int order;
    public final ServiceData serviceData;

    public ServiceComponent(Query query, int i, ServiceData serviceData) {
        // The order is passed to the superclass as well as stored here, and it doubles as the id.
        super("quickService", i, FloorConstants.SERVICE_FLOOR);
        this.query = query;
        this.order = i;
        this.serviceData = serviceData;
    }

    @Override
    public final String areContentsTheSame() {
        return this.query.toString();
    }

    @Override
    public final String areItemsTheSame() {
        // Every ServiceComponent returns this same string, so any two count as the same item for
        // diffing.
        return ServiceComponent.class.getSimpleName();
    }

    @Override
    public final int getId() {
        return this.order;
    }

    @Override
    public final BaseListItem withPosition(int i2) {
        Query query = this.query;
        Intrinsics.checkNotNullParameter(query, "query");
        // The query is null-checked before copying; serviceData is carried over as-is, null
        // included.
        return new ServiceComponent(query, i2, this.serviceData);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceComponent)) {
            return false;
        }
        ServiceComponent serviceComponent = (ServiceComponent) obj;
        Query query = serviceComponent.query;
        if (!Intrinsics.areEqual(this.query, query)) {
            return false;
        }
        if (this.order != serviceComponent.order) {
            return false;
        }
        return Intrinsics.areEqual(this.serviceData, serviceComponent.serviceData);
    }

    public final int hashCode() {
        // Combines the order with 31 times the query hash, then adds the ServiceData hash, or 0
        // when it is null.
        int hash = MapFactory.hashCombine(this.order, this.query.hashCode() * 31, 31);
        ServiceData serviceData = this.serviceData;
        return hash + (serviceData == null ? 0 : serviceData.hashCode());
    }

    public final String toString() {
        return "ServiceComponent(query=" + this.query + ", order=" + this.order + ", serviceData=" + this.serviceData + ")";
    }
}
