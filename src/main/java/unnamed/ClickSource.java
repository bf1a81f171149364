/*
 * Value object describing where a click came from: whether it came from an item, the page type,
 * and the tpId, subTpId and reqId values. equals, hashCode and toString each use all five fields.
 * fromItem is the only mutable field, so changing it after the object is used as a hash key
 * changes its hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * 点击来源：是从item里点到的还是其他地方；是处于哪一个一个类型的页面
 */
public final class ClickSource {
    public boolean fromItem;
    public final String pageType;
    public final String tpId;
    public final String subTpId;
    public final String reqId;

    /**
     * Bits of defaultMask: 1 forces fromItem false, 2 nulls pageType, 8 nulls subTpId and 16 nulls
     * reqId. Bit 4 is never tested, so tpId is always kept as passed. For example, mask 3 keeps
     * tpId, subTpId and reqId but gives fromItem false and pageType null.
     */
    public ClickSource(
        String pageType,
        String tpId,
        String subTpId,
        String reqId,
        boolean fromItem,
        int defaultMask) {
        // each set bit of defaultMask replaces the matching argument with its default
        if ((defaultMask & 1) != 0) {
            fromItem = false;
        }

        if ((defaultMask & 2) != 0) {
            pageType = null;
        }

        if ((defaultMask & 8) != 0) {
            subTpId = null;
        }

        if ((defaultMask & 16) != 0) {
            reqId = null;
        }

        this.fromItem = fromItem;
        this.pageType = pageType;
        this.tpId = tpId;
        this.subTpId = subTpId;
        this.reqId = reqId;
    }

    /**
     * fromItem is compared first, then the four strings with null-safe equality, so two sources
     * whose pageType is null on both sides can still be equal.
     */
    public final boolean equals(Object other) {
        if (this  == other) {
            return true;
        } else if (!(other instanceof ClickSource)) {
            return false;
        } else {
            ClickSource source = (ClickSource)other;
            if (this.fromItem != source.fromItem) {
                return false;
            } else if (!Intrinsics.areEqual(this.pageType, source.pageType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tpId, source.tpId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subTpId, source.subTpId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.reqId, source.reqId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Mixes fromItem, pageType, tpId, subTpId and reqId in that order with multiplier 31, counting
     * a null string as 0. The tpId step is delegated to StringHelpers.hashCombine. Because it
     * reads the same five fields as equals, equal objects get equal hashes.
     */
    public final int hashCode() {
        int hash = Boolean.hashCode(this.fromItem);
        String value;
        int result = (value = this.pageType) == null ? 0 : value.hashCode();
        result = (result + hash * 31) * 31;
        result = StringHelpers.hashCombine(this.tpId, result, 31);
        hash = (value = this.subTpId) == null ? 0 : value.hashCode();
        return (result + hash) * 31 + ((value = this.reqId) != null ? value.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClickSource(fromItem=");
        sb.append(this.fromItem);
        sb.append(", pageType=");
        sb.append(this.pageType);
        sb.append(", tpId=");
        sb.append(this.tpId);
        sb.append(", subTpId=");
        sb.append(this.subTpId);
        sb.append(", reqId=");
        sb.append(this.reqId);
        sb.append(")");
        return sb.toString();
    }
}
