/*
 * Holds tracking values for one chat request: a required nonce and thenAskIdx, a start time,
 * optional ids and a type, an agent flag, and two mutable fields. The mutable fields,
 * supportThenAsk and apiVersion, start as null and are set after construction. Equality, hashing
 * and toString cover all nine fields, mutable ones included. Setting supportThenAsk or apiVersion
 * after an instance is stored as a hash key therefore changes its hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChatTrackParams {

    public final String nonce;

    public final long personalizeAnalyzeStartTime;

    public final String thenAskId;

    public final String thenAskIdx;

    /**
     * Tri-state: null means not set, which differs from false in equals and hashes as 0.
     */
    public Boolean supportThenAsk;

    public final String searchId;

    public final boolean yoyoAgent;

    public final String thenAskType;

    /**
     * Mutable and null until a caller assigns it, and still part of equals and hashCode.
     */
    public String apiVersion;

    public ChatTrackParams(String str, long j, String str2, String str3, String str4, boolean z, String str5) {
        // Only nonce and thenAskIdx are checked for null; thenAskId, searchId and thenAskType may
        // be null, and equals, hashCode and toString accept that.
        Intrinsics.checkNotNullParameter(str, "nonce");
        Intrinsics.checkNotNullParameter(str3, "thenAskIdx");
        this.nonce = str;
        this.personalizeAnalyzeStartTime = j;
        this.thenAskId = str2;
        this.thenAskIdx = str3;
        // supportThenAsk and apiVersion are not constructor parameters; they begin null and are
        // assigned later through the public fields.
        this.supportThenAsk = null;
        this.searchId = str4;
        this.yoyoAgent = z;
        this.thenAskType = str5;
        this.apiVersion = null;
    }

    public final String getNonce() {
        return this.nonce;
    }

    public final boolean isYoyoAgent() {
        return this.yoyoAgent;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatTrackParams)) {
            return false;
        }
        ChatTrackParams chatTrackParams = (ChatTrackParams) obj;
        // Intrinsics.areEqual treats two nulls as equal, so instances whose optional fields are
        // both null still compare equal.
        if (!Intrinsics.areEqual(this.nonce, chatTrackParams.nonce)) {
            return false;
        }
        if (this.personalizeAnalyzeStartTime != chatTrackParams.personalizeAnalyzeStartTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thenAskId, chatTrackParams.thenAskId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thenAskIdx, chatTrackParams.thenAskIdx)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportThenAsk, chatTrackParams.supportThenAsk)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchId, chatTrackParams.searchId)) {
            return false;
        }
        if (this.yoyoAgent != chatTrackParams.yoyoAgent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thenAskType, chatTrackParams.thenAskType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiVersion, chatTrackParams.apiVersion)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Follows the usual multiply-by-31 chain in field order, starting from nonce.hashCode() *
        // 31; each helper receives the running hash and the multiplier 31.
        int iHashLong = StringUtils3.hashWithLong(this.personalizeAnalyzeStartTime, this.nonce.hashCode() * 31, 31);
        int iHashCombine = StringHelpers.hashCombine(this.thenAskId, iHashLong, 31);
        int iHashCombine2 = StringHelpers.hashCombine(this.thenAskIdx, iHashCombine, 31);
        Boolean bool = this.supportThenAsk;
        // supportThenAsk is folded in inline: 0 when null, otherwise its Boolean hash, then
        // multiplied by 31 for the next field.
        int i = (iHashCombine2 + (bool == null ? 0 : bool.hashCode())) * 31;
        int iHashCombine3 = StringHelpers.hashCombine(this.searchId, i, 31);
        int iHashBoolean = ExposureMapUtils.hashBoolean(this.yoyoAgent, iHashCombine3, 31);
        int iHashCombine4 = StringHelpers.hashCombine(this.thenAskType, iHashBoolean, 31);
        String str = this.apiVersion;
        // apiVersion is the last term, so it is added without a further multiply; null adds 0.
        return iHashCombine4 + (str != null ? str.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.nonce;
        long j = this.personalizeAnalyzeStartTime;
        String str2 = this.thenAskId;
        String str3 = this.thenAskIdx;
        Boolean bool = this.supportThenAsk;
        String str4 = this.searchId;
        boolean z = this.yoyoAgent;
        String str5 = this.thenAskType;
        String str6 = this.apiVersion;
        StringBuilder sb = new StringBuilder("ChatTrackParams(nonce=");
        sb.append(str);
        sb.append(", personalizeAnalyzeStartTime=");
        sb.append(j);
        sb.append(", thenAskId=");
        sb.append(str2);
        sb.append(", thenAskIdx=");
        sb.append(str3);
        sb.append(", supportThenAsk=");
        sb.append(bool);
        sb.append(", searchId=");
        sb.append(str4);
        // The label reads isYoyoAgent, like the getter, although the field is yoyoAgent.
        sb.append(", isYoyoAgent=");
        sb.append(z);
        sb.append(", thenAskType=");
        // The helper appends thenAskType, the apiVersion label, its value and the closing
        // parenthesis, then builds the string.
        return StringUtils3.appendFourAndBuild(sb, str5, ", apiVersion=", str6, ")");
    }
}
