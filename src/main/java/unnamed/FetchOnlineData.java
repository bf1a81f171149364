/*
 * Immutable request value for an online search fetch, with data-class style equality, hashing and
 * string form over all six fields. The constructor applies defaults chosen by a bit mask before
 * null-checking the strings. Callers may therefore pass placeholder values for any argument whose
 * bit is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FetchOnlineData extends FetchRequest {

    public final String keyWord;

    public final String bRequestId;

    public final boolean refresh;

    public final boolean reconnectNet;

    public final boolean preLoadLocalTag;

    public final String queryType;

    /**
     * Bits 8, 16 and 32 of defaultsMask replace reconnectNet, preLoadLocalTag and queryType with
     * false, false and an empty string. No bit touches keyWord, bRequestId or refresh. For
     * example, mask 40 (8 + 32) resets reconnectNet and queryType but keeps the given
     * preLoadLocalTag.
     */
    public FetchOnlineData(String keyWord, String bRequestId, boolean refresh, boolean reconnectNet, boolean preLoadLocalTag, String queryType, int defaultsMask) {
        super();

        if ((true) && (defaultsMask & 8) != 0) {
            reconnectNet = false;
        }

        if ((true) && (defaultsMask & 16) != 0) {
            preLoadLocalTag = false;
        }

        if ((true) && (defaultsMask & 32) != 0) {
            queryType = "";
        }
        // Runs after the defaults, so a null queryType passes when bit 32 is set. keyWord and
        // bRequestId must always be non-null.
        Intrinsics.checkNotNullParameter(keyWord, "keyWord");
        Intrinsics.checkNotNullParameter(bRequestId, "bRequestId");
        Intrinsics.checkNotNullParameter(queryType, "queryType");
        this.keyWord = keyWord;
        this.bRequestId = bRequestId;
        this.refresh = refresh;
        this.reconnectNet = reconnectNet;
        this.preLoadLocalTag = preLoadLocalTag;
        this.queryType = queryType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FetchOnlineData)) {
            return false;
        }
        FetchOnlineData fetchOnlineData = (FetchOnlineData) other;
        // All six fields take part, matching hashCode, so two requests that differ only in
        // queryType are unequal.
        if (!Intrinsics.areEqual(this.keyWord, fetchOnlineData.keyWord) || !Intrinsics.areEqual(this.bRequestId, fetchOnlineData.bRequestId) || this.refresh != fetchOnlineData.refresh || this.reconnectNet != fetchOnlineData.reconnectNet || this.preLoadLocalTag != fetchOnlineData.preLoadLocalTag || !Intrinsics.areEqual(this.queryType, fetchOnlineData.queryType)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from keyWord's hash times 31 and folds in bRequestId and then the three booleans
        // with factor 31, in declaration order. queryType's hash is added last.
        return this.queryType.hashCode() + ExposureMapUtils.hashBoolean(this.preLoadLocalTag, ExposureMapUtils.hashBoolean(this.reconnectNet, ExposureMapUtils.hashBoolean(this.refresh, StringHelpers.hashCombine(this.bRequestId, this.keyWord.hashCode() * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("FetchOnlineData(keyWord=");
        builder.append(this.keyWord);
        builder.append(", bRequestId=");
        builder.append(this.bRequestId);
        builder.append(", refresh=");
        builder.append(this.refresh);
        builder.append(", reconnectNet=");
        builder.append(this.reconnectNet);
        builder.append(", preLoadLocalTag=");
        builder.append(this.preLoadLocalTag);
        builder.append(", queryType=");
        return StringUtils3.concat(builder, this.queryType, ")");
    }
}
