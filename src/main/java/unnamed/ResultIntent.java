/*
 * Value-type intent carrying a request number and non-null ContentCombineData. Equality and
 * hashing cover both fields, and toString labels it "SetPageData".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResultIntent extends Intent2 {
    public final long reqNo;
    public final ContentCombineData data;

    public ResultIntent(long j, ContentCombineData data) {
        super();
        // A null data argument is rejected here, so hashCode can dereference data without a check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.reqNo = j;
        this.data = data;
    }

    @Override
    public final long getReqNo() {
        return this.reqNo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultIntent)) {
            return false;
        }
        ResultIntent resultIntent = (ResultIntent) obj;
        long j = resultIntent.reqNo;
        if (this.reqNo != j) {
            return false;
        }
        return Intrinsics.areEqual(this.data, resultIntent.data);
    }

    public final int hashCode() {
        // Computed as 31 * Long.hashCode(reqNo) + data.hashCode(), which uses the same two fields
        // as equals.
        return this.data.hashCode() + (Long.hashCode(this.reqNo) * 31);
    }

    public final String toString() {
        return "SetPageData(reqNo=" + this.reqNo + ", data=" + this.data + ")";
    }
}
