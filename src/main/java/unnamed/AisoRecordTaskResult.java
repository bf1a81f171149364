/*
 * Immutable result that pairs a required request id with an optional history id. Equality and
 * hashing cover both fields, so two results with the same reqId and historyId, including two null
 * history ids, are interchangeable as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AisoRecordTaskResult {
    public final Long historyId;
    public final String reqId;

    public AisoRecordTaskResult(String reqId, Long historyId) {
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        this.reqId = reqId;
        this.historyId = historyId;
    }

    @Override
    public final String toString() {
        return "AisoRecordTaskResult(reqId=" + this.reqId + ", historyId=" + this.historyId + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AisoRecordTaskResult)) {
            return false;
        }
        AisoRecordTaskResult aisoRecordTaskResult = (AisoRecordTaskResult) obj;
        if (!Intrinsics.areEqual(this.reqId, aisoRecordTaskResult.reqId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.historyId, aisoRecordTaskResult.historyId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is reqId's hash times 31 plus the history id's hash, and a null history id
        // counts as 0; for example, a null historyId gives exactly 31 times reqId's hash.
        int hashCode = this.reqId.hashCode() * 31;
        Long l = this.historyId;
        return hashCode + (l == null ? 0 : l.hashCode());
    }
}
