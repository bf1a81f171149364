/*
 * Immutable value object holding three request or question identifiers and an index, with equals,
 * hashCode and toString built from all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ThenAskAnswerEndParams {
    public final String reqId;
    public final String webReqId;
    public final String thenAskId;
    public final int thenAskIdx;

    public ThenAskAnswerEndParams(String reqId, String webReqId, String thenAskId, int thenAskIdx) {
        // Only webReqId is checked for null; reqId and thenAskId may be null, and equals and
        // hashCode accept that.
        Intrinsics.checkNotNullParameter(webReqId, "webReqId");
        this.reqId = reqId;
        this.webReqId = webReqId;
        this.thenAskId = thenAskId;
        this.thenAskIdx = thenAskIdx;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThenAskAnswerEndParams)) {
            return false;
        }
        ThenAskAnswerEndParams thenAskAnswerEndParams = (ThenAskAnswerEndParams) obj;
        // Strings are compared null-safely, so two nulls count as equal; the index is compared as
        // an int.
        return Intrinsics.areEqual(this.reqId, thenAskAnswerEndParams.reqId) && Intrinsics.areEqual(this.webReqId, thenAskAnswerEndParams.webReqId) && Intrinsics.areEqual(this.thenAskId, thenAskAnswerEndParams.thenAskId) && this.thenAskIdx == thenAskAnswerEndParams.thenAskIdx;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals, with multiplier 31. A null
        // reqId contributes 0.
        int hashCode = (this.reqId == null ? 0 : this.reqId.hashCode()) * 31;
        int webReqIdHash = StringHelpers.hashCombine(this.webReqId, hashCode, 31);
        int thenAskIdHash = StringHelpers.hashCombine(this.thenAskId, webReqIdHash, 31);
        return Integer.hashCode(this.thenAskIdx) + thenAskIdHash;
    }

    @Override
    public final String toString() {
        // For reqId "a", webReqId "b", a null thenAskId and index 2, the builder holds
        // "ThenAskAnswerEndParams(reqId=a, webReqId=b, thenAskId=null, thenAskIdx=" before the
        // helper receives 2 and ")".
        StringBuilder sb = new StringBuilder();
        sb.append("ThenAskAnswerEndParams(reqId=");
        sb.append(this.reqId);
        sb.append(", webReqId=");
        sb.append(this.webReqId);
        sb.append(", thenAskId=");
        sb.append(this.thenAskId);
        sb.append(", thenAskIdx=");
        return StringUtils3.appendIntAndBuild(sb, this.thenAskIdx, ")");
    }
}
