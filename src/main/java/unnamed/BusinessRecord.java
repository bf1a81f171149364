/*
 * Immutable value record of 27 fields: a long bid, several ints, Strings, and boxed Integer and
 * Long values. It has field-by-field equals, hashCode and toString. The constructor rejects null
 * for five String fields and stores every argument as given, so all other object fields may be
 * null. equals and hashCode walk the fields in the same declaration order, so two records built
 * from equal arguments compare equal and hash alike, which lets them serve as map keys or set
 * members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessRecord {
    public final long bid;
    /**
     * pid and the other boxed fields (happenTime, nonceTime, gmtCreate, eInt1 to eInt5) may be
     * null. equals treats two nulls as equal, and hashCode counts a null as 0.
     */
    public final Integer pid;
    public final String moduleName;
    public final String businessType;
    public final int classType;
    public final int reqChance;
    public final String itemId;
    public final Long happenTime;
    public final String url;
    public final int urlIndex;
    public final String nonce;
    public final Long nonceTime;
    public final int tryCount;
    public final String paramsStr;
    public final String appStr;
    public final Long gmtCreate;
    public final String dataFrom;
    public final String eStr1;
    public final String eStr2;
    public final String eStr3;
    public final String eStr4;
    public final String eStr5;
    public final Long eInt1;
    public final Long eInt2;
    public final Long eInt3;
    public final Long eInt4;
    public final Long eInt5;

    public BusinessRecord(long bid, Integer pid, String moduleName, String businessType, int classType, int reqChance,
            String itemId, Long happenTime, String url, int urlIndex, String nonce, Long nonceTime, int tryCount,
            String paramsStr, String appStr, Long gmtCreate, String dataFrom, String eStr1, String eStr2, String eStr3,
            String eStr4, String eStr5, Long eInt1, Long eInt2, Long eInt3, Long eInt4, Long eInt5) {
        // Only moduleName, businessType, itemId, url and dataFrom are checked. A null in any of
        // them throws before any field is assigned, while every other reference parameter may be
        // null.
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        Intrinsics.checkNotNullParameter(businessType, "businessType");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(dataFrom, "dataFrom");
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
        this.dataFrom = dataFrom;
        this.eStr1 = eStr1;
        this.eStr2 = eStr2;
        this.eStr3 = eStr3;
        this.eStr4 = eStr4;
        this.eStr5 = eStr5;
        this.eInt1 = eInt1;
        this.eInt2 = eInt2;
        this.eInt3 = eInt3;
        this.eInt4 = eInt4;
        this.eInt5 = eInt5;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: a record always equals itself without comparing all 27 fields.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof BusinessRecord)) {
            return false;
        }
        BusinessRecord businessRecord = (BusinessRecord) obj;
        // Fields are compared in declaration order and the first mismatch returns false. Primitive
        // fields use ==. Reference fields use Intrinsics.areEqual, which counts two nulls as equal
        // and otherwise calls equals, so boxed Longs and Integers compare by value rather than by
        // identity.
        if (this.bid != businessRecord.bid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pid, businessRecord.pid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moduleName, businessRecord.moduleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.businessType, businessRecord.businessType)) {
            return false;
        }
        if (this.classType != businessRecord.classType) {
            return false;
        }
        if (this.reqChance != businessRecord.reqChance) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, businessRecord.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.happenTime, businessRecord.happenTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, businessRecord.url)) {
            return false;
        }
        if (this.urlIndex != businessRecord.urlIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonce, businessRecord.nonce)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonceTime, businessRecord.nonceTime)) {
            return false;
        }
        if (this.tryCount != businessRecord.tryCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paramsStr, businessRecord.paramsStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appStr, businessRecord.appStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gmtCreate, businessRecord.gmtCreate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataFrom, businessRecord.dataFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eStr1, businessRecord.eStr1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eStr2, businessRecord.eStr2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eStr3, businessRecord.eStr3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eStr4, businessRecord.eStr4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eStr5, businessRecord.eStr5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eInt1, businessRecord.eInt1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eInt2, businessRecord.eInt2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eInt3, businessRecord.eInt3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eInt4, businessRecord.eInt4)) {
            return false;
        }
        // The last field decides the result once all 26 fields before it have matched.
        return Intrinsics.areEqual(this.eInt5, businessRecord.eInt5);
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 over all 27 fields in declaration order. Each step
        // adds a field's hash to the running value and multiplies by 31, and the last field is
        // added without a final multiply. Trace for bid = 1 and pid = null: Long.hashCode(1) is 1,
        // times 31 gives 31, then (31 + 0) * 31 gives 961. int overflow wraps silently, which is
        // harmless for a hash.
        int hash = Long.hashCode(this.bid) * 31;
        Integer pid = this.pid;
        // A null boxed field adds 0, which agrees with equals counting two nulls as equal.
        hash = (hash + (pid == null ? 0 : pid.hashCode())) * 31;
        // The StringHelpers calls receive the running hash and 31 only for the null-checked
        // Strings and the int fields, so no null test is written around them.
        hash = StringHelpers.hashCombine(this.moduleName, hash, 31);
        hash = StringHelpers.hashCombine(this.businessType, hash, 31);
        hash = StringHelpers.combineHashInt(this.classType, hash, 31);
        hash = StringHelpers.combineHashInt(this.reqChance, hash, 31);
        hash = StringHelpers.hashCombine(this.itemId, hash, 31);
        Long happenTime = this.happenTime;
        hash = (hash + (happenTime == null ? 0 : happenTime.hashCode())) * 31;
        hash = StringHelpers.hashCombine(this.url, hash, 31);
        hash = StringHelpers.combineHashInt(this.urlIndex, hash, 31);
        String nonce = this.nonce;
        hash = (hash + (nonce == null ? 0 : nonce.hashCode())) * 31;
        Long nonceTime = this.nonceTime;
        hash = (hash + (nonceTime == null ? 0 : nonceTime.hashCode())) * 31;
        hash = StringHelpers.combineHashInt(this.tryCount, hash, 31);
        String paramsStr = this.paramsStr;
        hash = (hash + (paramsStr == null ? 0 : paramsStr.hashCode())) * 31;
        String appStr = this.appStr;
        hash = (hash + (appStr == null ? 0 : appStr.hashCode())) * 31;
        Long gmtCreate = this.gmtCreate;
        hash = (hash + (gmtCreate == null ? 0 : gmtCreate.hashCode())) * 31;
        hash = StringHelpers.hashCombine(this.dataFrom, hash, 31);
        String eStr1 = this.eStr1;
        hash = (hash + (eStr1 == null ? 0 : eStr1.hashCode())) * 31;
        String eStr2 = this.eStr2;
        hash = (hash + (eStr2 == null ? 0 : eStr2.hashCode())) * 31;
        String eStr3 = this.eStr3;
        hash = (hash + (eStr3 == null ? 0 : eStr3.hashCode())) * 31;
        String eStr4 = this.eStr4;
        hash = (hash + (eStr4 == null ? 0 : eStr4.hashCode())) * 31;
        String eStr5 = this.eStr5;
        hash = (hash + (eStr5 == null ? 0 : eStr5.hashCode())) * 31;
        Long eInt1 = this.eInt1;
        hash = (hash + (eInt1 == null ? 0 : eInt1.hashCode())) * 31;
        Long eInt2 = this.eInt2;
        hash = (hash + (eInt2 == null ? 0 : eInt2.hashCode())) * 31;
        Long eInt3 = this.eInt3;
        hash = (hash + (eInt3 == null ? 0 : eInt3.hashCode())) * 31;
        Long eInt4 = this.eInt4;
        hash = (hash + (eInt4 == null ? 0 : eInt4.hashCode())) * 31;
        Long eInt5 = this.eInt5;
        // eInt5 closes the chain without the trailing multiply by 31.
        return hash + (eInt5 != null ? eInt5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field as name=value, with null shown as the text null. The prefix reads
        // BusinessDbCacheUrlRec, not BusinessRecord, so searches of log output must use that text.
        return "BusinessDbCacheUrlRec(bid=" + bid + ", pid=" + pid + ", moduleName=" + moduleName + ", businessType="
                + businessType + ", classType=" + classType + ", reqChance=" + reqChance + ", itemId=" + itemId
                + ", happenTime=" + happenTime + ", url=" + url + ", urlIndex=" + urlIndex + ", nonce=" + nonce
                + ", nonceTime=" + nonceTime + ", tryCount=" + tryCount + ", paramsStr=" + paramsStr + ", appStr="
                + appStr + ", gmtCreate=" + gmtCreate + ", dataFrom=" + dataFrom + ", eStr1=" + eStr1 + ", eStr2="
                + eStr2 + ", eStr3=" + eStr3 + ", eStr4=" + eStr4 + ", eStr5=" + eStr5 + ", eInt1=" + eInt1
                + ", eInt2=" + eInt2 + ", eInt3=" + eInt3 + ", eInt4=" + eInt4 + ", eInt5=" + eInt5 + ")";
    }
}
