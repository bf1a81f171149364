/*
 * Value holder for a package's shelf status and update time, compared, hashed and printed on all
 * three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MarketShelfData {
    public final String packageName;
    public final int status;
    public final long updateTime;

    /**
     * Argument order (status, updateTime, pkgName) differs from the field order. A null package
     * name throws at once.
     */
    public MarketShelfData(int status, long updateTime, String pkgName) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        this.packageName = pkgName;
        this.status = status;
        this.updateTime = updateTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarketShelfData)) {
            return false;
        }
        MarketShelfData marketShelfData = (MarketShelfData) other;
        String str = marketShelfData.packageName;
        // Package names are compared first, then status, then update time; any difference makes
        // the objects unequal.
        if (!Intrinsics.areEqual(this.packageName, str)) {
            return false;
        }
        if (this.status != marketShelfData.status) {
            return false;
        }
        return this.updateTime == marketShelfData.updateTime;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the same three fields that equals compares, so equal objects get equal
        // hashes.
        int iF = MapFactory.hashCombine(this.status, this.packageName.hashCode() * 31, 31);
        return Long.hashCode(this.updateTime) + iF;
    }

    @Override
    public final String toString() {
        // Produces text such as MarketShelfData(pkgName=p, status=1, updateTime=5).
        StringBuilder sb = new StringBuilder("MarketShelfData(pkgName=");
        sb.append(this.packageName);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", updateTime=");
        return sb.append(this.updateTime).append(")").toString();
    }
}
