/*
 * Immutable value holding the documents and result data of a local AI search together with its
 * request id and two optional timings, with equality, hashing and text form over all five fields.
 * docList and resultData are rejected when null; the other three may be null.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.ResultData;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LocalAiDataWrapper {
    public final List docList;
    public final ResultData resultData;
    public final String intellSearchReqId;
    public final Long searchTime;
    public final Long handleDataTime;

    public LocalAiDataWrapper(List docList, ResultData resultData, String intellSearchReqId, Long searchTime, Long handleDataTime) {
        Intrinsics.checkNotNullParameter(docList, "docList");
        Intrinsics.checkNotNullParameter(resultData, "resultData");
        this.docList = docList;
        this.resultData = resultData;
        this.intellSearchReqId = intellSearchReqId;
        this.searchTime = searchTime;
        this.handleDataTime = handleDataTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalAiDataWrapper)) {
            return false;
        }
        LocalAiDataWrapper that = (LocalAiDataWrapper) other;
        // Fields are compared with null-aware equality, so two wrappers whose nullable fields are
        // both null still match.
        return Intrinsics.areEqual(this.docList, that.docList) 
               && Intrinsics.areEqual(this.resultData, that.resultData) 
               && Intrinsics.areEqual(this.intellSearchReqId, that.intellSearchReqId) 
               && Intrinsics.areEqual(this.searchTime, that.searchTime) 
               && Intrinsics.areEqual(this.handleDataTime, that.handleDataTime);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as (((docList*31 + resultData)*31 + reqId)*31 +
        // searchTime)*31 + handleDataTime, with int overflow wrapping and a null field adding 0;
        // for example hashes 1 and 2 with the other three null give 33*31*31*31 = 983103.
        int result = this.docList.hashCode();
        int i = 31 * result;
        int intellSearchReqId = (this.resultData.hashCode() + i) * 31;
        String str = this.intellSearchReqId;
        int i2 = (intellSearchReqId + (str == null ? 0 : str.hashCode())) * 31;
        Long searchTime = this.searchTime;
        int result2 = (i2 + (searchTime == null ? 0 : searchTime.hashCode())) * 31;
        Long handleDataTime = this.handleDataTime;
        return result2 + (handleDataTime != null ? handleDataTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, with null fields shown as the text null.
        StringBuilder builder = new StringBuilder("LocalAiDataWrapper(docList=");
        builder.append(this.docList);
        builder.append(", resultData=");
        builder.append(this.resultData);
        builder.append(", intellSearchReqId=");
        builder.append(this.intellSearchReqId);
        builder.append(", searchTime=");
        builder.append(this.searchTime);
        builder.append(", handleDataTime=");
        builder.append(this.handleDataTime);
        builder.append(")");
        return builder.toString();
    }
}
