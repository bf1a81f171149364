/*
 * List item for an agent card that carries a query, a position, a layout type, the card data and a
 * request id. For list diffing, every instance counts as the same item, and contents differ only
 * when the query's string form does. withPosition copies the card with a new order. equals and
 * hashCode cover the five constructor fields but not the clicked and exposed flags.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.data.entity.YoyoAgentCard;
import kotlin.jvm.internal.Intrinsics;

/**
 * YOYO智能体卡片
 */
public final class YoyoAgentCardData extends BaseListItem {

    /**
     * 查询条件
     */
    public final Query query;

    /**
     * Also passed to the superclass and returned by getId as the item's id.
     */
    public final int order;

    public final LayoutType floorType;
    /**
     * yoyo数据
     */
    public final YoyoAgentCard data;
    /**
     * 请求id
     */
    public final String reqId;

    /**
     * Mutable flags left out of equals, hashCode and toString; withPosition does not copy them, so
     * a copy starts with both false.
     */
    public boolean clicked;

    public boolean exposed;


    public YoyoAgentCardData(Query query, int order, LayoutType floorType,
                             YoyoAgentCard data,
                             String reqId) {
        super("yoyoAgentCard", order, floorType);
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        this.query = query;
        this.order = order;
        this.floorType = floorType;
        this.data = data;
        this.reqId = reqId;

    }

    @Override
    public LayoutType getExtra() {
        return this.floorType;
    }

    @Override
    public int getId() {
        return this.order;
    }

    @Override
    public String areItemsTheSame() {
        // Every instance returns the same class name, so a diff treats any two of these cards as
        // the same item.
        return YoyoAgentCardData.class.getSimpleName();
    }

    @Override
    public String areContentsTheSame() {
        // Only the query's string form is compared, so two cards whose queries print alike count
        // as the same content.
        String queryStr = this.query.toString();
        return queryStr;
    }

    /**
     * Builds a new card that keeps every field except order; the checks throw if a field is null.
     */
    @Override
    public BaseListItem withPosition(int tempOrder) {
        Query query = this.query;
        Intrinsics.checkNotNullParameter(query, "query");
        LayoutType floorType = this.floorType;
        Intrinsics.checkNotNullParameter(floorType, "floorType");
        YoyoAgentCard data = this.data;
        Intrinsics.checkNotNullParameter(data, "data");
        String reqId = this.reqId;
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        return new YoyoAgentCardData(query, tempOrder, floorType, data, reqId);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof YoyoAgentCardData))
            return false;
        YoyoAgentCardData yoyoAgentCardData = (YoyoAgentCardData) other;

        Query query = yoyoAgentCardData.query;
        if (!Intrinsics.areEqual(this.query, query))
            return false;
        if (this.order != yoyoAgentCardData.order)
            return false;
        if (!Intrinsics.areEqual(this.floorType, yoyoAgentCardData.floorType))
            return false;
        if (!Intrinsics.areEqual(this.data, yoyoAgentCardData.data))
            return false;
        if (!Intrinsics.areEqual(this.reqId, yoyoAgentCardData.reqId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.query.hashCode();
        // Mixes order into the running value; after that each field's hash is added and the total
        // multiplied by 31, and reqId's hash is added last with no multiply.
        result = StringHelpers.combineHashInt(this.order, result * 31, 31);
        result = (this.floorType.hashCode() + result) * 31;
        result = (this.data.hashCode() + result) * 31;
        result = this.reqId.hashCode() + result;
        return result;
    }

    @Override
    public String toString() {
        // Each field is appended as name=value, in the same order as the constructor.
        StringBuilder sbB = new StringBuilder("YOYOCardData(query=");
        sbB.append(this.query);
        sbB.append(", order=");
        sbB.append(this.order);
        sbB.append(", floorType=");
        sbB.append(this.floorType);
        sbB.append(", data=");
        sbB.append(this.data);
        sbB.append(", reqId=");
        return StringFormat.buildString(sbB, this.reqId, ")");
    }
}
