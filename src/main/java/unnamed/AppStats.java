/*
 * Immutable value that holds a sequence number, two prior-request counters and a session time,
 * with Gson keys for serialization and value-based equals, hashCode and toString.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AppStats {
    /**
     * The SerializedName keys set the JSON names, so renaming a Java field leaves the JSON
     * unchanged, while editing a key changes it.
     */
    @SerializedName("seq_num")
    public final String sequenceNumber;
    @SerializedName("preqs")
    public final int priorRequestCount;
    @SerializedName("preqs_in_session")
    public final int priorRequestInSessionCount;
    @SerializedName("time_in_session")
    public final long timeInSessionMilliseconds;

    public AppStats(String sequenceNumber, int priorRequestCount, int priorRequestInSessionCount, long timeInSessionMilliseconds) {
        this.sequenceNumber = sequenceNumber;
        this.priorRequestCount = priorRequestCount;
        this.priorRequestInSessionCount = priorRequestInSessionCount;
        this.timeInSessionMilliseconds = timeInSessionMilliseconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppStats)) return false;
        AppStats that = (AppStats) other;
        // Intrinsics.areEqual accepts null on either side, so two null sequence numbers compare
        // equal.
        if (!Intrinsics.areEqual(sequenceNumber, that.sequenceNumber)) return false;
        if (priorRequestCount != that.priorRequestCount) return false;
        if (priorRequestInSessionCount != that.priorRequestInSessionCount) return false;
        return timeInSessionMilliseconds == that.timeInSessionMilliseconds;
    }

    @Override
    public final int hashCode() {
        // hashCode is called on sequenceNumber directly, so hashing needs it to be non-null.
        int hash = sequenceNumber.hashCode();
        // The counters are folded in the same order that equals compares them, with 31 passed to
        // hashCombine each time.
        hash = MapFactory.hashCombine(priorRequestCount, hash * 31, 31);
        hash = MapFactory.hashCombine(priorRequestInSessionCount, hash, 31);
        // Long.hashCode XORs the high and low halves of the time, so a time of 5000 contributes
        // 5000.
        return hash + (Long.hashCode(timeInSessionMilliseconds));
    }

    @Override
    public final String toString() {
        String sequenceNumber = this.sequenceNumber;
        int priorRequestCount = this.priorRequestCount;
        int priorRequestInSessionCount = this.priorRequestInSessionCount;
        long timeInSessionMilliseconds = this.timeInSessionMilliseconds;
        // The last two fields are appended after what builderWithInt builds from the first five
        // pieces, and a closing parenthesis ends the text.
        StringBuilder builder = StringUtils3.builderWithInt("AppStats(sequenceNumber=", sequenceNumber, ", priorRequestCount=", priorRequestCount, ", priorRequestInSessionCount=");
        builder.append(priorRequestInSessionCount);
        builder.append(", timeInSessionMilliseconds=");
        builder.append(timeInSessionMilliseconds);
        builder.append(")");
        return builder.toString();
    }
}
