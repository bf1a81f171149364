/*
 * Immutable Intent2 value that carries a request number and a Query; equality, hashing and the
 * string form cover both fields.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.jvm.internal.Intrinsics;

public final class ClearData extends Intent2 {
    public final long reqNo;

    public final Query query;

    public ClearData(long reqNo, Query query) {
        this.reqNo = reqNo;
        this.query = query;
    }

    @Override // unnamed.Intent2
    public final long getReqNo() {
        return this.reqNo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearData)) {
            return false;
        }
        ClearData clearData = (ClearData) obj;
        if (this.reqNo != clearData.reqNo) {
            return false;
        }
        return Intrinsics.areEqual(this.query, clearData.query);
    }

    @Override
    public final int hashCode() {
        // The hash is the query hash plus 31 times the reqNo hash. For example, reqNo 1 gives
        // Long.hashCode(1) = 1, so the result is the query hash plus 31.
        return this.query.hashCode() + (Long.hashCode(this.reqNo) * 31);
    }

    @Override
    public final String toString() {
        return "ClearData(reqNo=" + this.reqNo + ", query=" + this.query + ")";
    }
}
