/*
 * Holds one cached URL record as sixteen final fields, with value equality, a hash and a readable
 * string over all of them. equals and hashCode visit the fields in the same order, and both treat
 * null fields as ordinary values. Two records built from equal arguments are therefore equal and
 * hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessDbCacheUrlOld {
    public final String itemId;

    public final String moduleName;

    public final String businessType;

    /**
     * pid and the other boxed or String fields, apart from the four the constructor checks, may be
     * null; equals treats two nulls as equal, and hashCode counts a null as 0.
     */
    public final Integer pid;

    public final String url;

    public final String nonce;

    public final String paramsStr;

    public final String appStr;

    public final Long happenTime;

    public final Long nonceTime;

    public final Long gmtCreate;

    public final int reqChance;

    public final int classType;

    public final int urlIndex;

    public final int tryCount;

    public final long bid;

    /**
     * The Kotlin checks throw a NullPointerException naming the parameter when moduleName,
     * businessType, itemId or url is null. They run before any field is set.
     */
    public BusinessDbCacheUrlOld(long bid, Integer pid, String moduleName, String businessType, int classType, int reqChance, String itemId, Long happenTime, String url, int urlIndex, String nonce, Long nonceTime, int tryCount, String paramsStr, String appStr, Long gmtCreate) {
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        Intrinsics.checkNotNullParameter(businessType, "businessType");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(url, "url");
        this.bid = bid;
        this.pid = pid;
        this.moduleName = moduleName;
        this.businessType = businessType;
        this.classType = classType;
        this.reqChance = reqChance;
        this.itemId = itemId;
        this.happenTime = happenTime;
        this.url = url;
        this.urlIndex = urlIndex;
        this.nonce = nonce;
        this.nonceTime = nonceTime;
        this.tryCount = tryCount;
        this.paramsStr = paramsStr;
        this.appStr = appStr;
        this.gmtCreate = gmtCreate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-cut: a record always equals itself, so no fields are read.
        if (this == obj) {
            return true;
        }
        // The instanceof check also returns false for a null argument.
        if (!(obj instanceof BusinessDbCacheUrlOld)) {
            return false;
        }
        BusinessDbCacheUrlOld businessDbCacheUrlOld = (BusinessDbCacheUrlOld) obj;
        // Fields are compared one by one, and the first difference returns false.
        // Intrinsics.areEqual is null-safe, so two null pids compare equal.
        if (this.bid != businessDbCacheUrlOld.bid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pid, businessDbCacheUrlOld.pid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moduleName, businessDbCacheUrlOld.moduleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.businessType, businessDbCacheUrlOld.businessType)) {
            return false;
        }
        if (this.classType != businessDbCacheUrlOld.classType) {
            return false;
        }
        if (this.reqChance != businessDbCacheUrlOld.reqChance) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, businessDbCacheUrlOld.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.happenTime, businessDbCacheUrlOld.happenTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, businessDbCacheUrlOld.url)) {
            return false;
        }
        if (this.urlIndex != businessDbCacheUrlOld.urlIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonce, businessDbCacheUrlOld.nonce)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonceTime, businessDbCacheUrlOld.nonceTime)) {
            return false;
        }
        if (this.tryCount != businessDbCacheUrlOld.tryCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paramsStr, businessDbCacheUrlOld.paramsStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appStr, businessDbCacheUrlOld.appStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gmtCreate, businessDbCacheUrlOld.gmtCreate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running hash is multiplied by 31 after each field. Example: with bid = 1,
        // Long.hashCode gives 1, times 31 is 31; a null pid adds 0, and (31 + 0) * 31 = 961 is the
        // value carried to moduleName.
        int l = Long.hashCode(this.bid) * 31;
        int i = 0;
        Integer pidV = this.pid;
        int v = (l + (pidV == null ? 0 : pidV.hashCode())) * 31;
        // The helper calls fold in the non-null fields and ints with the same 31 factor, keeping
        // the order that equals uses.
        int v2 = StringHelpers.hashCombine(this.moduleName, v, 31);
        int v3 = StringHelpers.hashCombine(this.businessType, v2, 31);
        int v4 = MapFactory.hashCombine(this.classType, v3, 31);
        int v5 = MapFactory.hashCombine(this.reqChance, v4, 31);
        int v6 = StringHelpers.hashCombine(this.itemId, v5, 31);
        Long happenTimeV = this.happenTime;
        int v7 = (v6 + (happenTimeV == null ? 0 : happenTimeV.hashCode())) * 31;
        int v8 = StringHelpers.hashCombine(this.url, v7, 31);
        int v9 = MapFactory.hashCombine(this.urlIndex, v8, 31);
        String nonceV = this.nonce;
        int v10 = (v9 + (nonceV == null ? 0 : nonceV.hashCode())) * 31;
        Long nonceTimeV = this.nonceTime;
        int v11 = (v10 + (nonceTimeV == null ? 0 : nonceTimeV.hashCode())) * 31;
        int v12 = MapFactory.hashCombine(this.tryCount, v11, 31);
        String paramsStrV = this.paramsStr;
        int v13 = (v12 + (paramsStrV == null ? 0 : paramsStrV.hashCode())) * 31;
        String str = this.appStr;
        int v14 = (v13 + (str == null ? 0 : str.hashCode())) * 31;
        Long gmtCreateV = this.gmtCreate;
        // The last field, gmtCreate, is added without a further multiply; i is 0, so a null
        // gmtCreate adds nothing.
        return v14 + (gmtCreateV != null ? gmtCreateV.hashCode() : i);
    }

    @Override
    public final String toString() {
        // Prints every field by name, in constructor order, with nulls shown as "null".
        return "BusinessDbCacheUrlOld(bid=" + this.bid + ", pid=" + this.pid + ", moduleName=" + this.moduleName + ", businessType=" + this.businessType + ", classType=" + this.classType + ", reqChance=" + this.reqChance + ", itemId=" + this.itemId + ", happenTime=" + this.happenTime + ", url=" + this.url + ", urlIndex=" + this.urlIndex + ", nonce=" + this.nonce + ", nonceTime=" + this.nonceTime + ", tryCount=" + this.tryCount + ", paramsStr=" + this.paramsStr + ", appStr=" + this.appStr + ", gmtCreate=" + this.gmtCreate + ")";
    }
}
