/*
 * Immutable record for one AI history entry: an id, the query text, a start time, the answer and
 * several optional string fields. Equality, hashing and the text form all cover the same ten
 * fields, so two items match only when every field matches, and equal items hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AiHistoryItem {
    public final String answer;

    public final String baiDuVideoStr;

    public final String historyExt;
    public final long id;

    public final String llmInfo;

    public final String picRiskPassResult;

    public final String query;

    public final String reqId;
    public final String str1;
    public final long startTime;

    /**
     * Only query and reqId are checked for null here; every other string may be null, and equals
     * and hashCode allow for that.
     */
    public AiHistoryItem(long id, String query, long startTime, String answer, String picRiskPassResult, String reqId, String llmInfo, String str1, String baiDuVideoStr, String historyExt) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        this.id = id;
        this.query = query;
        this.startTime = startTime;
        this.answer = answer;
        this.picRiskPassResult = picRiskPassResult;
        this.reqId = reqId;
        this.llmInfo = llmInfo;
        this.str1 = str1;
        this.baiDuVideoStr = baiDuVideoStr;
        this.historyExt = historyExt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AiHistoryItem)) {
            return false;
        }
        AiHistoryItem aiHistoryItem = (AiHistoryItem) o;
        // Intrinsics.areEqual treats two nulls as equal, so items whose optional fields are both
        // null still compare equal.
        return this.id == aiHistoryItem.id && Intrinsics.areEqual(this.query, aiHistoryItem.query) && this.startTime == aiHistoryItem.startTime && Intrinsics.areEqual(this.answer, aiHistoryItem.answer) && Intrinsics.areEqual(this.picRiskPassResult, aiHistoryItem.picRiskPassResult) && Intrinsics.areEqual(this.reqId, aiHistoryItem.reqId) && Intrinsics.areEqual(this.llmInfo, aiHistoryItem.llmInfo) && Intrinsics.areEqual(this.str1, aiHistoryItem.str1) && Intrinsics.areEqual(this.baiDuVideoStr, aiHistoryItem.baiDuVideoStr) && Intrinsics.areEqual(this.historyExt, aiHistoryItem.historyExt);
    }

    @Override
    public final int hashCode() {
        // The running value starts from the id hash times 31; the helper calls combine query,
        // startTime and reqId into it, while the inline steps below add each nullable field's
        // hash, or 0 for null, and multiply by 31.
        int result = StringHelpers.hashCombine(this.query, Long.hashCode(this.id) * 31, 31);
        result = StringUtils3.hashWithLong(this.startTime, result, 31);
        String answer = this.answer;
        // For example, with result 5 and a null answer this step gives (5 + 0) * 31 = 155.
        result = (result + (answer == null ? 0 : answer.hashCode())) * 31;
        String picRiskPassResult = this.picRiskPassResult;
        result = (result + (picRiskPassResult == null ? 0 : picRiskPassResult.hashCode())) * 31;
        result = StringHelpers.hashCombine(this.reqId, result, 31);
        String llmInfo = this.llmInfo;
        result = (result + (llmInfo == null ? 0 : llmInfo.hashCode())) * 31;
        String str1 = this.str1;
        result = (result + (str1 == null ? 0 : str1.hashCode())) * 31;
        String baiDuVideoStr = this.baiDuVideoStr;
        result = (result + (baiDuVideoStr == null ? 0 : baiDuVideoStr.hashCode())) * 31;
        String historyExt = this.historyExt;
        // The last field is added without the trailing multiply, ending the chain.
        return result + (historyExt != null ? historyExt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringUtils3.appendPairAndBuild(new StringBuilder("AiHistoryItem(id=").append(this.id).append(", query=").append(this.query)
                .append(", startTime=").append(this.startTime).append(", answer=").append(this.answer).append(", picRiskPassResult=").append(this.picRiskPassResult)
                .append(", reqId=").append(this.reqId).append(", llmInfo=").append(this.llmInfo).append(", str1=").append(this.str1)
                .append(", baiDuVideoStr=").append(this.baiDuVideoStr).append(", historyExt="), this.historyExt, ")");
    }
}
