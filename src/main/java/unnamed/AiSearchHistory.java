/*
 * Holds one AI search history record as an immutable value: the constructor stores every field
 * once, and equals, hashCode and toString read the same fields in declaration order. Only query,
 * reqId and bReqId are rejected when null; every other reference field, including the Boolean and
 * the five Integer slots, may be null, and each method handles that. Two records are equal only
 * when every field matches, so hashCode mixes in all of them to stay consistent with equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AiSearchHistory {
    public final String answer;
    public final String bReqId;
    public final String cpSessionId;
    public final String feedbackState;
    /**
     * historyId and startTime are primitive longs, so they cannot be null; equals compares them
     * with != and hashCode uses Long.hashCode instead of Intrinsics.areEqual and a null guard.
     */
    public final long historyId;

    /**
     * isSupportPpt is a boxed Boolean with a third state, null, besides true and false; equals
     * treats two nulls as matching and hashCode counts null as 0.
     */
    public final Boolean isSupportPpt;
    public final String json1;
    public final String json2;
    public final String json3;
    public final String json4;
    public final String json5;

    public final String llmInfo;
    public final String namiPic;
    public final String outline;

    public final String picRiskPassResult;
    /**
     * query, reqId and bReqId are the three fields the constructor checks for null, and hashCode
     * relies on that by calling their hashCode directly without a guard.
     */
    public final String query;
    public final String refer;
    public final String reqId;
    public final long startTime;
    public final String str1;
    public final String str2;
    public final String str3;
    public final String str4;
    public final String str5;
    public final String think;
    /**
     * versionCode is a plain int: equals compares it with !=, and hashCode passes it to
     * MapFactory.hashCombine instead of adding it like the other fields.
     */
    public final int versionCode;
    public final String weatherData;

    /**
     * The null checks run before any assignment, so a null query, reqId or bReqId throws from
     * Intrinsics and no half-filled record is returned. The other 29 arguments are stored exactly
     * as given.
     */
    public AiSearchHistory(long historyId, String query, long startTime, String reqId, String cpSessionId, String weatherData, Boolean isSupportPpt, String llmInfo, String namiPic, String picRiskPassResult, String think, String answer, String outline, String refer, String feedbackState, int versionCode, String bReqId, String json1, String json2, String json3, String json4, String json5, String str1, String str2, String str3, String str4, String str5, Integer int1, Integer int2, Integer int3, Integer int4, Integer int5) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        Intrinsics.checkNotNullParameter(bReqId, "bReqId");
        this.historyId = historyId;
        this.query = query;
        this.startTime = startTime;
        this.reqId = reqId;
        this.cpSessionId = cpSessionId;
        this.weatherData = weatherData;
        this.isSupportPpt = isSupportPpt;
        this.llmInfo = llmInfo;
        this.namiPic = namiPic;
        this.picRiskPassResult = picRiskPassResult;
        this.think = think;
        this.answer = answer;
        this.outline = outline;
        this.refer = refer;
        this.feedbackState = feedbackState;
        this.versionCode = versionCode;
        this.bReqId = bReqId;
        this.json1 = json1;
        this.json2 = json2;
        this.json3 = json3;
        this.json4 = json4;
        this.json5 = json5;
        this.str1 = str1;
        this.str2 = str2;
        this.str3 = str3;
        this.str4 = str4;
        this.str5 = str5;
        this.int1 = int1;
        this.int2 = int2;
        this.int3 = int3;
        this.int4 = int4;
        this.int5 = int5;
    }

    /**
     * Fields are checked in declaration order and the method returns false at the first mismatch,
     * so the cheap primitive historyId test runs before any string comparison. Intrinsics.areEqual
     * counts two nulls as equal and a null against a non-null as unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; the class is final, so
        // no subclass can make the comparison asymmetric.
        if (!(obj instanceof AiSearchHistory)) {
            return false;
        }
        AiSearchHistory aiSearchHistory = (AiSearchHistory) obj;
        if (this.historyId != aiSearchHistory.historyId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, aiSearchHistory.query)) {
            return false;
        }
        if (this.startTime != aiSearchHistory.startTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reqId, aiSearchHistory.reqId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cpSessionId, aiSearchHistory.cpSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weatherData, aiSearchHistory.weatherData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isSupportPpt, aiSearchHistory.isSupportPpt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.llmInfo, aiSearchHistory.llmInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.namiPic, aiSearchHistory.namiPic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.picRiskPassResult, aiSearchHistory.picRiskPassResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.think, aiSearchHistory.think)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answer, aiSearchHistory.answer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outline, aiSearchHistory.outline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refer, aiSearchHistory.refer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedbackState, aiSearchHistory.feedbackState)) {
            return false;
        }
        if (this.versionCode != aiSearchHistory.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bReqId, aiSearchHistory.bReqId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json1, aiSearchHistory.json1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json2, aiSearchHistory.json2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json3, aiSearchHistory.json3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json4, aiSearchHistory.json4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json5, aiSearchHistory.json5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.str1, aiSearchHistory.str1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.str2, aiSearchHistory.str2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.str3, aiSearchHistory.str3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.str4, aiSearchHistory.str4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.str5, aiSearchHistory.str5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.int1, aiSearchHistory.int1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.int2, aiSearchHistory.int2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.int3, aiSearchHistory.int3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.int4, aiSearchHistory.int4)) {
            return false;
        }
        // The last field's comparison is returned directly and decides the result once all earlier
        // fields have matched.
        return Intrinsics.areEqual(this.int5, aiSearchHistory.int5);
    }

    /**
     * Builds the usual 31-based polynomial: for each field from historyId to int5, add that
     * field's hash to the running value and multiply by 31; a null field adds 0. Example:
     * historyId 5 gives Long.hashCode(5) = 5, and 5 * 31 = 155; a query of "a" adds 97, giving (97
     * + 155) * 31 = 7812 before startTime is folded in. Overflow simply wraps, which is harmless
     * for a hash.
     */
    public final int hashCode() {
        int hashCode = Long.hashCode(this.historyId) * 31;
        int hashCombine = (this.query.hashCode() + hashCode) * 31;
        long startTime = this.startTime;
        // startTime is added to the running value and multiplied by 31 before reqId's hash joins,
        // keeping the same field order as equals.
        int hashCombine2 = (this.reqId.hashCode() + (hashCombine + Long.hashCode(startTime)) * 31) * 31;
        String cpSessionId = this.cpSessionId;
        int hashCode2 = (hashCombine2 + (cpSessionId == null ? 0 : cpSessionId.hashCode())) * 31;
        String weatherData = this.weatherData;
        int hashCode3 = (hashCode2 + (weatherData == null ? 0 : weatherData.hashCode())) * 31;
        Boolean isSupportPpt = this.isSupportPpt;
        int hashCode4 = (hashCode3 + (isSupportPpt == null ? 0 : isSupportPpt.hashCode())) * 31;
        String llmInfo = this.llmInfo;
        int hashCode5 = (hashCode4 + (llmInfo == null ? 0 : llmInfo.hashCode())) * 31;
        String namiPic = this.namiPic;
        int hashCode6 = (hashCode5 + (namiPic == null ? 0 : namiPic.hashCode())) * 31;
        String picRiskPassResult = this.picRiskPassResult;
        int hashCode7 = (hashCode6 + (picRiskPassResult == null ? 0 : picRiskPassResult.hashCode())) * 31;
        String think = this.think;
        int hashCode8 = (hashCode7 + (think == null ? 0 : think.hashCode())) * 31;
        String answer = this.answer;
        int hashCode9 = (hashCode8 + (answer == null ? 0 : answer.hashCode())) * 31;
        String outline = this.outline;
        int hashCode10 = (hashCode9 + (outline == null ? 0 : outline.hashCode())) * 31;
        String refer = this.refer;
        int hashCode11 = (hashCode10 + (refer == null ? 0 : refer.hashCode())) * 31;
        String feedbackState = this.feedbackState;
        // feedbackState is folded in first; that running value, versionCode and 31 then go to
        // MapFactory.hashCombine, and bReqId's hash is added to its result before the next
        // multiplication.
        int hashCombine3 = (this.bReqId.hashCode() + MapFactory.hashCombine(this.versionCode, (hashCode11 + (feedbackState == null ? 0 : feedbackState.hashCode())) * 31, 31)) * 31;
        String json1 = this.json1;
        int hashCode12 = (hashCombine3 + (json1 == null ? 0 : json1.hashCode())) * 31;
        String json2 = this.json2;
        int hashCode13 = (hashCode12 + (json2 == null ? 0 : json2.hashCode())) * 31;
        String json3 = this.json3;
        int hashCode14 = (hashCode13 + (json3 == null ? 0 : json3.hashCode())) * 31;
        String json4 = this.json4;
        int hashCode15 = (hashCode14 + (json4 == null ? 0 : json4.hashCode())) * 31;
        String json5 = this.json5;
        int hashCode16 = (hashCode15 + (json5 == null ? 0 : json5.hashCode())) * 31;
        String str1 = this.str1;
        int hashCode17 = (hashCode16 + (str1 == null ? 0 : str1.hashCode())) * 31;
        String str2 = this.str2;
        int hashCode18 = (hashCode17 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.str3;
        int hashCode19 = (hashCode18 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.str4;
        int hashCode20 = (hashCode19 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.str5;
        int hashCode21 = (hashCode20 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Integer int1 = this.int1;
        int hashCode22 = (hashCode21 + (int1 == null ? 0 : int1.hashCode())) * 31;
        Integer int2 = this.int2;
        int hashCode23 = (hashCode22 + (int2 == null ? 0 : int2.hashCode())) * 31;
        Integer int3 = this.int3;
        int hashCode24 = (hashCode23 + (int3 == null ? 0 : int3.hashCode())) * 31;
        Integer int4 = this.int4;
        int hashCode25 = (hashCode24 + (int4 == null ? 0 : int4.hashCode())) * 31;
        Integer int5 = this.int5;
        // The final field is added without a trailing multiplication, which closes the polynomial.
        return hashCode25 + (int5 != null ? int5.hashCode() : 0);
    }

    public final String toString() {
        // historyId is printed under the label id rather than its field name; null fields appear
        // as the text null through string concatenation.
        return "AiSearchHistory(id=" + this.historyId + ", query=" + this.query + ", startTime=" + this.startTime + ", reqId=" + this.reqId + ", cpSessionId=" + this.cpSessionId + ", weatherData=" + this.weatherData + ", isSupportPpt=" + this.isSupportPpt + ", llmInfo=" + this.llmInfo + ", namiPic=" + this.namiPic + ", picRiskPassResult=" + this.picRiskPassResult + ", think=" + this.think + ", answer=" + this.answer + ", outline=" + this.outline + ", refer=" + this.refer + ", feedbackState=" + this.feedbackState + ", versionCode=" + this.versionCode + ", bReqId=" + this.bReqId + ", json1=" + this.json1 + ", json2=" + this.json2 + ", json3=" + this.json3 + ", json4=" + this.json4 + ", json5=" + this.json5 + ", str1=" + this.str1 + ", str2=" + this.str2 + ", str3=" + this.str3 + ", str4=" + this.str4 + ", str5=" + this.str5 + ", int1=" + this.int1 + ", int2=" + this.int2 + ", int3=" + this.int3 + ", int4=" + this.int4 + ", int5=" + this.int5 + ")";
    }

    /**
     * The five Integer fields are declared after the methods but are final and set in the
     * constructor like the rest; each may be null.
     */
    public final Integer int1;

    public final Integer int2;

    public final Integer int3;

    public final Integer int4;

    public final Integer int5;
}
